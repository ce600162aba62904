package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the server's NBT compound: named values, equal to another with the same values.
 */
public class NBTTagCompound extends NBTBase {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> values = new LinkedHashMap<>();

	public void set(String key, NBTBase value) {
		values.put(key, value);
	}

	public void setString(String key, String value) {
		values.put(key, value);
	}

	public void setInt(String key, int value) {
		values.put(key, value);
	}

	public void setLong(String key, long value) {
		values.put(key, value);
	}

	/** null when the key is not there. */
	public NBTBase get(String key) {
		Object value = values.get(key);
		return value instanceof NBTBase ? (NBTBase) value : null;
	}

	/** "" when the key holds no string. */
	public String getString(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : "";
	}

	/** 0 when the key holds no int. */
	public int getInt(String key) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	@Override
	public NBTTagCompound clone() {
		NBTTagCompound copy = new NBTTagCompound();
		values.forEach((key, value) -> copy.values.put(key, value instanceof NBTBase ? ((NBTBase) value).clone() : value));
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof NBTTagCompound && values.equals(((NBTTagCompound) obj).values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}

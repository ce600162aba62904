package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the server's NBT list of compounds, equal to another with the same entries in order.
 */
public class NBTTagList extends NBTBase {

	private static final long serialVersionUID = 1L;

	private final List<NBTTagCompound> entries = new ArrayList<>();

	public void add(NBTTagCompound entry) {
		entries.add(entry);
	}

	public NBTTagCompound get(int index) {
		return entries.get(index);
	}

	public int size() {
		return entries.size();
	}

	@Override
	public NBTTagList clone() {
		NBTTagList copy = new NBTTagList();
		entries.forEach(entry -> copy.entries.add(entry.clone()));
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof NBTTagList && entries.equals(((NBTTagList) obj).entries);
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}
}

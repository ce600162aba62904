package main.unicorns.citem.nbt;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagList;

import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * One attribute modifier of an item: the slot it works in and the attribute it changes. Two are
 * equal when both match, so an item holds one level per pair.
 */
public class NBT implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Slot slot;
    private final GenericType type;
    
    public NBT(Slot slot, GenericType type) {
	this.slot = slot;
	this.type = type;
    }
    
    /**
     * Returns a copy of item whose tag carries an AttributeModifiers entry for each pair; its meta
     * stays. Each modifier's UUID comes from its slot and type, so the same data gives the same tag.
     */
    public static ItemStack setNBT(ItemStack item, Map<NBT, Integer> data) {
	net.minecraft.server.v1_12_R1.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
	NBTTagCompound tag = nmsItem.hasTag() ? nmsItem.getTag() : new NBTTagCompound();
	NBTTagList modifiers = new NBTTagList();
	
	for (Map.Entry<NBT, Integer> entry : data.entrySet()) {
	    NBT nbt = entry.getKey();
	    String name = nbt.type.getName();
	    UUID uuid = UUID.nameUUIDFromBytes((nbt.slot + "." + name).getBytes(StandardCharsets.UTF_8));
	    
	    NBTTagCompound modifier = new NBTTagCompound();
	    modifier.setString("AttributeName", name);
	    modifier.setString("Name", name);
	    modifier.setInt("Amount", entry.getValue());
	    modifier.setInt("Operation", 0);
	    modifier.setLong("UUIDMost", uuid.getMostSignificantBits());
	    modifier.setLong("UUIDLeast", uuid.getLeastSignificantBits());
	    modifier.setString("Slot", nbt.slot.name().toLowerCase(Locale.ROOT));
	    modifiers.add(modifier);
	}
	
	tag.set("AttributeModifiers", modifiers);
	nmsItem.setTag(tag);
	return CraftItemStack.asBukkitCopy(nmsItem);
    }
    
    @Override
    public boolean equals(Object obj) {
	return obj instanceof NBT && ((NBT) obj).slot == slot && ((NBT) obj).type == type;
    }
    
    // built from the ordinals, not the enums' identity hashes, so the modifiers keep their order
    // from one server start to the next
    @Override
    public int hashCode() {
	return slot.ordinal() * 31 + type.ordinal();
    }

}

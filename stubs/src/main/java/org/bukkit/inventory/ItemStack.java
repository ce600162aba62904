package org.bukkit.inventory;

import java.io.Serializable;
import java.util.Objects;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for Bukkit's item stack: type, amount, data, meta and the server's NBT tag, which
 * rides with the stack so that similarity and the object streams see it.
 */
public class ItemStack implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	/** The server's NBT tag beyond the meta, or null; read and written by the stand-in's CraftItemStack. */
	public NBTTagCompound tag;

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public short getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
	}

	/**
	 * Same type, data, meta and tag; the amount may differ.
	 */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && meta.equals(stack.meta)
				&& Objects.equals(tag, stack.tag);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta.clone();
		copy.tag = tag == null ? null : tag.clone();
		return copy;
	}
}

package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for an item lying in the world, such as a dropped one.
 */
public class Item extends Entity {

	private final ItemStack itemStack;

	public Item(ItemStack itemStack) {
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}
}

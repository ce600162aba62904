/*
 * Slots hold the passed stack itself, not a copy as in Bukkit.
 */
package org.bukkit.inventory;

/**
 * Stand-in for a player's hands and worn armour; an empty slot holds null.
 */
public class PlayerInventory {

	private ItemStack mainHand, offHand, helmet, chestplate, leggings, boots;

	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		mainHand = item;
	}

	public ItemStack getItemInOffHand() {
		return offHand;
	}

	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}
}

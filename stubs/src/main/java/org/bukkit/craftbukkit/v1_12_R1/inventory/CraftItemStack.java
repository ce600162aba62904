package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the server's bridge between Bukkit's item stacks and its own; each way gives a
 * copy, so changing one side leaves the other alone.
 */
public final class CraftItemStack {

	private CraftItemStack() {
	}

	public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
		return new net.minecraft.server.v1_12_R1.ItemStack(original.clone());
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
		return original.bukkitStack.clone();
	}
}

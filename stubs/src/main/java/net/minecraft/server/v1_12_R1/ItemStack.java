package net.minecraft.server.v1_12_R1;

/**
 * Stand-in for the server's item stack: it wraps a Bukkit stack, whose NBT tag it reads and writes.
 */
public class ItemStack {

	/** Read by the stand-in's CraftItemStack. */
	public final org.bukkit.inventory.ItemStack bukkitStack;

	public ItemStack(org.bukkit.inventory.ItemStack bukkitStack) {
		this.bukkitStack = bukkitStack;
	}

	public boolean hasTag() {
		return bukkitStack.tag != null;
	}

	public NBTTagCompound getTag() {
		return bukkitStack.tag;
	}

	public void setTag(NBTTagCompound tag) {
		bukkitStack.tag = tag;
	}
}

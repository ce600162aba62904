package net.minecraft.server.v1_12_R1;

import java.io.Serializable;

/**
 * Stand-in for the base of the server's NBT tags.
 */
public abstract class NBTBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/** A deep copy. */
	@Override
	public abstract NBTBase clone();
}

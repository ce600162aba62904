package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for Bukkit's object output stream; the stand-in's item stacks, with their meta and
 * tag, are plain serializable objects, so Java serialization writes them whole.
 */
public class BukkitObjectOutputStream extends ObjectOutputStream {

	public BukkitObjectOutputStream(OutputStream out) throws IOException {
		super(out);
	}
}

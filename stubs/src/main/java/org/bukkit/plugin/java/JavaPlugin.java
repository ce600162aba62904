package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's base class of plug-ins; the server calls onEnable when it enables one.
 */
public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}
}

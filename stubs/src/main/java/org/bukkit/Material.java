package org.bukkit;

/**
 * Stand-in for Bukkit's item types: only the few that the example and the tests use.
 */
public enum Material {
	DIAMOND_SWORD, DIAMOND_HELMET, STICK, SHIELD, WOOL
}

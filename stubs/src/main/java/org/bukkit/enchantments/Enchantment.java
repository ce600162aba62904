package org.bukkit.enchantments;

/**
 * Stand-in for Bukkit's enchantments: only the few that the example and the tests use.
 */
public enum Enchantment {
	DAMAGE_ALL, DURABILITY
}

package org.bukkit.entity;

/**
 * Stand-in for an entity in the world (a mob, a dropped item, a player).
 */
public class Entity {
}

package org.bukkit.event;

/**
 * Stand-in for Bukkit's marker of classes whose {@link EventHandler} methods take events.
 */
public interface Listener {
}

package org.bukkit.event;

/**
 * Stand-in for Bukkit's events that a listener can cancel.
 */
public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}

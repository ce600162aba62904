package main.unicorns.citem.events;

import org.bukkit.entity.Player;

/**
 * Base of the wrappers that handlers get; BukkitEvents copies the cancel state back to the
 * server's event.
 */
public abstract class Event {

    private Player player;
    private boolean isCancelled;
    
    public Event(Player player, boolean isCancelled) {
	this.player = player;
	this.isCancelled = isCancelled;
    }
    
    public Player getPlayer() {
	return this.player;
    }
    
    public boolean isCancelled() {
	return this.isCancelled;
    }
    
    public void setCancelled(boolean isCancelled) {
	this.isCancelled = isCancelled;
    }

}

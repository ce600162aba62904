/*
 * Wraps a player's right-click on an entity for InteractAtEntity handlers. The item is the
 * player's main-hand stack, and only cancellation is copied back to the server.
 */
package main.unicorns.citem.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InteractAtEntityEvent extends Event {

    private ItemStack item;
    private Entity entity;
    
    public InteractAtEntityEvent(Player player, ItemStack item, Entity entity, boolean isCancelled) {
	super(player, isCancelled);
	this.item = item;
	this.entity = entity;
    }
    
    public ItemStack getItem() {
	return item;
    }
    
    public Entity getEntity() {
	return entity;
    }

}

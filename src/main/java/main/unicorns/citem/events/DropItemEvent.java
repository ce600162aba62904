/*
 * Carries the dropped stack to DropItem handlers; only the cancelled flag flows back to the server
 * event.
 */
package main.unicorns.citem.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DropItemEvent extends Event {

    private ItemStack item;
    
    public DropItemEvent(Player player, ItemStack item, boolean isCancelled) {
	super(player, isCancelled);
	this.item = item;
    }
    
    public ItemStack getItem() {
	return this.item;
    }

}

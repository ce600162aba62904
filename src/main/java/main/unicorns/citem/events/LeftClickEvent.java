/*
 * Passes the item from the server's left-click interaction to LeftClick handlers, whose cancelled
 * flag BukkitEvents copies back.
 */
package main.unicorns.citem.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class LeftClickEvent extends Event {

    private ItemStack item;
    
    public LeftClickEvent(Player player, ItemStack item, boolean isCancelled) {
	super(player, isCancelled);
	this.item = item;
    }
    
    public ItemStack getItem() {
	return this.item;
    }

}

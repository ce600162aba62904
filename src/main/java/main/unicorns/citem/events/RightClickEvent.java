/*
 * Passes the item from the server's right-click interaction to RightClick handlers, whose
 * cancelled flag BukkitEvents copies back.
 */
package main.unicorns.citem.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RightClickEvent extends Event {

    private ItemStack item;
    
    public RightClickEvent(Player player, ItemStack item, boolean isCancelled) {
	super(player, isCancelled);
	this.item = item;
    }
    
    public ItemStack getItem() {
	return this.item;
    }

}

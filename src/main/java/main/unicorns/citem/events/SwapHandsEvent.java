/*
 * Holds both hands' stacks as they will be after a swap. Because a swap exchanges the two, each
 * old stack is the other hand's new one, so getOldMainHand returns the new off-hand item.
 */
package main.unicorns.citem.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SwapHandsEvent extends Event {

    private ItemStack mainHand_new;
    private ItemStack offHand_new;
    
    public SwapHandsEvent(Player player, ItemStack mainHand, ItemStack offHand, boolean isCancelled) {
	super(player, isCancelled);
	this.mainHand_new = mainHand;
	this.offHand_new = offHand;
    }
    
    public ItemStack getNewMainHand() {
	return this.mainHand_new;
    }
    
    public ItemStack getNewOffHand() {
	return this.offHand_new;
    }
    
    public ItemStack getOldMainHand() {
	return this.offHand_new;
    }
    
    public ItemStack getOldOffHand() {
	return this.mainHand_new;
    }

}

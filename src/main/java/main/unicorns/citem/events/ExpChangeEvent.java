package main.unicorns.citem.events;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Exp gain passed to ExpChange handlers. The amount is an int; BukkitEvents writes it back to the
 * server's event, or 0 when the handler cancelled.
 */
public class ExpChangeEvent extends Event {

    private ItemStack item;
    private int amount;
    
    public ExpChangeEvent(Player player, ItemStack item, int amount, boolean isCancelled) {
	super(player, isCancelled);
	this.item = item;
	this.amount = amount;
    }
    
    public ItemStack getItem() {
	return this.item;
    }
    
    public int getExpAmount() {
	return this.amount;
    }
    
    public void setExpAmount(int amount) {
	this.amount = amount;
    }
    
    public void addExpAmount(int amount) {
	this.amount += amount;
    }
    
    /**
     * Clamped at 0, so removing 10 from 4 gives 0, not -6.
     */
    public void removeExpAmount(int amount) {
	this.amount -= amount;
	if (this.amount < 0) this.amount = 0;
    }
    
    /**
     * No overflow check; the int product wraps.
     */
    public void multiplyExpAmount(int amount) {
	this.amount *= amount;
    }
    
    /**
     * Integer division truncates (7 / 2 gives 3). Dividing by 0 throws ArithmeticException.
     */
    public void divideExpAmount(int amount) {
	this.amount /= amount;
    }

}

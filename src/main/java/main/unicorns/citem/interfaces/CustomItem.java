package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.DropItemEvent;
import main.unicorns.citem.events.EntityAttackEvent;
import main.unicorns.citem.events.ExpChangeEvent;
import main.unicorns.citem.events.InteractAtEntityEvent;
import main.unicorns.citem.events.LeftClickEvent;
import main.unicorns.citem.events.PlayerHurtEvent;
import main.unicorns.citem.events.RightClickEvent;
import main.unicorns.citem.events.SwapHandsEvent;
import main.unicorns.citem.nbt.Slot;

import org.bukkit.inventory.ItemStack;

/**
 * A whole item written by another plug-in and registered with CItem.registerCustomItem. It gets
 * an event when its stack is in its slot and no CItem matched; handlers it does not override do
 * nothing.
 */
public interface CustomItem {

    // called once, when the item is registered
    void init();
    
    Slot getSlot();
    
    ItemStack getItemStack();
    
    default void onRightClick(RightClickEvent event) {}
    
    default void onLeftClick(LeftClickEvent event) {}
    
    default void onDropItem(DropItemEvent event) {}
    
    default void onSwapHands(SwapHandsEvent event) {}
    
    default void onInteractAtEntity(InteractAtEntityEvent event) {}
    
    default void onExpChange(ExpChangeEvent event) {}
    
    default void onEntityAttack(EntityAttackEvent event) {}
    
    default void onPlayerHurt(PlayerHurtEvent event) {}

}

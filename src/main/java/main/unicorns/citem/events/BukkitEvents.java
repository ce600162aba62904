/*
 * Routes Bukkit player events to registered custom items. Each handler scans the CItem list first,
 * then the CustomItem list. For each item it reads the stack in that item's configured slot
 * through getItemFromSlot and compares it with isSimilar. The first match wraps the server event
 * in one of this package's Event types and runs either the handler stored under the matching
 * interface class or the CustomItem's own callback. It then copies cancellation, and for some
 * events the damage or exp amount, back onto the server event and returns.
 */
package main.unicorns.citem.events;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import main.unicorns.citem.CItem;
import main.unicorns.citem.interfaces.CustomItem;
import main.unicorns.citem.interfaces.DropItem;
import main.unicorns.citem.interfaces.EntityAttack;
import main.unicorns.citem.interfaces.ExpChange;
import main.unicorns.citem.interfaces.InteractAtEntity;
import main.unicorns.citem.interfaces.LeftClick;
import main.unicorns.citem.interfaces.PlayerHurt;
import main.unicorns.citem.interfaces.RightClick;
import main.unicorns.citem.interfaces.SwapHands;
import main.unicorns.citem.nbt.Slot;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;

public class BukkitEvents implements Listener {
    
    /**
     * Registries read when the listener is constructed. CItems keep handlers in a map keyed by
     * interface class, while CustomItems receive events through their own callback methods.
     */
    private ArrayList<CItem> cItems = CItem.getCItems();
    private ArrayList<CustomItem> customItems = CItem.getCustomItems();
    
    /*
     * Events for right click and left click
     */
    
    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
	// Air and block variants are merged, so clicking a block and clicking in the air reach the
	// same handler.
	Action action = event.getAction();
	if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
	    for (CItem item : cItems) {
		ItemStack itemInSlot;
		// isSimilar ignores stack size, so a held stack of 16 matches a registered stack of 1. An
		// empty or unsupported slot gives null, and the item is skipped.
		if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
		
		// An item with no RightClick entry still reaches the return below, so the first slot match
		// ends the scan: later CItems and all CustomItems are not tried.
		Map<Class<?>, Consumer<Event>> events = item.getEvents();
		if (events.containsKey(RightClick.class)) {
		    // The wrapper starts with the server's current cancelled flag, and whatever the
		    // handler leaves is written back, so a handler can both cancel and un-cancel the
		    // click.
		    RightClickEvent e = new RightClickEvent(event.getPlayer(), event.getItem(), event.isCancelled());
		    events.get(RightClick.class).accept(e);
		    event.setCancelled(e.isCancelled());
		}
		return;
	    }
	    
	    // Reached only when no CItem passed the slot check.
	    for (CustomItem item : customItems) {
		ItemStack itemInSlot;
		if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
		
		RightClickEvent e = new RightClickEvent(event.getPlayer(), event.getItem(), event.isCancelled());
		item.onRightClick(e);
		event.setCancelled(e.isCancelled());
		return;
	    }
	} else if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
	    // Same flow as the right-click branch, using the LeftClick map entry or onLeftClick.
	    for (CItem item : cItems) {
		ItemStack itemInSlot;
		if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
		
		Map<Class<?>, Consumer<Event>> events = item.getEvents();
		if (events.containsKey(LeftClick.class)) {
		    LeftClickEvent e = new LeftClickEvent(event.getPlayer(), event.getItem(), event.isCancelled());
		    events.get(LeftClick.class).accept(e);
		    event.setCancelled(e.isCancelled());
		}
		return;
	    }
	    
	    for (CustomItem item : customItems) {
		ItemStack itemInSlot;
		if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
		
		LeftClickEvent e = new LeftClickEvent(event.getPlayer(), event.getItem(), event.isCancelled());
		item.onLeftClick(e);
		event.setCancelled(e.isCancelled());
		return;
	    }
	}
    }
    
    /*
     * Event for dropping an item
     */
    
    @EventHandler
    public void onDropEvent(PlayerDropItemEvent event) {
	for (CItem item : cItems) {
	    ItemStack itemInSlot = null;
	    // For MAINHAND the stack carried by the dropped entity is compared rather than what the
	    // hand holds now. Other slots are read from the inventory.
	    if (item.getSlot() == Slot.MAINHAND) {
		itemInSlot = event.getItemDrop().getItemStack();
	    } else {
		if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null) continue;
	    }
	    if (itemInSlot == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    Map<Class<?>, Consumer<Event>> events = item.getEvents();
	    if (events.containsKey(DropItem.class)) {
		// Handlers receive the dropped stack, not the slot item, even when the match came from an
		// armour or off-hand slot.
		DropItemEvent e = new DropItemEvent(event.getPlayer(), event.getItemDrop().getItemStack(), event.isCancelled());
		events.get(DropItem.class).accept(e);
		event.setCancelled(e.isCancelled());
	    }
	    return;
	}
	
	for (CustomItem item : customItems) {
	    ItemStack itemInSlot = null;
	    if (item.getSlot() == Slot.MAINHAND) {
		itemInSlot = event.getItemDrop().getItemStack();
	    } else {
		if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null) continue;
	    }
	    if (itemInSlot == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    DropItemEvent e = new DropItemEvent(event.getPlayer(), event.getItemDrop().getItemStack(), event.isCancelled());
	    item.onDropItem(e);
	    event.setCancelled(e.isCancelled());
	    return;
	}
    }
    
    /*
     * Event for swapping hands
     */
    
    @EventHandler
    public void onSwapHandsEvent(PlayerSwapHandItemsEvent event) {
	// In Bukkit's swap event, getMainHandItem is the stack that ends up in the main hand after the
	// swap, which SwapHandsEvent treats as the new main hand.
	ItemStack mainHand = event.getMainHandItem();
	
	for (CItem item : cItems) {
	    ItemStack itemInSlot;
	    if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    Map<Class<?>, Consumer<Event>> events = item.getEvents();
	    if (events.containsKey(SwapHands.class)) {
		// The stacks passed are the event's post-swap pair, regardless of which slot produced the
		// match.
		SwapHandsEvent e = new SwapHandsEvent(event.getPlayer(), mainHand, event.getOffHandItem(), event.isCancelled());
		events.get(SwapHands.class).accept(e);
		event.setCancelled(e.isCancelled());
	    }
	    
	    return;
	}
	
	for (CustomItem item : customItems) {
	    ItemStack itemInSlot;
	    if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    SwapHandsEvent e = new SwapHandsEvent(event.getPlayer(), mainHand, event.getOffHandItem(), event.isCancelled());
	    item.onSwapHands(e);
	    event.setCancelled(e.isCancelled());
	    return;
	}
    }
    
    /*
     * Clicking on an entity
     */
    
    @EventHandler
    public void onInteractAtEntityEvent(PlayerInteractAtEntityEvent event) {
	// Handlers always get the main-hand stack, even when the matching item sits in another slot.
	ItemStack mainHand = event.getPlayer().getInventory().getItemInMainHand();
	Entity entity = event.getRightClicked();
	
	for (CItem item : cItems) {
	    ItemStack itemInSlot;
	    if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    Map<Class<?>, Consumer<Event>> events = item.getEvents();
	    if (events.containsKey(InteractAtEntity.class)) {
		InteractAtEntityEvent e = new InteractAtEntityEvent(event.getPlayer(), mainHand, entity, event.isCancelled());
		events.get(InteractAtEntity.class).accept(e);
		event.setCancelled(e.isCancelled());
	    }
	    
	    return;
	}
	
	for (CustomItem item : customItems) {
	    ItemStack itemInSlot;
	    if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    InteractAtEntityEvent e = new InteractAtEntityEvent(event.getPlayer(), mainHand, entity, event.isCancelled());
	    item.onInteractAtEntity(e);
	    event.setCancelled(e.isCancelled());
	    return;
	}
    }
    
    /*
     * Exp change event
     */
    
    @EventHandler
    public void onExpChangeEvent(PlayerExpChangeEvent event) {
	ItemStack mainHand = event.getPlayer().getInventory().getItemInMainHand();
	
	for (CItem item : cItems) {
	    ItemStack itemInSlot;
	    if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null) continue;
	    if (!itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    Map<Class<?>, Consumer<Event>> events = item.getEvents();
	    if (events.containsKey(ExpChange.class)) {
		// The wrapper always starts uncancelled. The server amount is then replaced by the
		// handler's result, or 0 if cancelled; for example, a handler doubling 7 makes the player
		// gain 14.
		ExpChangeEvent e = new ExpChangeEvent(event.getPlayer(), mainHand, event.getAmount(), false);
		events.get(ExpChange.class).accept(e);
		event.setAmount(e.isCancelled() ? 0 : e.getExpAmount());
	    }

	    return;
	}
	
	for (CustomItem item : customItems) {
	    ItemStack itemInSlot;
	    if ((itemInSlot = getItemFromSlot(event.getPlayer(), item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
	    
	    ExpChangeEvent e = new ExpChangeEvent(event.getPlayer(), mainHand, event.getAmount(), false);
	    item.onExpChange(e);
	    event.setAmount(e.isCancelled() ? 0 : e.getExpAmount());
	    return;
	}
    }
    
    /*
     * Entity/Player Damage events
     */
    
    @EventHandler
    public void onEntityDamagByEntity(EntityDamageByEntityEvent event) {
	// An attacking player selects EntityAttack. The victim is checked for PlayerHurt only when the
	// damager is not a player, so a player hitting a player reaches only the attacker's items.
	if (event.getDamager() instanceof Player) {
	    Player player = (Player) event.getDamager();
	    
	    for (CItem item : cItems) {
	    	ItemStack itemInSlot;
	    	if ((itemInSlot = getItemFromSlot(player, item.getSlot())) == null) continue;
	    	if (!itemInSlot.isSimilar(item.getItemStack())) continue;
	    	
	    	Map<Class<?>, Consumer<Event>> events = item.getEvents();
	    	if (events.containsKey(EntityAttack.class)) {
	    	    EntityAttackEvent e = new EntityAttackEvent(player, event.getEntity(), event.getDamage(), false);
	    	    events.get(EntityAttack.class).accept(e);
	    	    // Whatever damage the handler leaves in the wrapper is set on the server event;
	    	    // for example, a handler halving 6.0 delivers 3.0.
	    	    event.setDamage(e.getDamage());
	    	    event.setCancelled(e.isCancelled());
	    	}
		
		return;
	    }
	    
	    for (CustomItem item : customItems) {
		ItemStack itemInSlot;
		if ((itemInSlot = getItemFromSlot(player, item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
		
		EntityAttackEvent e = new EntityAttackEvent(player, event.getEntity(), event.getDamage(), false);
		item.onEntityAttack(e);
	    	event.setDamage(e.getDamage());
		event.setCancelled(e.isCancelled());
		return;
	    }
	} else if (event.getEntity() instanceof Player) {
	    Player player = (Player) event.getEntity();
	    
	    for (CItem item : cItems) {
		ItemStack itemInSlot;
		if ((itemInSlot = getItemFromSlot(player, item.getSlot())) == null) continue;
		if (!itemInSlot.isSimilar(item.getItemStack())) continue;
		
		Map<Class<?>, Consumer<Event>> events = item.getEvents();
		if (events.containsKey(PlayerHurt.class)) {
		    // The damager here can be any entity, such as a mob or projectile.
		    PlayerHurtEvent e = new PlayerHurtEvent(player, event.getDamager(), event.getDamage(), false);
		    events.get(PlayerHurt.class).accept(e);
		    event.setDamage(e.getDamage());
		    event.setCancelled(e.isCancelled());
		}
		
		return;
	    }
	    
	    for (CustomItem item : customItems) {
		ItemStack itemInSlot;
		if ((itemInSlot = getItemFromSlot(player, item.getSlot())) == null || !itemInSlot.isSimilar(item.getItemStack())) continue;
		
		PlayerHurtEvent e = new PlayerHurtEvent(player, event.getDamager(), event.getDamage(), false);
		item.onPlayerHurt(e);
		event.setDamage(e.getDamage());
		event.setCancelled(e.isCancelled());
		return;
	    }
	}
    }
    
    /**
     * Maps a Slot to the matching inventory getter. Any other Slot value yields null, as can the
     * armour getters for an empty slot, and every caller then skips the item.
     */
    private ItemStack getItemFromSlot(Player player, Slot slot) {
	if (slot == Slot.MAINHAND) {
	    return player.getInventory().getItemInMainHand();
	} else if (slot == Slot.OFFHAND) {
	    return player.getInventory().getItemInOffHand();
	} else if (slot == Slot.HEAD) {
	    return player.getInventory().getHelmet();
	} else if (slot == Slot.CHEST) {
	    return player.getInventory().getChestplate();
	} else if (slot == Slot.LEGS) {
	    return player.getInventory().getLeggings();
	} else if (slot == Slot.FEET) {
	    return player.getInventory().getBoots();
	} else {
	    return null;
	}
    }
    
}

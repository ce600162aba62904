/*
 * Acts as the server: reads the main class from plugin.yml, creates it by reflection and calls
 * onEnable, then uses CItem as another plug-in would. A wand CItem cancels right clicks, and a
 * registered CustomItem shield halves damage from the off hand. Both stacks go into a player's
 * hands, and two Bukkit events are fired through the plugin manager, each printed with whether it
 * ended cancelled.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import main.unicorns.citem.CItem;
import main.unicorns.citem.events.PlayerHurtEvent;
import main.unicorns.citem.interfaces.CustomItem;
import main.unicorns.citem.nbt.Slot;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Does the server's part: loads CItems from its plugin.yml and enables it, then uses it as
 * another plug-in would and fires a few player events at it through the stand-in (stubs/).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(Example.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			// Keeps the first line starting with "main:", cuts those five characters and trims the
			// rest; get throws if plugin.yml has no such line.
			String main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().get().substring(5).trim();
			((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
			System.out.println("enabled " + main);
		}

		CItem wand = CItem.create(Material.STICK, 1, "Wand", "Right-click to cast");
		wand.setRightClickEvent(e -> {
			System.out.println("  wand: the spell is cast, and the click goes no further");
			e.setCancelled(true);
		}, false);

		ItemStack shieldStack = new ItemStack(Material.SHIELD, 1, (short) 0);
		CItem.registerCustomItem(new CustomItem() {
			public void init() {
				System.out.println("  shield: registered");
			}
			public Slot getSlot() {
				return Slot.OFFHAND;
			}
			public ItemStack getItemStack() {
				return shieldStack;
			}
			public void onPlayerHurt(PlayerHurtEvent e) {
				System.out.println("  shield: blocks half of " + e.getDamage() + " damage");
				// With the 8 damage fired below, this leaves 4 on the wrapper.
				e.setDamage(e.getDamage() / 2);
			}
		});

		Player player = new Player();
		player.getInventory().setItemInMainHand(wand.getItemStack());
		player.getInventory().setItemInOffHand(shieldStack);

		fire("right click with the wand", new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, wand.getItemStack()));
		// only the first item that matches is asked, so the wand is put away first
		player.getInventory().setItemInMainHand(null);
		// The damager comes first, so this is a mob hitting the player, not the player attacking
		// it.
		EntityDamageByEntityEvent hurt = new EntityDamageByEntityEvent(new Entity(), player, 8);
		fire("a mob hits the player", hurt);
		System.out.println("  damage taken: " + hurt.getDamage());
	}

	private static void fire(String what, Event event) {
		System.out.println(what + ":");
		Bukkit.getPluginManager().callEvent(event);
		// The cast holds for both events fired here, since each is Cancellable.
		System.out.println("  cancelled: " + ((Cancellable) event).isCancelled());
	}
}

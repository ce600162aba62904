/*
 * Enables the plug-in once, fires Bukkit events through the plugin manager at players holding or
 * wearing items, and then checks what is left on each Bukkit event: its cancel flag, damage or exp
 * amount. Handlers record their wrapper's class name in calls and cancel it, so calls shows which
 * wrappers arrived and in what order. Other tests check what CItem writes into a stack (data
 * value, name, lore, enchantments, attribute modifiers) and its string round trips.
 */
package main.unicorns.citem;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import main.unicorns.citem.events.EntityAttackEvent;
import main.unicorns.citem.events.Event;
import main.unicorns.citem.events.ExpChangeEvent;
import main.unicorns.citem.events.PlayerHurtEvent;
import main.unicorns.citem.events.RightClickEvent;
import main.unicorns.citem.interfaces.CustomItem;
import main.unicorns.citem.nbt.GenericType;
import main.unicorns.citem.nbt.Slot;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in as a server would: enabled once from its plugin.yml, then fed events through
 * the stand-in's plugin manager. CItem's list is static and the first match wins, so each test
 * uses items of its own.
 */
class CItemsTest {

	/**
	 * JUnit makes a new instance for each test method, so every test starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<>();

	/**
	 * Static and run once before all tests, so onEnable runs a single time for the whole class.
	 */
	@BeforeAll
	static void enable() throws Exception {
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(CItemsTest.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			String main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().get().substring(5).trim();
			((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
		}
	}

	/**
	 * Records the wrapper's simple name, such as "RightClickEvent", then cancels it; the tests
	 * read that cancel back from the Bukkit event.
	 */
	private void handled(Event event) {
		calls.add(event.getClass().getSimpleName());
		event.setCancelled(true);
	}

	/**
	 * Hands the same event back, so a test can read its state right after dispatch.
	 */
	private static <T extends org.bukkit.event.Event> T fire(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * Any other slot, CHEST for one, puts the stack in the main hand.
	 */
	private static Player wearing(Slot slot, ItemStack stack) {
		Player player = new Player();
		if (slot == Slot.HEAD) player.getInventory().setHelmet(stack);
		else if (slot == Slot.OFFHAND) player.getInventory().setItemInOffHand(stack);
		else player.getInventory().setItemInMainHand(stack);
		return player;
	}

	@Test
	void stackCarriesDataNameAndLore() {
		ItemStack stack = CItem.create(Material.WOOL, 3, 14, "Red", "one", "two").getItemStack();
		assertEquals(14, stack.getDurability());
		assertEquals("Red", stack.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("one", "two"), stack.getItemMeta().getLore());

		// With no name or lore given, both stay null rather than empty.
		ItemMeta plain = CItem.create(Material.WOOL, 1).getItemStack().getItemMeta();
		assertNull(plain.getDisplayName());
		assertNull(plain.getLore());
	}

	@Test
	void enchantmentsAreAddedReplacedOrKeptAndRemoved() {
		CItem sword = CItem.create(Material.DIAMOND_SWORD, 1, "Enchanted");
		// With false as the last argument, an existing level stays, so 3 is refused and 2 is kept.
		assertTrue(sword.addEnchantment(Enchantment.DAMAGE_ALL, 2, false));
		assertFalse(sword.addEnchantment(Enchantment.DAMAGE_ALL, 3, false));
		assertEquals(2, sword.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
		// With true the level is replaced, 2 becomes 7, and the call returns true.
		assertTrue(sword.addEnchantment(Enchantment.DAMAGE_ALL, 7, true));
		assertTrue(sword.addEnchantment(Enchantment.DURABILITY, 1, false));
		// Removing returns true only while the enchantment is there; afterwards its level reads 0.
		assertTrue(sword.removeEnchantment(Enchantment.DURABILITY));
		assertFalse(sword.removeEnchantment(Enchantment.DURABILITY));
		assertEquals(0, sword.getEnchantmentLevel(Enchantment.DURABILITY));

		ItemMeta meta = sword.getItemStack().getItemMeta();
		assertEquals(7, meta.getEnchantLevel(Enchantment.DAMAGE_ALL));
		assertEquals(0, meta.getEnchantLevel(Enchantment.DURABILITY));
	}

	@Test
	void attributeNbtKeepsOrReplacesAndBuildsAlike() {
		CItem[] swords = new CItem[2];
		for (int i = 0; i < swords.length; i++) {
			swords[i] = CItem.create(Material.DIAMOND_SWORD, 1, "Sharp", "keen");
			swords[i].addNBT(Slot.MAINHAND, GenericType.ATTACK_DAMAGE, 5, false);
			// Same pair with false: 5 is kept and 6 is dropped. For speed, true lets 2 replace 1.
			swords[i].addNBT(Slot.MAINHAND, GenericType.ATTACK_DAMAGE, 6, false);
			swords[i].addNBT(Slot.MAINHAND, GenericType.ATTACK_SPEED, 1, false);
			swords[i].addNBT(Slot.MAINHAND, GenericType.ATTACK_SPEED, 2, true);
		}
		ItemStack stack = swords[0].getItemStack();
		// Equal calls must give similar stacks; NBT.setNBT derives each UUID from slot and
		// attribute name, so it matches across both.
		assertTrue(stack.isSimilar(swords[1].getItemStack()));
		// Writing the modifiers keeps the meta, so the lore survives.
		assertEquals(Arrays.asList("keen"), stack.getItemMeta().getLore());

		NBTTagList modifiers = (NBTTagList) CraftItemStack.asNMSCopy(stack).getTag().get("AttributeModifiers");
		Map<String, Integer> amounts = new HashMap<>();
		for (int i = 0; i < modifiers.size(); i++) {
			NBTTagCompound modifier = modifiers.get(i);
			assertEquals(modifier.getString("AttributeName"), modifier.getString("Name"));
			assertEquals("mainhand", modifier.getString("Slot"));
			amounts.put(modifier.getString("Name"), modifier.getInt("Amount"));
		}
		// One entry per attribute: damage keeps the first 5, and speed takes the replacing 2.
		Map<String, Integer> expected = new HashMap<>();
		expected.put("generic.attackDamage", 5);
		expected.put("generic.attackSpeed", 2);
		assertEquals(expected, amounts);
	}

	@Test
	void eachHandlerOfAHeldCItemGetsItsEventAndCancelsIt() {
		CItem wand = CItem.create(Material.STICK, 1, "Router");
		// A second set with false is refused and keeps the first handler, so "replaced" never
		// appears in calls.
		assertTrue(wand.setRightClickEvent(this::handled, false));
		assertFalse(wand.setRightClickEvent(event -> calls.add("replaced"), false));
		wand.setLeftClickEvent(this::handled, false);
		wand.setDropItemEvent(this::handled, false);
		wand.setSwapHandsEvent(this::handled, false);
		wand.setInteractAtEntity(this::handled, false);
		wand.setEntityDamageEvent(this::handled, false);
		wand.setExpChangeEvent(this::handled, false);
		wand.setPlayerHurtEvent(this::handled, false);
		ItemStack stack = wand.getItemStack();
		Player player = wearing(Slot.MAINHAND, stack);

		assertTrue(fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, stack)).isCancelled());
		assertTrue(fire(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, stack)).isCancelled());
		// PHYSICAL is neither click, so no handler runs and the event stays uncancelled.
		assertFalse(fire(new PlayerInteractEvent(player, Action.PHYSICAL, stack)).isCancelled());
		assertTrue(fire(new PlayerDropItemEvent(player, new Item(stack))).isCancelled());
		assertTrue(fire(new PlayerSwapHandItemsEvent(player, null, stack)).isCancelled());
		assertTrue(fire(new PlayerInteractAtEntityEvent(player, new Entity())).isCancelled());
		// With the player as damager this is an attack and yields EntityAttackEvent; swapped
		// below, it yields PlayerHurtEvent.
		assertTrue(fire(new EntityDamageByEntityEvent(player, new Entity(), 4)).isCancelled());
		// The handler only cancels, yet 7 comes back as 0; the Bukkit exp event has no cancel
		// flag.
		assertEquals(0, fire(new PlayerExpChangeEvent(player, 7)).getAmount());
		assertTrue(fire(new EntityDamageByEntityEvent(new Entity(), player, 4)).isCancelled());
		assertEquals(Arrays.asList("RightClickEvent", "LeftClickEvent", "DropItemEvent", "SwapHandsEvent",
				"InteractAtEntityEvent", "EntityAttackEvent", "ExpChangeEvent", "PlayerHurtEvent"), calls);
	}

	@Test
	void handlersWriteTheirDamageAndExpBack() {
		CItem sword = CItem.create(Material.DIAMOND_SWORD, 1, "Halving");
		// 10 halves to 5; this handler does not cancel, so the hit goes through.
		sword.setEntityDamageEvent(event -> event.setDamage(event.getDamage() / 2), false);
		sword.setExpChangeEvent(event -> event.multiplyExpAmount(2), false);
		Player attacker = wearing(Slot.MAINHAND, sword.getItemStack());
		EntityDamageByEntityEvent hit = fire(new EntityDamageByEntityEvent(attacker, new Entity(), 10));
		assertEquals(5, hit.getDamage());
		assertFalse(hit.isCancelled());
		assertEquals(14, fire(new PlayerExpChangeEvent(attacker, 7)).getAmount());

		CItem helmet = CItem.create(Material.DIAMOND_HELMET, 1, "Guard");
		helmet.setSlot(Slot.HEAD);
		helmet.setPlayerHurtEvent(event -> event.setDamage(event.getDamage() - 3), false);
		// 8 minus 3 gives 5 when the helmet is worn on the head, the slot set above.
		assertEquals(5, fire(new EntityDamageByEntityEvent(new Entity(), wearing(Slot.HEAD, helmet.getItemStack()), 8)).getDamage());
		// held in the hand, the helmet is not in its slot
		assertEquals(8, fire(new EntityDamageByEntityEvent(new Entity(), wearing(Slot.MAINHAND, helmet.getItemStack()), 8)).getDamage());

		ExpChangeEvent drained = new ExpChangeEvent(attacker, null, 4, false);
		// Removing 10 from 4 stops at 0 instead of going to -6.
		drained.removeExpAmount(10);
		assertEquals(0, drained.getExpAmount());
	}

	@Test
	void customItemGetsEventsWhenNoCItemMatched() {
		ItemStack shield = new ItemStack(Material.SHIELD, 1, (short) 0);
		// Registering runs init at once, so "init" is the first entry in calls.
		CItem.registerCustomItem(new CustomItem() {
			public void init() {
				calls.add("init");
			}
			public Slot getSlot() {
				return Slot.OFFHAND;
			}
			public ItemStack getItemStack() {
				return shield;
			}
			public void onRightClick(RightClickEvent event) {
				handled(event);
			}
			public void onEntityAttack(EntityAttackEvent event) {
				event.setDamage(1);
				handled(event);
			}
			public void onExpChange(ExpChangeEvent event) {
				event.addExpAmount(5);
			}
			public void onPlayerHurt(PlayerHurtEvent event) {
				event.setDamage(2);
				handled(event);
			}
		});
		Player player = wearing(Slot.OFFHAND, shield);

		// The click carries no item, yet it reaches the shield's handler, whose stack is only in
		// the off hand.
		assertTrue(fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null)).isCancelled());
		EntityDamageByEntityEvent attack = fire(new EntityDamageByEntityEvent(player, new Entity(), 4));
		assertTrue(attack.isCancelled());
		assertEquals(1, attack.getDamage());
		// onExpChange adds 5 to 2 without calling handled, so the amount is 7 and calls gets no
		// entry.
		assertEquals(7, fire(new PlayerExpChangeEvent(player, 2)).getAmount());
		EntityDamageByEntityEvent hurt = fire(new EntityDamageByEntityEvent(new Entity(), player, 4));
		assertTrue(hurt.isCancelled());
		assertEquals(2, hurt.getDamage());
		assertEquals(Arrays.asList("init", "RightClickEvent", "EntityAttackEvent", "PlayerHurtEvent"), calls);
	}

	@Test
	void savedCItemReadsBackAndTakesHandlersAgain() {
		CItem charm = CItem.create(Material.STICK, 1, "Charm", "saved");
		charm.addEnchantment(Enchantment.DURABILITY, 3, false);
		charm.addNBT(Slot.OFFHAND, GenericType.LUCK, 2, false);
		charm.setSlot(Slot.OFFHAND);
		charm.setRightClickEvent(event -> {}, false);
		String saved = charm.toString();
		assertFalse(saved.isEmpty());

		// Taken off the list first, so the match below can reach the read copy instead of this
		// one.
		CItem.getCItems().remove(charm);
		CItem read = CItem.fromString(saved);
		assertTrue(read.getItemStack().isSimilar(charm.getItemStack()));
		assertEquals(Slot.OFFHAND, read.getSlot());
		// Handlers are not part of the saved form, so setting one succeeds as on a new CItem.
		assertTrue(read.setRightClickEvent(this::handled, false));
		assertTrue(fire(new PlayerInteractEvent(wearing(Slot.OFFHAND, charm.getItemStack()), Action.RIGHT_CLICK_AIR, null)).isCancelled());

		String stack = CItem.itemStackToString(charm.getItemStack());
		assertTrue(charm.getItemStack().isSimilar(CItem.itemStackFromString(stack)));
		// Text that cannot be decoded gives null instead of an exception.
		assertNull(CItem.itemStackFromString("not base64"));
		// A bare stack's string is not a CItem's saved form, so fromString gives null.
		assertNull(CItem.fromString(stack));
	}
}

package main.unicorns.citem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import main.unicorns.citem.events.DropItemEvent;
import main.unicorns.citem.events.EntityAttackEvent;
import main.unicorns.citem.events.Event;
import main.unicorns.citem.events.ExpChangeEvent;
import main.unicorns.citem.events.InteractAtEntityEvent;
import main.unicorns.citem.events.LeftClickEvent;
import main.unicorns.citem.events.PlayerHurtEvent;
import main.unicorns.citem.events.RightClickEvent;
import main.unicorns.citem.events.SwapHandsEvent;
import main.unicorns.citem.interfaces.CustomItem;
import main.unicorns.citem.interfaces.DropItem;
import main.unicorns.citem.interfaces.EntityAttack;
import main.unicorns.citem.interfaces.ExpChange;
import main.unicorns.citem.interfaces.InteractAtEntity;
import main.unicorns.citem.interfaces.LeftClick;
import main.unicorns.citem.interfaces.PlayerHurt;
import main.unicorns.citem.interfaces.RightClick;
import main.unicorns.citem.interfaces.SwapHands;
import main.unicorns.citem.nbt.GenericType;
import main.unicorns.citem.nbt.NBT;
import main.unicorns.citem.nbt.Slot;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Every constructed CItem is appended to the static cItems list by its constructor, and nothing
 * shown ever removes one.
 */
public class CItem implements Serializable {

	private static final long serialVersionUID = 1L;

	// made the arraylist to keep track of all the current citems created
	private static ArrayList<CItem> cItems = new ArrayList<CItem>();
	private static ArrayList<CustomItem> customItems = new ArrayList<CustomItem>();
	
	public static CItem create(Material material, int amount){
		return new CItem(material, amount, 0);
	}
	
	public static CItem create(Material material, int amount, int byteData){
		return new CItem(material, amount, byteData);
	}
	
	public static CItem create(Material material, int amount, String displayName){
		return new CItem(material, amount, 0, displayName);
	}
	
	public static CItem create(Material material, int amount, int byteData, String displayName) {
		return new CItem(material, amount, byteData, displayName);
	}
	
	public static CItem create(Material material, int amount, String displayName, String...lore) {
		// Index 0 holds the display name and the rest hold the lore, so two lore lines give an
		// array of length 3.
		String [] data = new String [lore.length + 1];
		data[0] = displayName;
		for(int i = 0; i < lore.length; i++) {
			data[i + 1] = lore[i];
		}
		return new CItem(material, amount, 0, data);
	}
	
	public static CItem create(Material material, int amount, int byteData, String displayName, String...lore) {
		String [] data = new String [lore.length + 1];
		data[0] = displayName;
		for(int i = 0; i < lore.length; i++) {
			data[i + 1] = lore[i];
		}
		return new CItem(material, amount, byteData, data);
	}
	
	// get the current CItems created
	public static ArrayList<CItem> getCItems() {
		// This returns the live shared list, so callers that change it change the registry itself.
		return cItems;
	}

	public static ArrayList<CustomItem> getCustomItems() {
		return customItems;
	}

	/**
	 * init runs before the item is added, so if init throws, the item is not registered.
	 */
	public static void registerCustomItem(CustomItem cItem) {
		cItem.init();
		customItems.add(cItem);
	}

	/*
	 * non-static
	 */

	private Map<NBT, Integer> nbt_data = new HashMap<>();

	/**
	 * Keys are the handler interface classes passed by the set...Event methods, and lookups must
	 * use those same classes. Handlers are code, not data, so a saved CItem holds none.
	 */
	private transient Map<Class<?>, Consumer<Event>> events = new HashMap<>();
	private Map<Enchantment, Integer> enchantments = new HashMap<>();
	
	private boolean display_name, display_lore;
	private ArrayList<String> lore;

	private int amount, byteData;
	private String displayName;
	
	private ItemStack item;
	private Material mat;

	// the slot the item is used in, MAINHAND by default
	private Slot slot;

	/**
	 * data[0] is the display name and data[1..] is the lore. With empty data both flags stay false
	 * and lore stays null.
	 */
	private CItem(Material mat, int amount, int byteData, String...data) {
		this.mat = mat;
		this.amount = amount;
		this.byteData = byteData;
		slot = Slot.MAINHAND;
		if(data.length > 0) {
			display_name = true;
			displayName = data[0];
			if(data.length > 1) {
				display_lore = true;
				lore = new ArrayList<>();
				for(int i = 1; i < data.length; i++) {
					lore.add(data[i]);
				}
			}
		}
		cItems.add(this);
	}

	// a CItem read back from a string starts with no handlers and is listed like a constructed one
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		events = new HashMap<>();
		cItems.add(this);
	}

	// add an enchantment to the item
	public boolean addEnchantment(Enchantment enchantment, int level, boolean replaceOld) {
		// Returns false only when the enchantment is already present and replaceOld is false.
		if (!enchantments.containsKey(enchantment)) {
			enchantments.put(enchantment, level);
			return true;
		} else {
			if (replaceOld) {
				enchantments.replace(enchantment, level);
				return true;
			} else {
				return false;
			}
		}
	}

	// remove an enchantment from the item, return true if the item was
	// successfully removed
	public boolean removeEnchantment(Enchantment enchantment) {
		if (enchantments.containsKey(enchantment)) {
			enchantments.remove(enchantment);
			return true;
		} else {
			return false;
		}
	}
	
	// check if the item contains a specific enchantment
	public boolean containsEnchantment(Enchantment enchantment) {
		return enchantments.containsKey(enchantment);
	}

	// get the level of the enchantment on the item -- NOTE: 0 means it doesnt exist
	// or its actual level is 0
	public int getEnchantmentLevel(Enchantment enchantment) {
		// A missing enchantment gives 0, the same as one stored at level 0.
		if (enchantments.containsKey(enchantment)) {
			return enchantments.get(enchantment);
		}
		return 0;
	}

	/**
	 * An existing entry for the same slot and type is kept unless replace is true.
	 */
	public void addNBT(Slot slot, GenericType type, int level, boolean replace) {
		NBT nbt = new NBT(slot, type);
		if (!nbt_data.containsKey(nbt)) {
			nbt_data.put(nbt, level);
		} else {
			if (replace)
				nbt_data.replace(nbt, level);
		}
	}

	public boolean setPlayerHurtEvent(PlayerHurt playerHurt, boolean replace) {
		Consumer<Event> consumer = (e) -> playerHurt.playerHurt((PlayerHurtEvent) e);
		return setEvent(consumer, PlayerHurt.class, replace);
	}
	
	public boolean setEntityDamageEvent(EntityAttack entityDamage, boolean replace) {
		Consumer<Event> consumer = (e) -> entityDamage.damageEntity((EntityAttackEvent) e);
		return setEvent(consumer, EntityAttack.class, replace);
	}

	public boolean setInteractAtEntity(InteractAtEntity interactAtEntity, boolean replace) {
		Consumer<Event> consumer = (e) -> interactAtEntity.interactAtEntity((InteractAtEntityEvent) e);
		return setEvent(consumer, InteractAtEntity.class, replace);
	}

	public boolean setSwapHandsEvent(SwapHands swapHands, boolean replace) {
		Consumer<Event> consumer = (e) -> swapHands.swapHands((SwapHandsEvent) e);
		return setEvent(consumer, SwapHands.class, replace);
	}

	public boolean setDropItemEvent(DropItem dropItem, boolean replace) {
		Consumer<Event> consumer = (e) -> dropItem.dropItem((DropItemEvent) e);
		return setEvent(consumer, DropItem.class, replace);
	}

	public boolean setLeftClickEvent(LeftClick leftClick, boolean replace) {
		Consumer<Event> consumer = (e) -> leftClick.leftClick((LeftClickEvent) e);
		return setEvent(consumer, LeftClick.class, replace);
	}

	public boolean setExpChangeEvent(ExpChange expChange, boolean replace) {
		Consumer<Event> consumer = (e) -> expChange.expChange((ExpChangeEvent) e);
		return setEvent(consumer, ExpChange.class, replace);
	}

	public boolean setRightClickEvent(RightClick rightClick, boolean replace) {
		Consumer<Event> consumer = (e) -> rightClick.rightClick((RightClickEvent) e);
		return setEvent(consumer, RightClick.class, replace);
	}

	/**
	 * Returns false only when a handler for eventType exists and replace is false.
	 */
	public boolean setEvent (Consumer<Event> event, Class<?> eventType, boolean replace) {
		if (!events.containsKey(eventType)) {
			events.put(eventType, event);
			return true;
		} else {
			if (replace) {
				events.replace(eventType, event);
				return true;
			}
			return false;
		}
	}

	// set the slot of the item
	public void setSlot(Slot newSlot) {
		slot = newSlot;
	}
	
	// get the slot of the item
	public Slot getSlot() {
		return slot;
	}

	public Map<Class<?>, Consumer<Event>> getEvents() {
		return events;
	}
	
	// build the ItemStack with its display name, lore, enchantments and NBT data
	private ItemStack createItemStack() {
		// byteData is narrowed to a byte, so values outside -128..127 wrap. For example, 256
		// becomes 0.
		ItemStack item = new ItemStack(mat, amount, (byte) byteData);
		ItemMeta itemMeta = item.getItemMeta();

		if(display_name)
		itemMeta.setDisplayName(displayName);
		
		if(display_lore)
		itemMeta.setLore(lore);

		// With true, Bukkit ignores the level restriction, so levels above the normal maximum are
		// kept.
		if (enchantments.size() > 0) {
			for (Enchantment enchant : enchantments.keySet()) {
				itemMeta.addEnchant(enchant, enchantments.get(enchant), true);
			}
		}

		// The meta is applied first so the stack passed to setNBT already carries it. setNBT's
		// return value then replaces item.
		item.setItemMeta(itemMeta);

		if (nbt_data.size() > 0) {
			item = NBT.setNBT(item, nbt_data);
		}

		return item;
	}

	// get the ItemStack, creating it on first use
	public ItemStack getItemStack() {
		// The stack is built once and cached, so later changes to enchantments, NBT, name or lore
		// do not show up in it.
		if (item == null) {
			item = createItemStack();
		}
		return item;
	}

	// ItemStack to base64 string so it can be easily stored without messing the
	// data up
	public static String itemStackToString(ItemStack item) {
		// Any failure prints the stack trace and returns an empty string instead of throwing.
		try {
			ByteArrayOutputStream str = new ByteArrayOutputStream();
			BukkitObjectOutputStream data = new BukkitObjectOutputStream(str);

			data.writeObject(item);
			data.close();

			return Base64.getEncoder().encodeToString(str.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// getting the ItemStack back from a string that we made when using the
	// itemStackToString method
	public static ItemStack itemStackFromString(String itemStackData) {
		try {
			// Invalid Base64 or a null argument throws inside the try, so the method returns null
			// instead.
			ByteArrayInputStream stream = new ByteArrayInputStream(Base64.getDecoder().decode(itemStackData));
			BukkitObjectInputStream data = new BukkitObjectInputStream(stream);

			ItemStack item = (ItemStack) data.readObject();
			data.close();

			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// save the CItem by serializing it to a base64 string
	@Override
	public String toString() {
		// Any failure while serializing prints the trace and returns an empty string.
		try {
			ByteArrayOutputStream str = new ByteArrayOutputStream();
			BukkitObjectOutputStream data = new BukkitObjectOutputStream(str);

			data.writeObject(this);
			data.close();

			return Base64.getEncoder().encodeToString(str.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	// read and return the CItem from the string
	public static CItem fromString(String CItemData) {
		try {
			// Invalid input or a wrong object type ends in the catch, so the method returns null.
			ByteArrayInputStream stream = new ByteArrayInputStream(Base64.getDecoder().decode(CItemData));
			BukkitObjectInputStream data = new BukkitObjectInputStream(stream);

			CItem cItem = (CItem) data.readObject();
			data.close();

			return cItem;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

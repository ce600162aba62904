package main.unicorns.citem;

import main.unicorns.citem.events.BukkitEvents;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This is the plugin entry point. On enable it registers the BukkitEvents listener with this
 * plugin.
 */
public class CItems extends JavaPlugin{
	
	/**
	 * The main implementation of the {@link JavaPlugin} class that takes place when 
	 * the plugin is enabled.
	 */
	public void onEnable() {
		
		// registers the events
		Bukkit.getPluginManager().registerEvents(new BukkitEvents(), this);
	}
}

package main.unicorns.citem.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A player hurt by an entity, for PlayerHurt handlers; BukkitEvents writes the damage back.
 */
public class PlayerHurtEvent extends Event {

    private Entity damager;
    private double damage;
    
    public PlayerHurtEvent(Player player, Entity damager, double damage, boolean isCancelled) {
	super(player, isCancelled);
	this.damager = damager;
	this.damage = damage;
    }
    
    public Entity getDamager() {
	return this.damager;
    }
    
    public double getDamage() {
	return this.damage;
    }
    
    public void setDamage(double damage) {
	this.damage = damage;
    }

}

package main.unicorns.citem.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A player attacking an entity, for EntityAttack handlers; BukkitEvents writes the damage back.
 */
public class EntityAttackEvent extends Event {

    private Entity attacked;
    private double damage;
    
    public EntityAttackEvent(Player player, Entity attacked, double damage, boolean isCancelled) {
	super(player, isCancelled);
	this.attacked = attacked;
	this.damage = damage;
    }
    
    public Entity getEntity() {
	return this.attacked;
    }
    
    public double getDamage() {
	return this.damage;
    }
    
    public void setDamage(double damage) {
	this.damage = damage;
    }

}

package main.unicorns.citem.nbt;

/**
 * The item attributes that attribute NBT can change, each with its NBT name.
 */
public enum GenericType {
    ATTACK_DAMAGE("generic.attackDamage"),
    ATTACK_SPEED("generic.attackSpeed"),
    MAX_HEALTH("generic.maxHealth"),
    MOVEMENT_SPEED("generic.movementSpeed"),
    ARMOR("generic.armor"),
    ARMOR_TOUGHNESS("generic.armorToughness"),
    KNOCKBACK_RESISTANCE("generic.knockbackResistance"),
    LUCK("generic.luck");
    
    private final String name;
    
    GenericType(String name) {
	this.name = name;
    }
    
    public String getName() {
	return this.name;
    }

}

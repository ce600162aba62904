package main.unicorns.citem.nbt;

/**
 * Where an item is used: a hand or an armour slot.
 */
public enum Slot {
    MAINHAND, OFFHAND, HEAD, CHEST, LEGS, FEET
}

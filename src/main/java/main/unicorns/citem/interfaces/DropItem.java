/*
 * Single-method handler for a DropItemEvent, so a lambda can implement it.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.DropItemEvent;

public interface DropItem {

    void dropItem(DropItemEvent event);

}

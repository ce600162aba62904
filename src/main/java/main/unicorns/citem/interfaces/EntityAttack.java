/*
 * Handler given an EntityAttackEvent, whose damage it may change or cancel.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.EntityAttackEvent;

public interface EntityAttack {

    void damageEntity(EntityAttackEvent event);

}

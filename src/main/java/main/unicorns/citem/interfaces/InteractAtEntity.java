/*
 * Handler given an InteractAtEntityEvent when an entity is clicked.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.InteractAtEntityEvent;

public interface InteractAtEntity {

    void interactAtEntity(InteractAtEntityEvent event);

}

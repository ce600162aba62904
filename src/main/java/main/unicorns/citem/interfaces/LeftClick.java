/*
 * Handler given a LeftClickEvent; a lambda fits its single method.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.LeftClickEvent;

public interface LeftClick {

    void leftClick(LeftClickEvent event);

}

/*
 * Handler given a RightClickEvent, which it may cancel.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.RightClickEvent;

public interface RightClick {

    void rightClick(RightClickEvent event);

}

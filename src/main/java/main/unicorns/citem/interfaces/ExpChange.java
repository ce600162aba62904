/*
 * Handler given an ExpChangeEvent, whose exp amount it may change.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.ExpChangeEvent;

public interface ExpChange {

    void expChange(ExpChangeEvent event);

}

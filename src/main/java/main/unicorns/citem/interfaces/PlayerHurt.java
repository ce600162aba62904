/*
 * Handler given a PlayerHurtEvent, whose damage it may lower or raise.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.PlayerHurtEvent;

public interface PlayerHurt {

    void playerHurt(PlayerHurtEvent event);

}

/*
 * Handler given a SwapHandsEvent, which it may cancel.
 */
package main.unicorns.citem.interfaces;

import main.unicorns.citem.events.SwapHandsEvent;

public interface SwapHands {

    void swapHands(SwapHandsEvent event);

}

/*
 * Carries a boolean refresh flag passed to its only constructor.
 */
package com.dalvotec.dalvotec.event;

public class FareAssembleEvent {
    public boolean isrefresh;

    public FareAssembleEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}

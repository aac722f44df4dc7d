/*
 * Holds a single refresh boolean chosen when built.
 */
package com.dalvotec.dalvotec.event;

public class RefreshCompleteOrderEvent {
    public boolean isrefresh;

    public RefreshCompleteOrderEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}

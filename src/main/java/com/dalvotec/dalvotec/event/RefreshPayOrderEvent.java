/*
 * Holds a refresh boolean fixed at construction.
 */
package com.dalvotec.dalvotec.event;

public class RefreshPayOrderEvent {
    public boolean isrefresh;

    public RefreshPayOrderEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}

/*
 * Message carrying one refresh flag set at construction.
 */
package com.dalvotec.dalvotec.event;

public class RefreshAllOrderEvent {
    public boolean isrefresh;

    public RefreshAllOrderEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}

/*
 * Holds one refresh flag assigned by its constructor.
 */
package com.dalvotec.dalvotec.event;

public class RefreshDeliveryOrderEvent {
    public boolean isrefresh;

    public RefreshDeliveryOrderEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}

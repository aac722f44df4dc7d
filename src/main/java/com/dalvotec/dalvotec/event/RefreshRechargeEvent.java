/*
 * Stores one boolean from its constructor in a private field.
 */
package com.dalvotec.dalvotec.event;

public class RefreshRechargeEvent {
    private boolean isRefresh;

    public RefreshRechargeEvent(boolean isRefresh) {
        this.isRefresh=isRefresh;
    }
}

/*
 * Wraps a single refresh boolean passed at construction.
 */
package com.dalvotec.dalvotec.event;

public class RefreshAddressListEvent {
    public boolean isRefresh;
    public RefreshAddressListEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}

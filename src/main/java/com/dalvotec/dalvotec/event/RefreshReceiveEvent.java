/*
 * Wraps one refresh flag given to the constructor.
 */
package com.dalvotec.dalvotec.event;

public class RefreshReceiveEvent {
    public boolean isRefresh;
    public RefreshReceiveEvent(boolean isRefresh) {
        this.isRefresh=isRefresh;
    }
}

/*
 * Message holding one freshness flag from its constructor.
 */
package com.dalvotec.dalvotec.event;

public class RefreshOrderPayEvent {
    public boolean isFresh;
    public RefreshOrderPayEvent(boolean isFresh) {
        this.isFresh = isFresh;
    }
}

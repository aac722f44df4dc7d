/*
 * Wraps a single refresh boolean set at construction.
 */
package com.dalvotec.dalvotec.event;

public class RefreshDateEvent {
    public boolean isRefursh;

    public RefreshDateEvent(boolean isRefursh) {
        this.isRefursh=isRefursh;
    }
}

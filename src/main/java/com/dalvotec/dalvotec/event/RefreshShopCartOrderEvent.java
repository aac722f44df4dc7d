/*
 * Carries one refresh boolean assigned at construction.
 */
package com.dalvotec.dalvotec.event;

public class RefreshShopCartOrderEvent {
    public boolean isrefresh;

    public RefreshShopCartOrderEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}

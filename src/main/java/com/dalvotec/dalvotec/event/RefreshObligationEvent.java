/*
 * Carries a single refresh boolean set when created.
 */
package com.dalvotec.dalvotec.event;

public class RefreshObligationEvent {
    public boolean isrefresh;

    public RefreshObligationEvent(boolean isrefresh) {
        this.isrefresh = isrefresh;
    }
}

/*
 * Carries one boolean flag, assigned in the constructor.
 */
package com.dalvotec.dalvotec.event;

public class RechargeOnlineEvent {
    public RechargeOnlineEvent(boolean isFresh) {
        this.isFresh = isFresh;
    }

    public boolean isFresh;
}

/*
 * Carries one refresh flag supplied to the constructor.
 */
package com.dalvotec.dalvotec.event;

public class RefreshCouponEvent {
    public boolean isReFresh;

    public RefreshCouponEvent(boolean isReFresh) {
        this.isReFresh=isReFresh;
    }
}

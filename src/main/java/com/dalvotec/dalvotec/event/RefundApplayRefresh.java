/*
 * Holds a single refresh flag set by the constructor.
 */
package com.dalvotec.dalvotec.event;

public class RefundApplayRefresh {
    public boolean isRefursh;

    public RefundApplayRefresh(boolean isRefursh) {
        this.isRefursh = isRefursh;
    }
}

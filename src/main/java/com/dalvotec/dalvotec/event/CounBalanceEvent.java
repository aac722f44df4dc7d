/*
 * Holds a single refresh flag fixed when the object is built.
 */
package com.dalvotec.dalvotec.event;

public class CounBalanceEvent {
    public boolean isRefursh;
    public CounBalanceEvent(boolean isRefursh) {
        this.isRefursh=isRefursh;
    }
}

/*
 * Event carrying a refresh flag; both after-sale fragments reload page one when it is true.
 */
package com.dalvotec.dalvotec.event;

public class ApplayServiceEvent {
    public boolean isRefursh;

    public ApplayServiceEvent(boolean isRefursh) {
        this.isRefursh = isRefursh;
    }
}

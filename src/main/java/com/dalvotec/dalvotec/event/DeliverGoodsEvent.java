/*
 * Wraps one boolean refresh flag assigned at construction.
 */
package com.dalvotec.dalvotec.event;

public class DeliverGoodsEvent {
    public boolean isRefursh;
    public DeliverGoodsEvent(boolean isRefursh) {
        this.isRefursh=isRefursh;
    }
}

/*
 * Simple message holding one refresh boolean set at construction.
 */
package com.dalvotec.dalvotec.event;

public class GoodsDescEvent {
    public boolean isRefursh;

    public GoodsDescEvent(boolean isRefursh) {
        this.isRefursh = isRefursh;
    }
}

/*
 * Message with two independent constructors: one sets the refresh flag and a type, the other sets
 * only isEvaluate.
 */
package com.dalvotec.dalvotec.event;

public class GoodsDetailEvent {
    public boolean isRefursh;
    public int type;
    public boolean isEvaluate;

    public GoodsDetailEvent(boolean isRefursh, int type) {
        this.isRefursh = isRefursh;
        this.type = type;
    }

    /**
     * The refresh flag stays false and the type stays 0 when this constructor is used.
     */
    public GoodsDetailEvent(boolean isEvaluate) {
        this.isEvaluate = isEvaluate;
    }
}

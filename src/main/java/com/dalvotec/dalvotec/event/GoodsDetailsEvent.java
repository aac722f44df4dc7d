package com.dalvotec.dalvotec.event;

/**
 * Sent by the goods detail host to its detail pages: a non-empty id replaces their goods id,
 * and with isRefresh the type says which sheet asks for the delivery area (-2 add to cart,
 * -1 buy or gift pack).
 */
public class GoodsDetailsEvent {
    private String id;
    public boolean isRefresh;
    public int type;

    public GoodsDetailsEvent(String id, boolean isRefresh, int type) {
        this.id = id;
        this.isRefresh = isRefresh;
        this.type = type;
    }

    public String getId() {
        return id;
    }
}

/*
 * Cart-refresh message with five constructors, each filling a different subset of fields. Unset
 * fields keep default values (null, 0 or false). The overloads differ only in the third parameter,
 * so the compiler chooses one from its static type: an int literal picks the sendType form, a
 * boolean picks isDelete, and a String picks addressId.
 */
package com.dalvotec.dalvotec.event;

import com.dalvotec.dalvotec.bean.GoShopCarListBean;
import com.dalvotec.dalvotec.bean.ShoppingCartSelfBean;
import com.dalvotec.dalvotec.bean.ShoppingCartSendBean;

public class ShoppingCartRefreshEvent {
    public boolean isRefursh;
    public ShoppingCartSelfBean self;
    public ShoppingCartSendBean send;
    public int type;
    public String addressId;
    public boolean isDelete;
    public int sendType;
    public GoShopCarListBean bean;

    /**
     * Carries both cart beans; type, sendType and isDelete keep their defaults.
     */
    public ShoppingCartRefreshEvent(boolean isRefursh, ShoppingCartSelfBean self, ShoppingCartSendBean send) {
        this.isRefursh = isRefursh;
        this.self = self;
        this.send = send;
    }

    public ShoppingCartRefreshEvent(boolean isRefursh, int type, String addressId) {
        this.isRefursh = isRefursh;
        this.type = type;
        this.addressId = addressId;
    }

    /**
     * Carries a single list bean; addressId stays null.
     */
    public ShoppingCartRefreshEvent(boolean isRefursh, int type, GoShopCarListBean bean) {
        this.isRefursh = isRefursh;
        this.type = type;
        this.bean = bean;
    }

    public ShoppingCartRefreshEvent(boolean isRefursh, int type, boolean isDelete) {
        this.isRefursh = isRefursh;
        this.type = type;
        this.isDelete = isDelete;
    }

    /**
     * The sendType overload; passing a boolean instead selects the isDelete constructor.
     */
    public ShoppingCartRefreshEvent(boolean isRefursh, int type, int sendType) {
        this.isRefursh = isRefursh;
        this.type = type;
        this.sendType = sendType;
    }
}

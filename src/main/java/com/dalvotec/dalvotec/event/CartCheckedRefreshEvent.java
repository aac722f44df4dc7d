/*
 * Message object describing a shopping-cart change, built through one of five constructors that
 * each fill a different subset of public fields. Fields a constructor does not set keep Java
 * defaults (false, 0 or null), so a receiver has to know which constructor made the event, for
 * example from the type value, before it reads the fields.
 */
package com.dalvotec.dalvotec.event;

import com.dalvotec.dalvotec.bean.ShoppingCartSelfBean;
import com.dalvotec.dalvotec.bean.ShoppingCartSendBean;

import java.util.List;

public class CartCheckedRefreshEvent {
    public boolean isRefursh;
    public int type;
    public boolean isChecked;
    public int position;
    public String comOrStoreId;
    public int count;
    public List<ShoppingCartSelfBean.DataBeanX> selfBeans;
    public List<ShoppingCartSendBean.DataBeanX> sendBeans;

    public int id;

    /**
     * Bulk form that carries whole cart lists; type stays 0 and position stays 0.
     */
    public CartCheckedRefreshEvent(boolean isRefursh, List<ShoppingCartSelfBean.DataBeanX> selfBeans, List<ShoppingCartSendBean.DataBeanX> sendBeans) {
        this.isRefursh = isRefursh;
        this.selfBeans = selfBeans;
        this.sendBeans = sendBeans;
    }

    /**
     * Per-item check change; count and id stay 0 and the list fields stay null.
     */
    public CartCheckedRefreshEvent(boolean isRefursh, int type, boolean isChecked, int position, String comOrStoreId) {
        this.isRefursh = isRefursh;
        this.type = type;
        this.isChecked = isChecked;
        this.position = position;
        this.comOrStoreId = comOrStoreId;
    }

    /**
     * Same as the check-change form, plus an id.
     */
    public CartCheckedRefreshEvent(boolean isRefursh, int type, boolean isChecked, int position, String comOrStoreId, int id) {
        this.isRefursh = isRefursh;
        this.type = type;
        this.isChecked = isChecked;
        this.position = position;
        this.comOrStoreId = comOrStoreId;
        this.id = id;
    }

    /**
     * Quantity change; isChecked is left false, so receivers should not read it from this form.
     */
    public CartCheckedRefreshEvent(boolean isRefursh, int type, int position, String comOrStoreId, int count) {
        this.isRefursh = isRefursh;
        this.type = type;
        this.position = position;
        this.comOrStoreId = comOrStoreId;
        this.count = count;
    }

    /**
     * Bare form with only a flag and a type; every other field keeps its default.
     */
    public CartCheckedRefreshEvent(boolean isRefursh, int type) {
        this.isRefursh = isRefursh;
        this.type = type;
    }

}

/*
 * A Serializable holder of one added_invoice; its nested type extends AddedInvoice and only adds
 * Serializable.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class MyAddGoShopCarListBean implements Serializable {

    private AddedInvoiceBean added_invoice;

    public AddedInvoiceBean getAdded_invoice() {
        return added_invoice;
    }

    public static class AddedInvoiceBean extends AddedInvoice implements Serializable {
    }
}

/*
 * Holds one added_invoice whose nested type extends the package-level AddedInvoice without
 * changes.
 */
package com.dalvotec.dalvotec.bean;

public class MyAddConfirmOrder {

    private AddedInvoice added_invoice;

    public AddedInvoice getAdded_invoice() {
        return added_invoice;
    }

    public static class AddedInvoice extends com.dalvotec.dalvotec.bean.AddedInvoice {
    }
}

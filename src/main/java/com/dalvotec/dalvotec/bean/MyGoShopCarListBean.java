/*
 * Serializable wrapper around one InvoiceBean, which inherits corporate_name and tax_number from
 * MyConfirmOrder.Invoice.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class MyGoShopCarListBean implements Serializable {

    private InvoiceBean invoice;

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public static class InvoiceBean extends MyConfirmOrder.Invoice {
    }
}

/*
 * Wraps a single Invoice holding corporate_name and tax_number strings, with no code, massage or
 * list.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class MyConfirmOrder {

    private Invoice invoice;

    public Invoice getInvoice() {
        return invoice;
    }

    /**
     * Serializable, and MyGoShopCarListBean.InvoiceBean extends it.
     */
    public static class Invoice implements Serializable {

        private String corporate_name;
        private String tax_number;

        public String getCorporate_name() {
            return corporate_name;
        }

        public String getTax_number() {
            return tax_number;
        }
    }
}

/*
 * Holds a response with an int code, a massage string and a list of DataBean rows, each with id,
 * order_no, invoice_title and invoice_content strings.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class MyInvoiceRecordListBean {

    private int code;
    private List<DataBean> data;
    private String massage;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    /**
     * This row type does not implement Serializable, so it cannot go through Java serialization as
     * is.
     */
    public static class DataBean {

        private String id;
        private String order_no;
        private String invoice_title;
        private String invoice_content;

        public String getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getInvoice_content() {
            return invoice_content;
        }
    }
}

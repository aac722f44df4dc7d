/*
 * Holds a response whose data is a single DataBean, not a list, with an int code and massage
 * string beside it; all twelve detail fields are strings.
 */
package com.dalvotec.dalvotec.bean;

public class MyInvioceDetailsBean {

    private int code;
    /**
     * A single object, not a list; it stays null until something fills it, since no setter exists.
     */
    private DataBean data;
    private String massage;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean {

        /**
         * Renaming any private field, including adderss or moibel, changes the name that
         * reflection-based readers see, while the getters would still compile.
         */
        private String adderss;
        private String area;
        private String distribution;
        private String freight_name;
        private String invoice_content;
        private String invoice_title;
        private String moibel;
        private String order_no;
        private String pay_type;
        /**
         * payable_freight is text, so amounts need parsing before arithmetic.
         */
        private String payable_freight;
        private String type;
        private String user_name;

        public String getAdderss() {
            return adderss;
        }

        public String getArea() {
            return area;
        }

        public String getDistribution() {
            return distribution;
        }

        public String getFreight_name() {
            return freight_name;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getMoibel() {
            return moibel;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPayable_freight() {
            return payable_freight;
        }

        public String getType() {
            return type;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}

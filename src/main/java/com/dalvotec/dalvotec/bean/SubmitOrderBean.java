/*
 * Read-only holder of an order-submission response: a status code, a message, a repeat string and
 * one data object.
 */
package com.dalvotec.dalvotec.bean;

public class SubmitOrderBean {

    private int code;
    private DataBean data;
    private String massage;
    /**
     * A top-level string beside code and massage, not part of data, so it can be read even when
     * data is null.
     */
    private String repeat;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public String getRepeat() {
        return repeat;
    }

    public static class DataBean {

        /**
         * is_activity and pay_type are ints, so a missing value reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int is_activity;
        private String oid;
        private String order_no;
        private int pay_type;
        /**
         * A string, so any use as a number needs parsing.
         */
        private String payable_amount;
        private String stockup_time;

        public int getIs_activity() {
            return is_activity;
        }

        public String getOid() {
            return oid;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPayable_amount() {
            return payable_amount;
        }

        public String getStockup_time() {
            return stockup_time;
        }
    }
}

/*
 * Holds a reply's code and massage and a DataBean describing one order: its number, status, flags
 * and several money amounts, all kept as strings.
 */
package com.dalvotec.dalvotec.bean;

public class CancelOrderDateBean {

    private int code;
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
         * Every amount is a string, so any calculation parses each first; Double.parseDouble
         * throws NullPointerException on a null field and NumberFormatException on a non-numeric
         * one.
         */
        private String coupon_money;
        private String is_getticket;
        private String is_nowsell;
        private String order_amount;
        private String order_no;
        private String payable_amount;
        private String real_amount;
        private String redbox_money;
        /**
         * status, is_getticket and is_nowsell are strings too, so they are compared with equals
         * rather than ==.
         */
        private String status;
        private String use_point_money;

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getIs_getticket() {
            return is_getticket;
        }

        public String getIs_nowsell() {
            return is_nowsell;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPayable_amount() {
            return payable_amount;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public String getRedbox_money() {
            return redbox_money;
        }

        public String getStatus() {
            return status;
        }

        public String getUse_point_money() {
            return use_point_money;
        }
    }
}

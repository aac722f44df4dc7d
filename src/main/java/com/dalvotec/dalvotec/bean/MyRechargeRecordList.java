/*
 * Holds a response with an int code, a massage string and a list of Serializable DataBean rows
 * carrying id, inv_id, payment_name, time and account strings.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyRechargeRecordList {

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

    public static class DataBean implements Serializable {

        private String id;
        private String inv_id;
        private String payment_name;
        private String time;
        /**
         * account is text like every field, so amounts need parsing before any sum; adding "5" and
         * "10" as strings gives "510".
         */
        private String account;

        public String getId() {
            return id;
        }

        public String getInv_id() {
            return inv_id;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public String getTime() {
            return time;
        }

        public String getAccount() {
            return account;
        }
    }
}

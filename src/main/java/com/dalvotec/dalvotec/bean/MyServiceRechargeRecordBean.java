/*
 * Holds a response whose single Serializable DataBean lists one record: amount, name, mobile, id
 * number, bank details, payment method, notes and time, all strings.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class MyServiceRechargeRecordBean {

    private int code;
    /**
     * A single object, not a list; stays null until filled, as nothing here assigns it.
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

    public static class DataBean implements Serializable {

        private String amount;
        private String bank;
        private String bank_no;
        private String id_number;
        /**
         * idcard_front_pic is a string, so no image data is held here, only whatever text the
         * field receives.
         */
        private String idcard_front_pic;
        private String mobile;
        private String name;
        /**
         * note and re_note are two separate strings; neither getter falls back to the other.
         */
        private String note;
        private String pay_method;
        private String re_note;
        private String time;

        public String getAmount() {
            return amount;
        }

        public String getBank() {
            return bank;
        }

        public String getBank_no() {
            return bank_no;
        }

        public String getId_number() {
            return id_number;
        }

        public String getIdcard_front_pic() {
            return idcard_front_pic;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public String getPay_method() {
            return pay_method;
        }

        public String getRe_note() {
            return re_note;
        }

        public String getTime() {
            return time;
        }
    }
}

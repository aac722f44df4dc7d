/*
 * Holds a code, a massage string and a list of record rows, each a DataBean of nine read-only
 * strings: damage, id, pay_method, presell_no, price, review_status, status, time and wid.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class MyApplayTicketRecordBean {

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

    public static class DataBean {

        private String damage;
        private String id;
        private String pay_method;
        private String presell_no;
        /**
         * price and damage are text, so totals need parsing, which throws on non-numeric content.
         */
        private String price;
        /**
         * review_status and status are separate strings, so a row can carry different values in
         * each, and callers compare them as text.
         */
        private String review_status;
        private String status;
        /**
         * time is raw text, with no format enforced here.
         */
        private String time;
        private String wid;

        public String getDamage() {
            return damage;
        }

        public String getId() {
            return id;
        }

        public String getPay_method() {
            return pay_method;
        }

        public String getPresell_no() {
            return presell_no;
        }

        public String getPrice() {
            return price;
        }

        public String getReview_status() {
            return review_status;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getWid() {
            return wid;
        }
    }
}

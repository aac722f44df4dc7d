/*
 * Holds a response whose data is a list of DataBean rows, each with note, amount and time strings,
 * beside an int code and a massage string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class MyBalanceDetailsList {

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

        private String note;
        /**
         * amount is kept as text, so arithmetic needs parsing first.
         */
        private String amount;
        private String time;

        public String getNote() {
            return note;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}

/*
 * Holds a code, a massage string and a DataBean with balance and head_ico strings.
 */
package com.dalvotec.dalvotec.bean;

public class MyAccountBalanceBean {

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
         * balance is text, so arithmetic needs parsing, which throws on non-numeric content.
         */
        private String balance;
        private String head_ico;

        public String getBalance() {
            return balance;
        }

        public String getHead_ico() {
            return head_ico;
        }
    }
}

/*
 * Holds a response whose single DataBean describes one record with account, balance, invoice
 * details, recipient fields, payment name and type, number and time, all as strings.
 */
package com.dalvotec.dalvotec.bean;

public class RechargeDetail {

    private int code;
    /**
     * A single object, not a list; null until filled since nothing here assigns it.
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

        private String account;
        /**
         * Renaming adderss or moibel changes the field names that reflection-based readers see.
         */
        private String adderss;
        /**
         * account and balance are separate strings; nothing here computes one from the other, and
         * numeric use needs parsing, since "8" plus "2" as text gives "82".
         */
        private String balance;
        private String invoice_content;
        private String invoice_number;
        /**
         * invoice_status and type are not limited to a set of values here.
         */
        private String invoice_status;
        private String invoice_title;
        private String moibel;
        private String pay_type;
        private String payment_name;
        private String recharge_no;
        private String time;
        private String type;
        private String user_name;

        public String getAccount() {
            return account;
        }

        public String getAdderss() {
            return adderss;
        }

        public String getBalance() {
            return balance;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public String getInvoice_number() {
            return invoice_number;
        }

        public String getInvoice_status() {
            return invoice_status;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getMoibel() {
            return moibel;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public String getRecharge_no() {
            return recharge_no;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}

/*
 * Holds a response whose single DataBean describes one record with money, bank, goods, presell
 * number, statuses and time, all strings.
 */
package com.dalvotec.dalvotec.bean;

public class MyTicketDetails {

    /**
     * code is a String here, while sibling responses use int, so a numeric check must parse it
     * first; Integer.parseInt("1") gives 1, and it throws NumberFormatException on null or
     * non-digit text.
     */
    private String code;
    private DataBean data;
    private String massage;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean {

        private String amount;
        private String bank;
        private String bank_no;
        /**
         * damage is a string like the rest, so no numeric range is enforced on it.
         */
        private String damage;
        private String goods_array;
        private String goods_price;
        private String img;
        /**
         * is_nowsell is text, not a boolean, so flag checks compare strings.
         */
        private String is_nowsell;
        private String mobile;
        private String name;
        private String note;
        private String pay_method;
        private String presell_no;
        /**
         * review_status and status are held separately; nothing here combines them into one state.
         */
        private String review_status;
        private String status;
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

        public String getDamage() {
            return damage;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getImg() {
            return img;
        }

        public String getIs_nowsell() {
            return is_nowsell;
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

        public String getPresell_no() {
            return presell_no;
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
    }
}

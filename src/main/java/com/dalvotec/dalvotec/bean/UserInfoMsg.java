/*
 * Read-only holder of a user profile response: a status code, a message, a data object and a
 * separate num object. DataBean keeps balance, coupon, grade, point and the profile fields as
 * strings. NumBean keeps five counts as strings too, so showing or comparing them needs parsing.
 * Any part the response lacks stays null, so callers check both getData and getNum before reading
 * from them.
 */
package com.dalvotec.dalvotec.bean;

public class UserInfoMsg {

    private int code;
    private DataBean data;
    private String massage;
    /**
     * Sits at the top level beside data, not inside it, so its presence does not depend on data.
     */
    private NumBean num;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public NumBean getNum() {
        return num;
    }

    public static class DataBean {

        /**
         * balance, coupon and point are strings, so they are shown or parsed by the caller and may
         * be null.
         */
        private String balance;
        private String coupon;
        private String grade;
        private String head_ico;
        private String point;
        /**
         * sex is a String here, while WXUserInfo holds sex as an int, so values from the two must
         * be converted before comparing.
         */
        private String sex;
        private String true_name;
        private String username;

        public String getBalance() {
            return balance;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getGrade() {
            return grade;
        }

        public String getHead_ico() {
            return head_ico;
        }

        public String getPoint() {
            return point;
        }

        public String getSex() {
            return sex;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUsername() {
            return username;
        }
    }

    /**
     * Every count is a String. For example, testing "0" against 0 needs Integer.parseInt first,
     * and a null count makes parseInt throw.
     */
    public static class NumBean {

        private String comment_num;
        private String deliver_num;
        private String order_num;
        private String presell_num;
        private String receipt_num;

        public String getComment_num() {
            return comment_num;
        }

        public String getDeliver_num() {
            return deliver_num;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPresell_num() {
            return presell_num;
        }

        public String getReceipt_num() {
            return receipt_num;
        }
    }
}

/*
 * Holds a code, a massage string and a DataBean with mobile and user_id strings.
 */
package com.dalvotec.dalvotec.bean;

public class ForgetPwsResult {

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

        private String mobile;
        /**
         * user_id is a string, not a number, so comparisons must use equals rather than ==.
         */
        private String user_id;

        public String getMobile() {
            return mobile;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}

/*
 * Holds a reply's code and massage plus a DataBean with user id, newGoodsId, telephone and
 * username strings, all read-only through getters.
 */
package com.dalvotec.dalvotec.bean;

public class BingDingBean {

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
         * Every DataBean field is a string, the id included, so comparisons use equals rather than
         * numeric checks.
         */
        private String id;
        private String newGoodsId;
        private String telephone;
        private String username;

        public String getId() {
            return id;
        }

        public String getNewGoodsId() {
            return newGoodsId;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUsername() {
            return username;
        }
    }
}

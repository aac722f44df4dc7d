/*
 * Read-only holder of a response code, a message and a data object that carries one string,
 * newGoodsId.
 */
package com.dalvotec.dalvotec.bean;

public class RegisterSuccessMsg {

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
         * No setter or constructor assigns it, so it stays null unless filled from outside.
         */
        private String newGoodsId;

        public String getNewGoodsId() {
            return newGoodsId;
        }
    }
}

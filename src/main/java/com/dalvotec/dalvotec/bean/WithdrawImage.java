/*
 * Read-only holder of a code, a message and a data object.
 */
package com.dalvotec.dalvotec.bean;

public class WithdrawImage {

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

    /**
     * Adds nothing and reuses every member of IdcardBean under this response's name.
     */
    public static class DataBean extends IdcardBean {
    }
}

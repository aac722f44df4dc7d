/*
 * Holds a code, a massage string and a boolean data flag, which isData returns and which is false
 * by default.
 */
package com.dalvotec.dalvotec.bean;

public class CallBackResult {

    private int code;
    private String massage;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }

    public boolean isData() {
        return data;
    }
}

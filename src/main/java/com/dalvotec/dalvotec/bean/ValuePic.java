/*
 * Read-only holder of a code, a message and a data field that is one string rather than an object.
 */
package com.dalvotec.dalvotec.bean;

public class ValuePic {

    private int code;
    private String data;
    private String massage;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }
}

/*
 * Response pairing an int code with data as a plain string; no massage field.
 */
package com.dalvotec.dalvotec.bean;

public class PresentReturnBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

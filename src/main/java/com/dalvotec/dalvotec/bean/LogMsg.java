/*
 * Holds an integer code and a massage string, with getters only.
 */
package com.dalvotec.dalvotec.bean;

public class LogMsg {

    private int code;
    private String massage;

    public int getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }
}

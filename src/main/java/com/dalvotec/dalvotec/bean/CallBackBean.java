/*
 * Holds an integer code and a message string, spelled message here rather than massage.
 */
package com.dalvotec.dalvotec.bean;

public class CallBackBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

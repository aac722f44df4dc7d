/*
 * Read-only holder of a bare status code and message, with no data payload.
 */
package com.dalvotec.dalvotec.bean;

public class RevocationResultBean {

    private int code;
    private String massage;

    public int getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }
}

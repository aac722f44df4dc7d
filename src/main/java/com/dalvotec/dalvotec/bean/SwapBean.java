/*
 * Read-only holder of a status code, a message and a url string returned alongside them.
 */
package com.dalvotec.dalvotec.bean;

public class SwapBean {

    private int code;
    private String massage;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Read-only holder of a code, a message and a data value that is one string, not an object.
 */
package com.dalvotec.dalvotec.bean.alipay;

public class AliPayResult {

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

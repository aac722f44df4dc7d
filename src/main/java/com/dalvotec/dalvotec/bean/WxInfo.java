/*
 * Read-only holder of a code, a message and the strings partnerid, prepayid, noncestr, timestamp
 * and sign. All payment fields are strings, timestamp included, so callers that need it as a
 * number must parse it. Any field the response lacks stays null.
 */
package com.dalvotec.dalvotec.bean;

public class WxInfo {

    private int code;
    private String massage;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public int getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

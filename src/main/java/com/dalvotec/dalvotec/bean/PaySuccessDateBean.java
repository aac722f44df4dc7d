/*
 * Serializable response carrying only an int code and a massage string, with no data field.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class PaySuccessDateBean implements Serializable {

    private int code;
    private String massage;

    public int getCode() {
        return code;
    }

    public String getMassage() {
        return massage;
    }
}

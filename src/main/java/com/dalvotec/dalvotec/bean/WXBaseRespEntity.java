/*
 * Holds one string code, the only field here with both a getter and a setter.
 */
package com.dalvotec.dalvotec.bean;

public class WXBaseRespEntity {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

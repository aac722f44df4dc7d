/*
 * Serializable response with an int code, a mark string, an openid string and data reusing the
 * LoginSuccessMsg.DataBean type.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class QQThirdLogin implements Serializable {

    private int code;
    private LoginSuccessMsg.DataBean data;
    private String mark;
    private String openid;

    public int getCode() {
        return code;
    }

    public LoginSuccessMsg.DataBean getData() {
        return data;
    }

    public String getMark() {
        return mark;
    }

    public String getOpenid() {
        return openid;
    }
}

/*
 * Holds a nickname, a unionid string and an int sex that reads 0 when the response leaves it out.
 */
package com.dalvotec.dalvotec.bean;

public class WXUserInfo {

    private String nickname;
    private int sex;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }
}

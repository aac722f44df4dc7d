/*
 * Holds an access_token and an openid as read-only strings, with no code or message field.
 */
package com.dalvotec.dalvotec.bean;

public class WXAccessTokenEntity {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

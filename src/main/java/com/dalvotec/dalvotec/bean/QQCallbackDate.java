/*
 * Holds a single unionid string, exposed read-only through its getter.
 */
package com.dalvotec.dalvotec.bean;

public class QQCallbackDate {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}

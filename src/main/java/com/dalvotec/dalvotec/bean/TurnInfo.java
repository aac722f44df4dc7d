/*
 * Exposes img as a public field read directly, while url is private and reachable only through
 * getUrl.
 */
package com.dalvotec.dalvotec.bean;

public class TurnInfo {

    public String img;
    private String url;

    public String getUrl() {
        return url;
    }
}

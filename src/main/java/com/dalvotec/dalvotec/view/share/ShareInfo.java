/*
 * A share target's icon resource id and display name, set once when it is constructed.
 */
package com.dalvotec.dalvotec.view.share;

public class ShareInfo {

    private int icon;
    private String name;

    public ShareInfo(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}

/*
 * Holds a user's gender, id and screen_name. id is a long, so values past the int range are kept
 * whole.
 */
package com.dalvotec.dalvotec.bean;

public class WBThirdLogin {

    private String gender;
    private long id;
    private String screen_name;

    public String getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getScreen_name() {
        return screen_name;
    }
}

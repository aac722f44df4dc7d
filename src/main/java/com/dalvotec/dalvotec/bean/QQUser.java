/*
 * Holds figureurl_qq_2, gender and nickname strings, each read-only through a getter; gender is
 * text, not an enum.
 */
package com.dalvotec.dalvotec.bean;

public class QQUser {

    private String figureurl_qq_2;
    private String gender;
    private String nickname;

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }
}

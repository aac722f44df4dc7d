/*
 * Holds a code, a massage string and a single DataBean with one img string; data is null if
 * unassigned, so callers should guard it before calling getImg.
 */
package com.dalvotec.dalvotec.bean;

public class GroupBannerBean {

    private int code;
    private DataBean data;
    private String massage;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}

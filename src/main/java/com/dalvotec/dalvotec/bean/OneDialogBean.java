/*
 * Holds a response with an int code, a massage string and a single DataBean pairing an img string
 * with a url string.
 */
package com.dalvotec.dalvotec.bean;

public class OneDialogBean {

    private int code;
    /**
     * Null until filled; nothing here assigns it.
     */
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
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

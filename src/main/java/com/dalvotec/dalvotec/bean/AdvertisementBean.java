/*
 * Read-only holder of an integer code and a DataBean carrying a single img string; there are no
 * setters.
 */
package com.dalvotec.dalvotec.bean;

public class AdvertisementBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}

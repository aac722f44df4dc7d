/*
 * Holds a code, a massage string and a list of DataBean entries built on HomeTurn.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class HomeTurnBean {

    private int code;
    private List<DataBean> data;
    private String massage;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    /**
     * Adds goods_id, plus getters for img, name and url; those three fields are declared in
     * HomeTurn rather than here, and these getters only expose them.
     */
    public static class DataBean extends HomeTurn {

        private String goods_id;

        public String getGoods_id() {
            return goods_id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}

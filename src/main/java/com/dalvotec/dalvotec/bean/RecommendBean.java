/*
 * Read-only holder of a recommendation response: a status code, a message kept in the field
 * spelled massage, and a list of items.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class RecommendBean {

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
     * Declares no fields of its own, so id, name, img and sell_price all come from ListInfo.
     */
    public static class DataBean extends ListInfo {

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getSell_price() {
            return sell_price;
        }
    }
}

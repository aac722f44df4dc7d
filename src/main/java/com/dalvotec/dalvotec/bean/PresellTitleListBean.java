/*
 * Holds a response with an int code, a massage string and a list of DataBean rows, each with a
 * name string; same shape as NavigationDateBean but a separate type.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class PresellTitleListBean {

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

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}

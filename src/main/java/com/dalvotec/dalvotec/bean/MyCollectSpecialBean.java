/*
 * Holds a response with an int code, a massage string and a list of DataBean rows carrying id,
 * name and img strings.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectSpecialBean {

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
     * Only the row type implements Serializable; the outer class does not, so single rows, not the
     * whole response, can go through Java serialization.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}

/*
 * Holds only a list of DataBean rows, each an id and name string pair; no code or massage field.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, while ProvinceBean itself is not.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

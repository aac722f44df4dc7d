/*
 * Read-only holder of a list of entries with no status code.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class ShoppingAreaDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when the response leaves it out rather than null.
         */
        private int is_show;

        public int getIs_show() {
            return is_show;
        }
    }
}

/*
 * Holds a list of DataBean entries, each carrying a sort string and a show flag.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class DeliveryAreaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String sort;
        /**
         * This is the only mutable field here; setShow lets a caller toggle it for each entry, and
         * it defaults to false.
         */
        private boolean show;

        public String getSort() {
            return sort;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}

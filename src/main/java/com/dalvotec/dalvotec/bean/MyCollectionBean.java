/*
 * Holds a response with an int code, a massage string and a list of DataBean rows, each naming a
 * goods item with image, goods_id and two prices.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectionBean {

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
     * Rows are Serializable on their own; the outer class is not.
     */
    public static class DataBean implements Serializable {

        private String img;
        /**
         * Both prices are strings, so comparing them needs parsing; as text "9.5" sorts after "10"
         * because '9' follows '1'.
         */
        private String market_price;
        private String name;
        private String sell_price;
        private String goods_id;

        public String getImg() {
            return img;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}

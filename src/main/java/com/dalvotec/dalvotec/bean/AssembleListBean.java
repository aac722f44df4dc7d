/*
 * Holds a massage string and a list of goods entries, each with ids, a name, two image strings,
 * two prices and a count, all kept as strings; there is no code field.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class AssembleListBean {

    private String massage;
    /**
     * Null rather than empty when never set, so callers check it before size() or iteration.
     */
    private List<DataBean> data;

    public String getMassage() {
        return massage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String collage_recomm;
        private String goods_id;
        private String goods_name;
        private String head_img;
        private String img;
        private String many_num;
        private String r_id;
        private String regiment_price;
        private String sell_price;

        public String getCollage_recomm() {
            return collage_recomm;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getImg() {
            return img;
        }

        public String getMany_num() {
            return many_num;
        }

        public String getR_id() {
            return r_id;
        }

        public String getRegiment_price() {
            return regiment_price;
        }

        public String getSell_price() {
            return sell_price;
        }
    }
}

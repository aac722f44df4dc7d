/*
 * Holds a list of DataBean tips, each with an int differ_num, a goods_name, an img, an rb_id and a
 * surplus_time string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class MineAssembleTipBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * differ_num is an int that defaults to zero; surplus_time stays text, so counting it down
         * needs parsing first.
         */
        private int differ_num;
        private String goods_name;
        private String img;
        private String rb_id;
        private String surplus_time;

        public int getDiffer_num() {
            return differ_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getRb_id() {
            return rb_id;
        }

        public String getSurplus_time() {
            return surplus_time;
        }
    }
}

/*
 * Holds one response: an int code, a massage string and a list of DataBean rows, each with a
 * differ_num count plus string ids, name, image and status. Nothing here assigns the fields, so
 * they stay at Java defaults unless filled reflectively.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class MyAssembleAllBean {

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

        /**
         * differ_num is the row's only int, so an absent value reads as 0, never null.
         */
        private int differ_num;
        private String goods_name;
        private String img;
        private String r_id;
        private String status;
        private String rb_id;
        private String order_id;

        public int getDiffer_num() {
            return differ_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg() {
            return img;
        }

        public String getR_id() {
            return r_id;
        }

        public String getStatus() {
            return status;
        }

        public String getRb_id() {
            return rb_id;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}

/*
 * Holds a code, a massage string, tax_id and tax_status, plus a list of DataBean rows. Each row
 * keeps its ids and amounts as strings and adds a checked flag. That flag is the only field with a
 * setter, so callers can mark rows while the rest stays as received. Both the outer class and
 * DataBean implement Serializable, so a full instance can go through Java serialization.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsArrayBean implements Serializable {

    private int code;
    private List<DataBean> data;
    private String massage;
    private String tax_id;
    private int tax_status;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public String getTax_id() {
        return tax_id;
    }

    public int getTax_status() {
        return tax_status;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String status;
        /**
         * Defaults to false for every row until setChecked is called; nothing in this class resets
         * it.
         */
        private boolean checked;
        private String order_no;
        private String img;
        /**
         * goods_array is a single string, not a list, so any items inside it must be parsed by the
         * caller.
         */
        private String goods_array;
        private String payable_amount;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getImg() {
            return img;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public String getPayable_amount() {
            return payable_amount;
        }
    }
}

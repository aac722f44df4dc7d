/*
 * Carries an int code, a massage string and a nested DataBean payload behind plain getters and
 * setters. The outer class and DataBean both implement Serializable, so an instance with its
 * payload can go through Java serialization. The nested DataBean has the same fields, types and
 * accessors as ExtractDispatchAreaBean.DataBean, yet the two are distinct types and cannot be
 * assigned to each other.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one follows the class shape, and changing fields
 * stops older serialized instances from being read back.
 */
public class MyApplayRefundBean implements Serializable {

    private int code;
    /**
     * DataBean must itself be Serializable, or serializing a non-null payload would throw
     * NotSerializableException.
     */
    private DataBean data;
    private String massage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All payload values except damage are Strings, so prices and counts must be parsed by the
     * caller.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String presell_no;
        private String price;
        private String goods_price;
        private String goods_array;
        private String goods_nums;
        private String is_send;
        private String is_nowsell;
        private String img;
        private String is_presell;
        private String goods_id;
        /**
         * Declared as Object, so serialization succeeds only if the stored value is null or itself
         * Serializable.
         */
        private Object damage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPresell_no() {
            return presell_no;
        }

        public void setPresell_no(String presell_no) {
            this.presell_no = presell_no;
        }

        public Object getDamage() {
            return damage;
        }

        public void setDamage(Object damage) {
            this.damage = damage;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getIs_presell() {
            return is_presell;
        }

        public void setIs_presell(String is_presell) {
            this.is_presell = is_presell;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getIs_nowsell() {
            return is_nowsell;
        }

        public void setIs_nowsell(String is_nowsell) {
            this.is_nowsell = is_nowsell;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public void setGoods_array(String goods_array) {
            this.goods_array = goods_array;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}

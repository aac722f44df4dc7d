/*
 * Wraps one nested DataBean that holds three string values; nothing in this class assigns them, so
 * they are only read through getters and stay null until filled from outside.
 */
package com.dalvotec.dalvotec.bean;

public class CorfimPassSeccessBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All three values are kept as strings, so a caller must parse them before doing any
         * arithmetic.
         */
        private String actually_refund;
        private String goods_number;
        private String use_point_money;

        public String getActually_refund() {
            return actually_refund;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getUse_point_money() {
            return use_point_money;
        }
    }
}

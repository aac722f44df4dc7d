/*
 * Wraps a CartinfoBean whose five values are fixed at construction; this class exposes no getters
 * or setters for them.
 */
package com.dalvotec.dalvotec.bean;

public class GoShopCartBean {

    public static class CartinfoBean {

        private int id;
        private int goods_id;
        private String type;
        private String status;
        private int count;

        /**
         * Arguments are stored as given, with no checks, so null strings are kept as null.
         */
        public CartinfoBean(int id, int goods_id, String type, String status, int count) {
            this.id = id;
            this.goods_id = goods_id;
            this.type = type;
            this.status = status;
            this.count = count;
        }
    }
}

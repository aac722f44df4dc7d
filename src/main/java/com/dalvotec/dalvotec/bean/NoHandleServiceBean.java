/*
 * Holds a response whose single DataBean carries one order's refund details beside its goods and
 * money fields, all strings; both the outer class and DataBean implement Serializable, so the
 * whole response can be written through Java serialization.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class NoHandleServiceBean implements Serializable {

    private int code;
    /**
     * A single object, not a list; null until filled.
     */
    private DataBean data;
    private String massage;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean implements Serializable {

        /**
         * coupon_money, goods_price, order_amount and use_point_money are independent strings;
         * nothing here derives one from another, and sums need parsing, since "12.5" plus "3" as
         * strings gives "12.53".
         */
        private String coupon_money;
        private String description;
        private String goods_number;
        private String goods_price;
        private String img;
        /**
         * is_getticket, is_nowsell and is_presell are strings rather than booleans, so flag checks
         * compare text.
         */
        private String is_getticket;
        private String is_nowsell;
        private String is_presell;
        private String name;
        private String order_amount;
        private String order_no;
        private String refund_reason;
        private String refund_type;
        /**
         * upload_img is held as one string, not a list.
         */
        private String upload_img;
        private String use_point_money;

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getDescription() {
            return description;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getImg() {
            return img;
        }

        public String getIs_getticket() {
            return is_getticket;
        }

        public String getIs_nowsell() {
            return is_nowsell;
        }

        public String getIs_presell() {
            return is_presell;
        }

        public String getName() {
            return name;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getUpload_img() {
            return upload_img;
        }

        public String getUse_point_money() {
            return use_point_money;
        }
    }
}

/*
 * Holds a code, a massage string and a list of order rows. Each DataBean row keeps twenty-four
 * values, all strings except the int is_remind, covering ids, statuses, goods, prices, payment and
 * timing. Only is_remind and orderType have setters, so callers can change those two per row while
 * everything else stays as received. DataBean implements Serializable but the outer class does
 * not, so single rows can go through Java serialization, but the list wrapper cannot.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MineAllOrdersBeans {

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

    public static class DataBean implements Serializable {

        private String c_id;
        private String c_status;
        /**
         * comment_ids is a single string rather than a list, so splitting it is left to callers.
         */
        private String comment_ids;
        private String d_id;
        private String distribution_status;
        /**
         * goods_array, goods_nums and goods_price are single strings, so any per-item values
         * inside them must be parsed.
         */
        private String goods_array;
        private String goods_id;
        private String goods_nums;
        private String goods_price;
        private String goods_status;
        private String id;
        private String img;
        private String is_app;
        private String is_getticket;
        /**
         * is_remind is the only int in the row and defaults to zero; setIs_remind overwrites it in
         * place.
         */
        private int is_remind;
        private String is_send;
        /**
         * orderType and order_type are two separate fields, and the setter below changes only
         * orderType, so the two can differ.
         */
        private String orderType;
        private String order_no;
        private String order_type;
        private String pay_type;
        private String payable_amount;
        private String status;
        /**
         * stockup_time is kept as raw text, so time arithmetic needs parsing first.
         */
        private String stockup_time;
        private String type;

        public String getC_id() {
            return c_id;
        }

        public String getC_status() {
            return c_status;
        }

        public String getComment_ids() {
            return comment_ids;
        }

        public String getD_id() {
            return d_id;
        }

        public String getDistribution_status() {
            return distribution_status;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIs_app() {
            return is_app;
        }

        public String getIs_getticket() {
            return is_getticket;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public String getIs_send() {
            return is_send;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPayable_amount() {
            return payable_amount;
        }

        public String getStatus() {
            return status;
        }

        public String getStockup_time() {
            return stockup_time;
        }

        public String getType() {
            return type;
        }
    }
}

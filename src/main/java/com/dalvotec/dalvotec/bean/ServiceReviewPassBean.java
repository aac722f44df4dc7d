/*
 * Read-only holder of one service record: a status code, a message and a single DataBean of flat
 * string fields. It shares many field names with RefundSellerPassBean but adds address, contact
 * and seller fields and drops the bank fields. Every value, including amounts and flags, is a
 * String that nothing here parses or checks. No setters exist, so fields the response lacks stay
 * null.
 */
package com.dalvotec.dalvotec.bean;

public class ServiceReviewPassBean {

    private int code;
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

    /**
     * A flat object, so address, order, goods and refund values sit side by side rather than in
     * nested parts.
     */
    public static class DataBean {

        /**
         * address, consignee, landline and telephone are independent strings, and any of them may
         * be null while the others are set.
         */
        private String address;
        /**
         * amount, coupon_money, goods_amount, order_amount, payable_amount and use_point_money are
         * strings, so arithmetic on them needs parsing first. For example, adding "5" and "3" as
         * text gives "53", not 8.
         */
        private String amount;
        private String channel;
        private String consignee;
        private String coupon_money;
        private String description;
        private String goods_amount;
        /**
         * A single string, not a list, so the caller parses any structure inside it.
         */
        private String goods_array;
        private String goods_number;
        /**
         * id and refund_id are separate fields, so code must pick the one its request needs.
         */
        private String id;
        private String img;
        /**
         * The is_ flags are strings, so tests compare them as text rather than as booleans.
         */
        private String is_getticket;
        private String is_nowsell;
        private String is_presell;
        private String landline;
        private String order_amount;
        private String order_no;
        private String payable_amount;
        private String refund_id;
        private String refund_only;
        private String refund_reason;
        private String refund_type;
        private String seller_id;
        private String seller_name;
        private String telephone;
        private String upload_img;
        private String use_point_money;
        private String yb;

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getChannel() {
            return channel;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getDescription() {
            return description;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getId() {
            return id;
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

        public String getLandline() {
            return landline;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPayable_amount() {
            return payable_amount;
        }

        public String getRefund_id() {
            return refund_id;
        }

        public String getRefund_only() {
            return refund_only;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUpload_img() {
            return upload_img;
        }

        public String getUse_point_money() {
            return use_point_money;
        }

        public String getYb() {
            return yb;
        }
    }
}

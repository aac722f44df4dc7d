/*
 * Read-only holder of one refund record: a status code, a message and a single DataBean of flat
 * fields. Every field in DataBean, amounts and flags included, is a String, and nothing here
 * converts or checks them. Callers therefore parse, compare and null-check values themselves. No
 * setters or constructors exist, so a field the response does not carry stays null.
 */
package com.dalvotec.dalvotec.bean;

public class RefundSellerPassBean {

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
     * One flat object rather than nested parts, so account, goods, order and logistics values all
     * sit side by side.
     */
    public static class DataBean {

        /**
         * account_number, bank_name and opening_bank are separate strings, and nothing checks that
         * they are set together.
         */
        private String account_number;
        /**
         * actually_refund, amount, coupon_money, goods_price, order_amount and use_point_money are
         * all strings, so comparing or summing them needs parsing first. For example, "10.5"
         * compared with "9" as text sorts before it.
         */
        private String actually_refund;
        private String amount;
        private String bank_name;
        private String company_name;
        private String coupon_money;
        private String delivery_number;
        private String description;
        private String fid;
        /**
         * A single string, not a list, so any structure inside it must be parsed by the caller.
         */
        private String goods_array;
        private String goods_number;
        private String goods_price;
        private String img;
        /**
         * is_bank and the other is_ fields are strings rather than booleans, so a check must
         * compare against the exact text the response sends.
         */
        private String is_bank;
        private String is_getticket;
        private String is_nowsell;
        private String is_presell;
        private String line_number;
        private String logistics_id;
        private String opening_bank;
        private String order_amount;
        private String order_no;
        private String refund_id;
        private String refund_only;
        private String refund_reason;
        private String refund_type;
        /**
         * One string even though several images might be meant, and any splitting is up to the
         * caller.
         */
        private String upload_img;
        private String use_point_money;

        public String getAccount_number() {
            return account_number;
        }

        public String getActually_refund() {
            return actually_refund;
        }

        public String getAmount() {
            return amount;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getDelivery_number() {
            return delivery_number;
        }

        public String getDescription() {
            return description;
        }

        public String getFid() {
            return fid;
        }

        public String getGoods_array() {
            return goods_array;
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

        public String getIs_bank() {
            return is_bank;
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

        public String getLine_number() {
            return line_number;
        }

        public String getLogistics_id() {
            return logistics_id;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_no() {
            return order_no;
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

        public String getUpload_img() {
            return upload_img;
        }

        public String getUse_point_money() {
            return use_point_money;
        }
    }
}

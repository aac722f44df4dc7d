/*
 * Holds a response whose single DataBean describes one order in flat string fields: recipient and
 * address parts, invoice and taxpayer details, money amounts, goods summary, status, payment and
 * times.
 */
package com.dalvotec.dalvotec.bean;

public class MyOrderDetailsBean {

    private int code;
    /**
     * A single object, not a list; null until filled, since no setter or constructor assigns it.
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

    public static class DataBean {

        /**
         * Every field, including amounts and times, is a String, so arithmetic, sorting or date
         * handling needs parsing first; as text "100.00" sorts before "99.50" because '1' precedes
         * '9'.
         */
        private String accept_mobile;
        private String accept_name;
        /**
         * adderss and address are separate fields with separate getters; they are not linked, so
         * each keeps its own value.
         */
        private String adderss;
        private String address;
        /**
         * The address is split across province_str, city_str, area_str, town_str and village_str;
         * nothing here joins them into one line.
         */
        private String area_str;
        private String bank_account;
        private String business;
        private String city_str;
        /**
         * corporate_name, tax_number, bank_account, open_bank, business, taxpayer, taxpayer_cert
         * and unit_name sit beside invoice_title and invoice_content as independent strings, with
         * no check on which are present.
         */
        private String corporate_name;
        /**
         * coupon_money, redbox_money and use_point_money are separate from goods_price and
         * order_amount; nothing here derives order_amount from them, so any relation between them
         * is not enforced by this class.
         */
        private String coupon_money;
        private String create_time;
        private String delivery_id;
        /**
         * goods_array is held as a single string, not a list, so any structure inside it needs
         * parsing by the reader.
         */
        private String goods_array;
        private String goods_nums;
        private String goods_price;
        private String id;
        private String img;
        private String invoice;
        private String invoice_content;
        private String invoice_status;
        private String invoice_title;
        /**
         * moibel and accept_mobile are distinct fields with distinct getters.
         */
        private String moibel;
        private String open_bank;
        private String order_amount;
        private String order_no;
        private String pay_time;
        private String pay_type;
        private String province_str;
        private String redbox_money;
        /**
         * status, invoice_status and type are plain strings; their values are not restricted here.
         */
        private String status;
        private String tax_number;
        private String taxpayer;
        private String taxpayer_cert;
        private String town_str;
        private String type;
        private String unit_name;
        private String use_point_money;
        private String user_name;
        private String village_str;

        public String getAccept_mobile() {
            return accept_mobile;
        }

        public String getAccept_name() {
            return accept_name;
        }

        public String getAdderss() {
            return adderss;
        }

        public String getAddress() {
            return address;
        }

        public String getArea_str() {
            return area_str;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getBusiness() {
            return business;
        }

        public String getCity_str() {
            return city_str;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getInvoice() {
            return invoice;
        }

        public String getInvoice_content() {
            return invoice_content;
        }

        public String getInvoice_status() {
            return invoice_status;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getMoibel() {
            return moibel;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getProvince_str() {
            return province_str;
        }

        public String getRedbox_money() {
            return redbox_money;
        }

        public String getStatus() {
            return status;
        }

        public String getTax_number() {
            return tax_number;
        }

        public String getTaxpayer() {
            return taxpayer;
        }

        public String getTaxpayer_cert() {
            return taxpayer_cert;
        }

        public String getTown_str() {
            return town_str;
        }

        public String getType() {
            return type;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getUse_point_money() {
            return use_point_money;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVillage_str() {
            return village_str;
        }
    }
}

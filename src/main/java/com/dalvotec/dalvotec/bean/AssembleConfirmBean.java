/*
 * Holds a reply's code, an address of type ConfirmOrder.AddressBean and a DataBean of goods
 * details, prices and totals. It does not implement Serializable, so unlike AssembleGoPayBean it
 * cannot be put in an Intent as a Serializable extra.
 */
package com.dalvotec.dalvotec.bean;

public class AssembleConfirmBean {

    private ConfirmOrder.AddressBean addresslist;
    private int code;
    private DataBean data;

    public ConfirmOrder.AddressBean getAddresslist() {
        return addresslist;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String goods_img;
        private String goods_name;
        private String goods_num;
        /**
         * is_exist is the only int in DataBean; every price, count and total is a string and must
         * be parsed before any sum or comparison by value.
         */
        private int is_exist;
        private String regiment_data;
        private String regiment_price;
        private String sell_price;
        private String spare_price;
        private String total_sum;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public int getIs_exist() {
            return is_exist;
        }

        public String getRegiment_data() {
            return regiment_data;
        }

        public String getRegiment_price() {
            return regiment_price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getSpare_price() {
            return spare_price;
        }

        public String getTotal_sum() {
            return total_sum;
        }
    }
}

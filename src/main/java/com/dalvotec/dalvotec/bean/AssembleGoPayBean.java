/*
 * Serializable holder of a reply's code and a DataBean combining a delivery address, one goods
 * record, an order amount and a payment record. The address is a ConfirmOrder.AddressBean, which
 * also implements Serializable, so the whole object can be written as one graph without
 * NotSerializableException.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class AssembleGoPayBean implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ConfirmOrder.AddressBean adderss_data;
        private GoodsArrBean goods_arr;
        /**
         * order_amount is a string and needs parsing before any arithmetic.
         */
        private String order_amount;
        private PayDataBean pay_data;

        public ConfirmOrder.AddressBean getAdderss_data() {
            return adderss_data;
        }

        /**
         * goods_arr is a single object, not a list, so there is no indexing or iteration over it.
         */
        public GoodsArrBean getGoods_arr() {
            return goods_arr;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public PayDataBean getPay_data() {
            return pay_data;
        }

        public static class GoodsArrBean implements Serializable {

            private String goods_img;
            private String goods_name;
            /**
             * is_exist is an int flag while the prices and spell_num are strings.
             */
            private int is_exist;
            private String regiment_price;
            private String sell_price;
            private String spell_num;

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getIs_exist() {
                return is_exist;
            }

            public String getRegiment_price() {
                return regiment_price;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSpell_num() {
                return spell_num;
            }
        }

        public static class PayDataBean implements Serializable {

            private String order_id;
            private String order_number;
            /**
             * pay_id is a string here but an int in AssembleConfirmSunbmitBean.DataBean, so moving
             * a value between them needs conversion.
             */
            private String pay_id;
            private String r_id;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getPay_id() {
                return pay_id;
            }

            public String getR_id() {
                return r_id;
            }
        }
    }
}

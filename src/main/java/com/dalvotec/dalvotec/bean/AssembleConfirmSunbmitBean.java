/*
 * Holds a submit reply's code and massage plus a DataBean with order id, order number, pay_id and
 * r_id.
 */
package com.dalvotec.dalvotec.bean;

public class AssembleConfirmSunbmitBean {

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

    public static class DataBean {

        private String order_id;
        private String order_number;
        /**
         * pay_id is an int here, while AssembleGoPayBean.PayDataBean keeps pay_id as a string, so
         * values moving between the two need converting.
         */
        private int pay_id;
        private String r_id;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public int getPay_id() {
            return pay_id;
        }

        public String getR_id() {
            return r_id;
        }
    }
}

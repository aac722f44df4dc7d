/*
 * Shares ShoppingCartSendBean's shape: top-level code, count, sum and allChecked, plus groups that
 * each hold a seller id, a seller name, a checked flag and a goods list. count, sum and the
 * checked flags have setters, so they can be changed after the object is filled, while code and
 * data cannot.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class ShoppingCartSelfBean {

    private int code;
    private int count;
    /**
     * Unlike ShoppingCartSendBean.DataBeanX, this group type does not implement Serializable,
     * though its goods entries inherit Serializable from their parent.
     */
    private List<DataBeanX> data;
    private double sum;
    private boolean allChecked;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public static class DataBeanX {

        private List<GoodsDataBean> goods_data;
        private String seller_id;
        private String seller_name;
        private boolean checked;

        public List<GoodsDataBean> getGoods_data() {
            return goods_data;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Inherits every goods field and setter from the send bean's goods type and adds buy_two,
         * so it can be passed wherever that type is expected.
         */
        public static class GoodsDataBean extends ShoppingCartSendBean.DataBeanX.GoodsDataBean {

            private String buy_two;

            public String getBuy_two() {
                return buy_two;
            }
        }
    }
}

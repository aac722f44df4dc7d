/*
 * Holds a shopping cart: top-level code, item count, price sum and an all-checked flag, with
 * groups that each hold a seller id, a seller name, a checked flag and a goods list. count, sum,
 * checked and first are the only writable values, so selection state and totals can be changed on
 * the held objects while the loaded goods stay fixed. Nothing here keeps the group flags,
 * allChecked, count or sum consistent with the goods entries. Any code that flips one checked flag
 * must update the others itself.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartSendBean {

    private int code;
    private int count;
    private List<DataBeanX> data;
    /**
     * A double, so a total built from prices can carry rounding error. For example, 0.1 + 0.2
     * gives 0.30000000000000004, and display code should round it.
     */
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

    /**
     * Serializable, so Java serialization writes its goods_data list too. That only works if the
     * concrete list class is serializable.
     */
    public static class DataBeanX implements Serializable {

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
         * Serializable and non-final, so ShoppingCartSelfBean's goods type extends it and inherits
         * every field below.
         */
        public static class GoodsDataBean implements Serializable {

            /**
             * count is an int while store_nums is a String, so checking a count against stock
             * needs store_nums parsed first.
             */
            private int count;
            private int goods_id;
            private int id;
            private String img;
            private String is_activity;
            private String is_del;
            private String name;
            private String sell_price;
            private String seller_id;
            private String status;
            private String store_nums;
            private String type;
            /**
             * checked and first are not set from the fields' declarations and default to false.
             * Only their setters change them.
             */
            private boolean checked;
            private boolean first;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getIs_activity() {
                return is_activity;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getName() {
                return name;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public String getStatus() {
                return status;
            }

            public String getStore_nums() {
                return store_nums;
            }

            public String getType() {
                return type;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }
        }
    }
}

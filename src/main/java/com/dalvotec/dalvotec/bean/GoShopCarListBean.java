/*
 * Holds one response-shaped record: a code and a message, balance, coupon, point and
 * goods_total_sum strings, a double final_sum, an address, a distribution, two untyped invoice
 * fields, a wtype string and a list of DataBean line items. The outer class, DataBean and
 * DistributionBean implement Serializable. Java serialization of a whole instance therefore also
 * needs the runtime objects in added_invoice, invoice and address to be serializable, or writing
 * fails with NotSerializableException. Every field is read through getters only, and any
 * unassigned object or list stays null.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class GoShopCarListBean implements Serializable {

    /**
     * This field is typed as Object, so its runtime shape is whatever was stored; callers must
     * check and cast it before use.
     */
    private Object added_invoice;
    private AddressBean address;
    private String balance;
    private int code;
    private String coupon;
    private List<DataBean> data;
    private DistributionBean distribution;
    /**
     * final_sum is the only double among these values; the other amounts are strings, so combining
     * them requires parsing first.
     */
    private double final_sum;
    private String goods_total_sum;
    private Object invoice;
    private String message;
    private String point;
    private String wtype;

    public Object getAdded_invoice() {
        return added_invoice;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public int getCode() {
        return code;
    }

    public String getCoupon() {
        return coupon;
    }

    public List<DataBean> getData() {
        return data;
    }

    public DistributionBean getDistribution() {
        return distribution;
    }

    public double getFinal_sum() {
        return final_sum;
    }

    public String getGoods_total_sum() {
        return goods_total_sum;
    }

    public Object getInvoice() {
        return invoice;
    }

    public String getMessage() {
        return message;
    }

    public String getPoint() {
        return point;
    }

    public String getWtype() {
        return wtype;
    }

    /**
     * Adds nothing to ConfirmOrder.AddressBean and gives this class its own nested address type.
     */
    public static class AddressBean extends ConfirmOrder.AddressBean {
    }

    public static class DataBean implements Serializable {

        private String buy_two;
        private String count;
        private String img;
        private String is_activity;
        private String is_activity_goods;
        /**
         * is_show is an int that defaults to zero, while the other flags in this row are strings
         * compared as text.
         */
        private int is_show;
        private String name;
        private String sell_price;

        public String getBuy_two() {
            return buy_two;
        }

        public String getCount() {
            return count;
        }

        public String getImg() {
            return img;
        }

        public String getIs_activity() {
            return is_activity;
        }

        public String getIs_activity_goods() {
            return is_activity_goods;
        }

        public int getIs_show() {
            return is_show;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }
    }

    public static class DistributionBean implements Serializable {

        /**
         * A distribution carries only this id string.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}

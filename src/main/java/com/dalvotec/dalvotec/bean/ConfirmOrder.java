/*
 * Holds a reply with code and massage, balance, coupon and point strings, an address, a
 * distribution id, one goods record and two invoice values of unfixed type. Only the two invoice
 * fields and the AddressBean fields have setters, so those are the parts callers may change after
 * the object is built. AddressBean is the only Serializable type here and is shared by
 * AssembleConfirmBean and AssembleGoPayBean; its toString renders it as JSON with Gson.
 */
package com.dalvotec.dalvotec.bean;

import com.google.gson.Gson;
import java.io.Serializable;

public class ConfirmOrder {

    /**
     * Declared as Object, so its runtime type depends on how the instance was filled; check it
     * with instanceof before casting.
     */
    private Object added_invoice;
    private AddressBean address;
    /**
     * balance, coupon and point are strings and need parsing before any arithmetic.
     */
    private String balance;
    private int code;
    private String coupon;
    private DistributionBean distribution;
    private GoodsDataBean goodsData;
    private Object invoice;
    private String massage;
    private String point;

    public Object getAdded_invoice() {
        return added_invoice;
    }

    public void setAdded_invoice(Object added_invoice) {
        this.added_invoice = added_invoice;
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

    public DistributionBean getDistribution() {
        return distribution;
    }

    public GoodsDataBean getGoodsData() {
        return goodsData;
    }

    public Object getInvoice() {
        return invoice;
    }

    public void setInvoice(Object invoice) {
        this.invoice = invoice;
    }

    public String getMassage() {
        return massage;
    }

    public String getPoint() {
        return point;
    }

    /**
     * Must stay Serializable: AssembleGoPayBean.DataBean holds one and is itself Serializable, so
     * dropping it would make writing that object throw NotSerializableException.
     */
    public static class AddressBean implements Serializable {

        private String accept_name;
        private String address;
        private String id;
        private String mobile;

        public String getAccept_name() {
            return accept_name;
        }

        public void setAccept_name(String accept_name) {
            this.accept_name = accept_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public String toString() {
            // Builds a new Gson per call and writes the four fields as JSON; Gson skips null
            // fields by default, so with only id "5" set the result is {"id":"5"}.
            return new Gson().toJson(this);
        }
    }

    public static class DistributionBean {

        private String id;

        public String getId() {
            return id;
        }
    }

    public static class GoodsDataBean {

        private String buy_two;
        private String count;
        private String img;
        private String is_activity;
        private String is_activity_goods;
        private int is_exist;
        private String name;
        private String sell_price;
        /**
         * sum is the only double here; count and sell_price are strings, so mixing them in
         * arithmetic needs parsing first.
         */
        private double sum;
        private String true_name;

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

        public int getIs_exist() {
            return is_exist;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public double getSum() {
            return sum;
        }

        public String getTrue_name() {
            return true_name;
        }
    }
}

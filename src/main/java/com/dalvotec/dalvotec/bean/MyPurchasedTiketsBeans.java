/*
 * Holds a response with an int code, a massage string and a list of Serializable DataBean rows
 * describing tickets with owner, goods, price and presell details; MyReceivedTicketBean reuses the
 * row type by extending it.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyPurchasedTiketsBeans {

    private int code;
    private List<DataBean> data;
    private String massage;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean implements Serializable {

        private String add_time;
        private String goods_array;
        private String goods_id;
        private String headimgurl;
        private String id;
        private String img;
        /**
         * is_nowsell and is_show are strings, not booleans, so a flag test compares text rather
         * than reading true or false.
         */
        private String is_nowsell;
        private String is_show;
        private String nickname;
        private String phone;
        private String presell_no;
        private String presell_pass;
        private String price;
        private String status;
        /**
         * checked is the only boolean; no method in this class assigns it, so it starts false, and
         * subclasses cannot set it since the field is private.
         */
        private boolean checked;

        public String getAdd_time() {
            return add_time;
        }

        public String getGoods_array() {
            return goods_array;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIs_nowsell() {
            return is_nowsell;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The only setter in the class, so phone is the one field a caller can change after a row
         * exists; subclass rows get it too.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPresell_no() {
            return presell_no;
        }

        public String getPresell_pass() {
            return presell_pass;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}

/*
 * Carries an int code, a massage string and a List of DataBean entries, each holding five Strings
 * and one int flag, is_flg. Getters and setters pass values through unchanged, so getData returns
 * the same list that was set, and changes made to it show through this object.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyFocousBeanList implements Serializable {

    private int code;
    private String massage;
    /**
     * Serializes with this object only if the runtime List and each of its elements are
     * Serializable; DataBean is, and a null list also serializes.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMassage() {
        return massage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String fid;
        private String true_name;
        private String seller_name;
        private String seller_img;
        /**
         * The only non-String field of DataBean; it defaults to 0 until set.
         */
        private int is_flg;
        private String id;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getSeller_img() {
            return seller_img;
        }

        public void setSeller_img(String seller_img) {
            this.seller_img = seller_img;
        }

        public int getIs_flg() {
            return is_flg;
        }

        public void setIs_flg(int is_flg) {
            this.is_flg = is_flg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

/*
 * Holds a code, a massage string and a list of address rows. Each DataBean keeps address,
 * detailed, id, mobile and username strings. All of them except detailed have setters, so a row
 * can be edited in place after it is read.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyAddressList {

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

    /**
     * DataBean is Serializable while the outer list wrapper is not, so single rows, rather than
     * the whole response, can go through Java serialization.
     */
    public static class DataBean implements Serializable {

        private String address;
        /**
         * detailed has no setter, so edits to a row leave it as first stored.
         */
        private String detailed;
        private String id;
        private String mobile;
        private String username;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailed() {
            return detailed;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}

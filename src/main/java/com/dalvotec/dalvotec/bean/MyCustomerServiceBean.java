/*
 * Holds a response with an int code, a massage string and a list of DataBean rows, each with img,
 * order_no, name and sell_price strings.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyCustomerServiceBean {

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
     * Serializable, unlike the outer class, so single rows can be passed through Java
     * serialization.
     */
    public static class DataBean implements Serializable {

        private String img;
        private String order_no;
        private String name;
        private String sell_price;

        public String getImg() {
            return img;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getName() {
            return name;
        }

        public String getSell_price() {
            return sell_price;
        }
    }
}

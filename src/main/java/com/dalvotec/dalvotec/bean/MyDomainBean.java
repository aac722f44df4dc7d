/*
 * Like MyBalanceDetailsList but with an extra coupon string beside code, data and massage.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class MyDomainBean {

    private int code;
    private String coupon;
    private List<DataBean> data;
    private String massage;

    public int getCode() {
        return code;
    }

    public String getCoupon() {
        return coupon;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    /**
     * Adds nothing; rows expose the inherited note, amount and time getters.
     */
    public static class DataBean extends MyBalanceDetailsList.DataBean {
    }
}

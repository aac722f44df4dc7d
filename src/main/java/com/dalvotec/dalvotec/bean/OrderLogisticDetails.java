/*
 * Holds a response whose single DataBean carries only a list of
 * MyLogisticBean.DataBean.LogisticsBean entries, reusing that type instead of declaring its own.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class OrderLogisticDetails {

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

        /**
         * Changing LogisticsBean's fields changes this list's entries too.
         */
        private List<MyLogisticBean.DataBean.LogisticsBean> logistics;

        public List<MyLogisticBean.DataBean.LogisticsBean> getLogistics() {
            return logistics;
        }
    }
}

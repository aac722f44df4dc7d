/*
 * Holds a code, a massage string and a list of DataBean entries, each pairing a freight_name with
 * a freight_type string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class LogisticsDateBean {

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

    public static class DataBean {

        private String freight_name;
        /**
         * freight_type is text, not a number, so callers must compare it with equals.
         */
        private String freight_type;

        public String getFreight_name() {
            return freight_name;
        }

        public String getFreight_type() {
            return freight_type;
        }
    }
}

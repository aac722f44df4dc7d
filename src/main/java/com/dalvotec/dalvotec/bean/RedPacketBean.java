package com.dalvotec.dalvotec.bean;

import java.util.List;

/**
 * Read-only holder of a response code and a list of entries.
 */
public class RedPacketBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry keeps amount and id as strings, so callers must parse amount before doing
     * arithmetic.
     */
    public static class DataBean {

        private String amount;
        private String id;

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }
    }
}

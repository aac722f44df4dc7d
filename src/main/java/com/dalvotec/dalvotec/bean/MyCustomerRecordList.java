/*
 * Holds a response with an int code, a massage string and a list of Serializable DataBean rows,
 * each with ids, an order number and three separate status strings.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;
import java.util.List;

public class MyCustomerRecordList {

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

        /**
         * audit_status, review_status and status are independent fields; nothing here ties one to
         * another, so each must be read on its own.
         */
        private String audit_status;
        private String id;
        private String order_id;
        private String order_no;
        private String review_status;
        private String status;

        public String getAudit_status() {
            return audit_status;
        }

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getReview_status() {
            return review_status;
        }

        public String getStatus() {
            return status;
        }
    }
}

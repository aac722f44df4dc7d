/*
 * Read-only holder of a code, a message and a data object built on AddedInvoice.
 */
package com.dalvotec.dalvotec.bean;

public class TaxValueInfo {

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

    public static class DataBean extends AddedInvoice {

        /**
         * Reads the parent's value as an Object and calls toString only when it is not null, so a
         * missing remark gives null without throwing.
         */
        @Override
        public String getBack_user_remarks() {
            Object remarks = super.getBack_user_remarks();
            return remarks == null ? null : remarks.toString();
        }
    }
}

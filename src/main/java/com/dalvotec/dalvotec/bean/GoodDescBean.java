/*
 * Holds a code, massage and is_coll strings, and a DataBean with a name and a presell_end_time.
 */
package com.dalvotec.dalvotec.bean;

public class GoodDescBean {

    private int code;
    private DataBean data;
    /**
     * is_coll is kept as a string rather than a boolean, so callers must compare its text.
     */
    private String is_coll;
    private String massage;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getIs_coll() {
        return is_coll;
    }

    public String getMassage() {
        return massage;
    }

    public static class DataBean {

        private String name;
        /**
         * presell_end_time stays a raw string, so any time arithmetic needs parsing first.
         */
        private String presell_end_time;

        public String getName() {
            return name;
        }

        public String getPresell_end_time() {
            return presell_end_time;
        }
    }
}

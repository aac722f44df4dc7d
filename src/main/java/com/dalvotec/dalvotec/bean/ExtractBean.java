/*
 * Holds a code, an immediate integer, massage and price strings, and a DataBean that adds getters
 * over fields it inherits from Extract.
 */
package com.dalvotec.dalvotec.bean;

public class ExtractBean {

    private int code;
    private DataBean data;
    private int immediate;
    private String massage;
    private String price;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getImmediate() {
        return immediate;
    }

    public String getMassage() {
        return massage;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The id and presell_no fields are declared in Extract, not here; these getters only expose
     * the inherited values.
     */
    public static class DataBean extends Extract {

        public String getId() {
            return id;
        }

        public String getPresell_no() {
            return presell_no;
        }
    }
}

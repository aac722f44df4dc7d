/*
 * Holds a four-value response, an int code plus three Strings, behind plain accessors. It is
 * Serializable, so the whole object can go through Java serialization.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class AppMsg implements Serializable {


    /**
     * code : 0
     * vison_code : 3
     * vison_name : 1.0.3
     */

    private int code;
    /**
     * Both version values are Strings. A dotted value like 1.0.3 is not a single number, so any
     * ordering needs parsing by the caller.
     */
    private String vison_code;
    private String vison_name;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVison_code() {
        return vison_code;
    }

    public void setVison_code(String vison_code) {
        this.vison_code = vison_code;
    }

    public String getVison_name() {
        return vison_name;
    }

    public void setVison_name(String vison_name) {
        this.vison_name = vison_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

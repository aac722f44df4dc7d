/*
 * Holds a code, a message and a list of DataBean entries.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class LocationSecondCity {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reuses ProvinceBean.DataBean unchanged as the element type of this list.
     */
    public static class DataBean extends ProvinceBean.DataBean {
    }
}

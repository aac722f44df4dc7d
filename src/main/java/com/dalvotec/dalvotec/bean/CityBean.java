/*
 * Holds a DataBean list; its DataBean extends ProvinceBean.DataBean without adding members.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class CityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ProvinceBean.DataBean {
    }
}

/*
 * Holds a code and a DataBean list; DataBean adds nothing to RecommendBean.DataBean, so entries
 * carry only inherited members.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class CartRecoGodsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends RecommendBean.DataBean {
    }
}

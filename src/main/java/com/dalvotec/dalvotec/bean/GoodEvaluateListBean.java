/*
 * Holds a code, massage, good_point and num strings, and a list of DataBean items.
 */
package com.dalvotec.dalvotec.bean;

import java.util.List;

public class GoodEvaluateListBean {

    private int code;
    private List<DataBean> data;
    private String good_point;
    private String massage;
    private String num;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getGood_point() {
        return good_point;
    }

    public String getMassage() {
        return massage;
    }

    public String getNum() {
        return num;
    }

    /**
     * Inherits every field and getter from AssembleDetailBean.RetCommentDataBean.ComDataBean and
     * adds none, so each list item has exactly that type's shape.
     */
    public static class DataBean extends AssembleDetailBean.RetCommentDataBean.ComDataBean {
    }
}

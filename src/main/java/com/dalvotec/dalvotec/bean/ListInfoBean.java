/*
 * Exposes public code, data and massage fields; getters exist only for code and data, and code is
 * a string here.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;

public class ListInfoBean {

    public String code;
    public ArrayList<ListInfo> data;
    public String massage;

    public String getCode() {
        return code;
    }

    public ArrayList<ListInfo> getData() {
        return data;
    }
}

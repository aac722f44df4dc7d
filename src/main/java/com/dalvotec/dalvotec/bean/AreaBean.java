/*
 * Maps each string key to a list of AreaListBean entries, beside a massage string; get on an
 * absent key returns null.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaBean {

    private HashMap<String, ArrayList<AreaListBean>> data;
    private String massage;

    public HashMap<String, ArrayList<AreaListBean>> getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }
}

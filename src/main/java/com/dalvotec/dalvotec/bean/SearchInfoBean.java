/*
 * Wraps a String code, an ArrayList of SearchInfo and a massage string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;

public class SearchInfoBean {
    public String code;
    public ArrayList<SearchInfo> data;
    public String massage;
}

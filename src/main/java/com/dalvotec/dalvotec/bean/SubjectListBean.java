/*
 * Wraps a String code, an ArrayList of SubjectList and a massage string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;

public class SubjectListBean {

    public String code;
    public ArrayList<SubjectList> data;
    public String massage;
}

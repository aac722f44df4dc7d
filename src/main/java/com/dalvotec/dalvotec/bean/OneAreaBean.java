/*
 * Wraps a massage string, a String code and an ArrayList of OneArea.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;

public class OneAreaBean {

    public String massage;
    public String code;
    public ArrayList<OneArea> data;
}

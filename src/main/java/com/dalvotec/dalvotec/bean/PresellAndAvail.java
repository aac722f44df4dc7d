/*
 * Wraps a String code, an ArrayList of PreAvailInfo and a massage string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;

public class PresellAndAvail {

    public String code;
    public ArrayList<PreAvailInfo> data;
    public String massage;
}

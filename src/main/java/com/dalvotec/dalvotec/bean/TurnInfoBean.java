/*
 * Wraps a String code, an ArrayList of TurnInfo and a massage string.
 */
package com.dalvotec.dalvotec.bean;

import java.util.ArrayList;

public class TurnInfoBean {

    public String code;
    public ArrayList<TurnInfo> data;
    public String massage;
}

/*
 * Plain holder of an int code, a massage string and a pid.
 */
package com.dalvotec.dalvotec.bean;

public class CheckCoupon {
    public int code;
    public String massage;
    public String pid;
}

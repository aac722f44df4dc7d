/*
 * Pairs a name with a float price, which defaults to 0.
 */
package com.dalvotec.dalvotec.bean;

public class GoodsInfo {

    public String name;
    public float price;
}

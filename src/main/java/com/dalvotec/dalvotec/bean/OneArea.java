/*
 * Plain holder of five public Strings, with sell_price kept as text.
 */
package com.dalvotec.dalvotec.bean;

public class OneArea {

    public String img;
    public String id;
    public String goods_id;
    public String sell_price;
    public String name;
}

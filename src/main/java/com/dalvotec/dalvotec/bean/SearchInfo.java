/*
 * Plain holder of six public Strings, prices and sale included.
 */
package com.dalvotec.dalvotec.bean;

public class SearchInfo {

    public String id;
    public String sale;
    public String name;
    public String sell_price;
    public String market_price;
    public String img;
}

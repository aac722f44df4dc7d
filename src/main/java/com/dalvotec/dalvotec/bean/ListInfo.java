/*
 * Serializable holder of eighteen public String fields; prices, distance, grade and times are all
 * Strings, so callers parse them before comparing or doing arithmetic.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class ListInfo implements Serializable {

    public String name;
    public String distance;
    public String market_price;
    public String original_price;
    public String grade;
    public String id;
    public String img;
    public String sell_price;
    public String presell_end_time;
    public String sale;
    public String merchant_recom;
    public String is_activity;
    public String buy_two;
    public String comments;
    public String is_nowsell;
    public String is_presell;
    public String presell_price;
    public String spec_array;
}

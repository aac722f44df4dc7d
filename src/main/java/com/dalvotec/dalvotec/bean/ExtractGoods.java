/*
 * Serializable holder of twenty-three public String fields with no behaviour of its own;
 * numeric-looking values such as sell_price and store_nums are Strings too.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class ExtractGoods implements Serializable{

    public String goods_no;
    public String img;
    /**
     * Starts as an empty string, whereas every other field starts null until assigned.
     */
    public String name = "";
    public String true_name;
    public String id;
    public String is_nowsell;
    public String sale;
    public String mobile;
    public String spec_str;
    public String sell_price;
    public String presell_no;
    public String phone;
    public String is_presell;
    public String status;
    public String mobiles;
    public String presell_end_time;
    public String presell_begin_time;
    public String market_price;
    public String store_nums;
    public String visit;
    public String comments;
    public String pid;
    public String presell_pass;
}

/*
 * Wraps a String code, a massage string and one ExtractGoods as data.
 */
package com.dalvotec.dalvotec.bean;

public class ExtractGoodsBean {

    public String code;
    public ExtractGoods data;
    public String massage;
}

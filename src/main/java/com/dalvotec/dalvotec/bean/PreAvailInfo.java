/*
 * Plain holder of three public Strings: content, goods_id and id.
 */
package com.dalvotec.dalvotec.bean;

public class PreAvailInfo {

    public String content;
    public String goods_id;
    public String id;
}

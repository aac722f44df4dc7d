/*
 * Serializable holder of three public String fields: presell_no, goods_id and id.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class Extract implements Serializable{

    public String presell_no;
    public String goods_id;
    public String id;
}

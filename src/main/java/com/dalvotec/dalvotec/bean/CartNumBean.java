/*
 * Serializable holder of four ints, code, data, sr_num and zy_num, each 0 when not set, so it can
 * travel as a Serializable extra.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class CartNumBean implements Serializable {

    private int code;
    private int data;
    private int sr_num;
    private int zy_num;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public int getSr_num() {
        return sr_num;
    }

    public int getZy_num() {
        return zy_num;
    }
}

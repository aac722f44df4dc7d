/*
 * Holds only an integer code, 0 when not set.
 */
package com.dalvotec.dalvotec.bean;

public class CarftDeleteBean {

    private int code;

    public int getCode() {
        return code;
    }
}

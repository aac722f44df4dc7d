/*
 * Holds only an integer code; nothing else of the reply is kept.
 */
package com.dalvotec.dalvotec.bean;

public class AssembleModifyPayBean {

    private int code;

    public int getCode() {
        return code;
    }
}

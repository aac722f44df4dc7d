/*
 * Holds one name string, exposed through a getter only.
 */
package com.dalvotec.dalvotec.bean;

public class GoodArrayBean {

    private String name;

    public String getName() {
        return name;
    }
}

/*
 * A Serializable holder for one name string, exposed through a getter only.
 */
package com.dalvotec.dalvotec.bean;

import java.io.Serializable;

public class GoodsArray implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}

/*
 * Holds one public flag, isCheck, set by the constructor and freely changed afterwards.
 */
package com.dalvotec.dalvotec.bean;

public class BuyCoupon {
    public boolean isCheck;

    public BuyCoupon(boolean isCheck) {
        this.isCheck = isCheck;
    }
}

package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Gift-coupon tabs: bought coupons, then received ones, in the order they are added.
 */
public class CouponTabAdapter extends MyTabAdapter {
    public CouponTabAdapter(FragmentManager fm) {
        super(fm, "购买的礼包券", "收到的礼包券");
    }
}

/*
 * A MyTabAdapter fixed to two tab titles, given in this order.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.FragmentManager;

public class WithdrawTabAdapter extends MyTabAdapter {

    public WithdrawTabAdapter(FragmentManager fm) {
        super(fm, "申请提现", "提现记录");
    }
}

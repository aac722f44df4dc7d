/*
 * Gives the tab host its title and a two-page adapter, first the recharge form and then the
 * recharge records, passing the label array in the same order as the fragments.
 */
package com.dalvotec.dalvotec.activity;

import android.support.v4.view.PagerAdapter;

import com.dalvotec.dalvotec.fragment.RechargeOnlineFragment;
import com.dalvotec.dalvotec.fragment.RechargeRecordFragment;

/**
 * 在线充值: the recharge form and the recharge records.
 */
public class RechargeOnlineActivity extends TabHostActivity {
    @Override
    protected String getTitleText() {
        return "在线充值";
    }

    @Override
    protected PagerAdapter createAdapter() {
        return pages(new String[]{"在线充值", "充值记录"}, new RechargeOnlineFragment(), new RechargeRecordFragment());
    }
}

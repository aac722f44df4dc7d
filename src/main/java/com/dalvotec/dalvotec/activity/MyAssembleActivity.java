/*
 * Builds the group-buy screen on TabHostActivity by supplying its title and a pager adapter with
 * five tabs that split orders by state.
 */
package com.dalvotec.dalvotec.activity;

import android.support.v4.view.PagerAdapter;

import com.dalvotec.dalvotec.fragment.AllAssembleFragment;
import com.dalvotec.dalvotec.fragment.FareAssembleFragment;
import com.dalvotec.dalvotec.fragment.FinishAssembleFragment;
import com.dalvotec.dalvotec.fragment.NoAssembleFragment;
import com.dalvotec.dalvotec.fragment.PayAssembleFragment;

/**
 * 我的拼团: the group-buy orders of the user, all and by state.
 */
public class MyAssembleActivity extends TabHostActivity {
    @Override
    protected String getTitleText() {
        return "我的拼团";
    }

    @Override
    protected PagerAdapter createAdapter() {
        // The titles read all, awaiting payment, in progress, succeeded and failed. Five titles
        // and five fragments are passed, listed in the same order, so add or move a tab in both
        // lists together.
        return pages(new String[]{"全部", "待付款", "拼团中", "拼团成功", "拼团失败"},
                new AllAssembleFragment(), new PayAssembleFragment(), new FareAssembleFragment(),
                new FinishAssembleFragment(), new NoAssembleFragment());
    }
}

/*
 * Builds an after-sale screen titled 售后服务 by overriding two hooks of TabHostActivity: the title
 * text and a pager adapter. The adapter holds the apply fragment first and the apply-record
 * fragment second, so page order follows the order of the addFragment calls.
 */
package com.dalvotec.dalvotec.activity;

import android.support.v4.view.PagerAdapter;

import com.dalvotec.dalvotec.adapter.AfterServiceTabAdapter;
import com.dalvotec.dalvotec.fragment.AfterSaleApplyFragment;
import com.dalvotec.dalvotec.fragment.AfterSaleApplyRecordFragment;

/**
 * 售后服务: orders that can get after-sale service, and the records of the requests made.
 */
public class AfterSaleServiceActivity extends TabHostActivity {
    @Override
    protected String getTitleText() {
        return "售后服务";
    }

    @Override
    protected PagerAdapter createAdapter() {
        AfterServiceTabAdapter adapter = new AfterServiceTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new AfterSaleApplyFragment());
        adapter.addFragment(new AfterSaleApplyRecordFragment());
        return adapter;
    }
}

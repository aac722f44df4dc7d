/*
 * Supplies TabHostActivity with a title text and a pager adapter of two fragments, built on the
 * support fragment manager.
 */
package com.dalvotec.dalvotec.activity;

import android.support.v4.view.PagerAdapter;

import com.dalvotec.dalvotec.adapter.InvoiceApplyRecordAdapter;
import com.dalvotec.dalvotec.fragment.CommonOrderFragment;
import com.dalvotec.dalvotec.fragment.CouponOrderFragment;

/**
 * 发票申请记录: the invoice requests for ordinary orders and for gift-coupon orders.
 */
public class InvoiceApplyRecordActivity extends TabHostActivity {
    @Override
    protected String getTitleText() {
        return "申请记录";
    }

    @Override
    protected PagerAdapter createAdapter() {
        // Fragments are added CommonOrderFragment first, then CouponOrderFragment; each
        // createAdapter call builds new instances.
        InvoiceApplyRecordAdapter adapter = new InvoiceApplyRecordAdapter(getSupportFragmentManager());
        adapter.addFragment(new CommonOrderFragment());
        adapter.addFragment(new CouponOrderFragment());
        return adapter;
    }
}

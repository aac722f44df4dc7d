/*
 * Hosts the withdrawal screens as two swipeable tabs: an apply fragment and an apply-record
 * fragment. Both sit in a WithdrawTabAdapter that backs the ViewPager, and the TabLayout is linked
 * to that pager. The page shown first comes from the int extra "record". The tab indicator is
 * restyled through BackgroudUtil each time the activity starts, and the back icon finishes the
 * activity.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.WithdrawTabAdapter;
import com.dalvotec.dalvotec.bean.MyServiceRechargeRecordBean;
import com.dalvotec.dalvotec.fragment.WithdrawApplyFragment;
import com.dalvotec.dalvotec.fragment.WithdrawApplyRecordFragment;
import com.dalvotec.dalvotec.util.BackgroudUtil;

public class WithdrawActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    private WithdrawApplyFragment withdrawApplyFragment;
    private WithdrawApplyRecordFragment withdrawApplyRecordFragment;
    private String id;
    private MyServiceRechargeRecordBean.DataBean dataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        WithdrawTabAdapter withdrawTabAdapter = new WithdrawTabAdapter(getSupportFragmentManager());
        if (withdrawApplyFragment == null) {
            withdrawApplyFragment = new WithdrawApplyFragment();
        }
        if (withdrawApplyRecordFragment == null) {
            withdrawApplyRecordFragment = new WithdrawApplyRecordFragment();
        }
        // The order of addFragment fixes the page indices: 0 is the apply fragment and 1 is the
        // record fragment, which is what the "record" extra chooses between.
        withdrawTabAdapter.addFragment(withdrawApplyFragment);
        withdrawTabAdapter.addFragment(withdrawApplyRecordFragment);
        vp.setAdapter(withdrawTabAdapter);
        // Linking only after setAdapter lets the TabLayout build its tabs from the pages already
        // in the adapter.
        tabs.setupWithViewPager(vp);

        // A missing extra defaults to 0, so the apply tab shows; a caller passing record=1 opens
        // on the record list instead.
        int record = getIntent().getIntExtra("record", 0);
        vp.setCurrentItem(record);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting defers setIndicator to a later message on the tabs view's queue rather than
        // running it inside onStart; the two 35 values are passed through unchanged.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                BackgroudUtil.setIndicator(tabs, 35, 35);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

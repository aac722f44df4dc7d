package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.InvoiceApplyRecordAdapter;
import com.dalvotec.dalvotec.fragment.CommonOrderFragment;
import com.dalvotec.dalvotec.fragment.CouponOrderFragment;

/**
 * 发票申请记录: the invoice requests for ordinary orders and for gift-coupon orders.
 */
public class InvoiceApplyRecordActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_host);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        tvTitle.setText("申请记录");
        InvoiceApplyRecordAdapter adapter = new InvoiceApplyRecordAdapter(getSupportFragmentManager());
        adapter.addFragment(new CommonOrderFragment());
        adapter.addFragment(new CouponOrderFragment());
        vp.setAdapter(adapter);
        tabs.setupWithViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

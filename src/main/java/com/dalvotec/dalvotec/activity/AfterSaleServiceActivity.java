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
import com.dalvotec.dalvotec.adapter.AfterServiceTabAdapter;
import com.dalvotec.dalvotec.fragment.AfterSaleApplyFragment;
import com.dalvotec.dalvotec.fragment.AfterSaleApplyRecordFragment;

/**
 * 售后服务: orders that can get after-sale service, and the records of the requests made.
 */
public class AfterSaleServiceActivity extends AppCompatActivity {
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
        tvTitle.setText("售后服务");
        AfterServiceTabAdapter adapter = new AfterServiceTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new AfterSaleApplyFragment());
        adapter.addFragment(new AfterSaleApplyRecordFragment());
        vp.setAdapter(adapter);
        tabs.setupWithViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

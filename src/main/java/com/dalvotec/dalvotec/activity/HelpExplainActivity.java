/*
 * Shows three score-help fragments as swipeable pages with a tab strip. Tab order follows the
 * order of the `addFragment` calls. `setupWithViewPager` runs after the adapter is set so the tabs
 * are built from it.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.HelpExplainTabAdapter;
import com.dalvotec.dalvotec.fragment.ScoreObtainFragment;
import com.dalvotec.dalvotec.fragment.ScoreRegulationFragment;
import com.dalvotec.dalvotec.fragment.ScoreUseFragment;

public class HelpExplainActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private ScoreUseFragment scoreUseFragment;
    private ScoreObtainFragment scoreObtainFragment;
    private ScoreRegulationFragment scoreRegulationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_explain);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        //填充数据
        HelpExplainTabAdapter tabAdapter = new HelpExplainTabAdapter(getSupportFragmentManager());
        scoreUseFragment = new ScoreUseFragment();
        scoreObtainFragment = new ScoreObtainFragment();
        scoreRegulationFragment = new ScoreRegulationFragment();

        // The order set here is the order of both the pages and the tabs.
        tabAdapter.addFragment(scoreUseFragment);
        tabAdapter.addFragment(scoreObtainFragment);
        tabAdapter.addFragment(scoreRegulationFragment);
        vp.setAdapter(tabAdapter);
        tabs.setupWithViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

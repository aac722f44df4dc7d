package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.fragment.AllAssembleFragment;
import com.dalvotec.dalvotec.fragment.FareAssembleFragment;
import com.dalvotec.dalvotec.fragment.FinishAssembleFragment;
import com.dalvotec.dalvotec.fragment.NoAssembleFragment;
import com.dalvotec.dalvotec.fragment.PayAssembleFragment;

/**
 * 我的拼团: the group-buy orders of the user, all and by state.
 */
public class MyAssembleActivity extends AppCompatActivity {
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
        tvTitle.setText("我的拼团");
        final String[] titles = {"全部", "待付款", "拼团中", "拼团成功", "拼团失败"};
        final Fragment[] fragments = {new AllAssembleFragment(),
                new PayAssembleFragment(), new FareAssembleFragment(),
                new FinishAssembleFragment(), new NoAssembleFragment()};
        vp.setOffscreenPageLimit(fragments.length);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabs.setupWithViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

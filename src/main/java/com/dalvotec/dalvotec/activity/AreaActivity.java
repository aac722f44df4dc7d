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
import com.dalvotec.dalvotec.fragment.StockenAllFragment;
import com.dalvotec.dalvotec.fragment.StockFoodCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockFruitCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockMeatCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockNutritusCategaryFragment;
import com.dalvotec.dalvotec.fragment.StockOilCategaryFragment;

/**
 * 现售专区: the goods on sale now of all categories, then one tab per category.
 */
public class AreaActivity extends AppCompatActivity {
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
        tvTitle.setText("现售");
        final String[] titles = {"全部", "水果", "蔬菜", "肉类", "粮油", "营养杂粮"};
        final Fragment[] fragments = {new StockenAllFragment(), new StockFruitCategaryFragment(),
                new StockFoodCategaryFragment(), new StockMeatCategaryFragment(),
                new StockOilCategaryFragment(), new StockNutritusCategaryFragment()};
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

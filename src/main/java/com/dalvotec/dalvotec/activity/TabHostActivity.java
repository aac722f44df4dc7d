/*
 * Builds a reusable screen with a title bar, a tab strip and a view pager, where each concrete
 * subclass supplies only the title text and the pager adapter. onCreate inflates
 * activity_tab_host, binds the views, tints the status bar and then asks the subclass for the
 * title and the adapter. The pages helper gives subclasses a fragment adapter whose tab titles
 * come from a parallel array. The back button finishes the activity.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;

/**
 * A titled screen of tabs over a pager (activity_tab_host); subclasses give the title and the pages.
 */
public abstract class TabHostActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the generated binding searches the decor
        // view for these ids.
        setContentView(R.layout.activity_tab_host);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // getTitleText and createAdapter are called only after binding, so a subclass can use vp
        // inside them, as pages does.
        tvTitle.setText(getTitleText());
        vp.setAdapter(createAdapter());
        // Linking the tabs after the adapter is set lets each tab take its text from getPageTitle.
        tabs.setupWithViewPager(vp);
    }

    protected abstract String getTitleText();

    protected abstract PagerAdapter createAdapter();

    /**
     * The titles array must have at least as many entries as fragments; otherwise getPageTitle
     * throws ArrayIndexOutOfBoundsException for the extra pages.
     */
    protected PagerAdapter pages(final String[] titles, final Fragment... fragments) {
        // Keeps every page alive off screen: with three fragments the limit is 3, so swiping never
        // destroys a page.
        vp.setOffscreenPageLimit(fragments.length);
        return new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance passed in, indexed by position.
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
        };
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Pager adapter whose pages are the fragments added through addFragment, in that order. Titles
 * come from a fixed array indexed by position.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages in the order the fragments are added; titles in the same order.
 */
public class MyTabAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> lists = new ArrayList<>();
    private String[] titles;

    public MyTabAdapter(FragmentManager fm) {
        this(fm, "全部", "待付款", "待发货", "待收货", "待评价", "已完成");
    }

    /**
     * Lets subclasses pass their own titles. The public constructor uses six order-status titles.
     */
    protected MyTabAdapter(FragmentManager fm, String... titles) {
        super(fm);
        this.titles = titles;
    }

    public void addFragment(Fragment fragment) {
        lists.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return lists.get(position);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages and titles are counted separately. With seven fragments and six titles, page 6
        // gets a null title.
        return position < titles.length ? titles[position] : null;
    }
}

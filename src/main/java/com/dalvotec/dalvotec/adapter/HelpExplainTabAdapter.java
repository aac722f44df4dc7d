package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Score help tabs: use, obtain, rules, in the order they are added.
 */
public class HelpExplainTabAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> lists = new ArrayList<>();
    private String[] arr = {"积分使用", "积分获取", "积分规则"};

    public HelpExplainTabAdapter(FragmentManager fm) {
        super(fm);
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
        return arr[position];
    }
}

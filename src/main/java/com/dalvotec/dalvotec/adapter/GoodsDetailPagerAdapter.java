package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Goods detail pages in the order they are added (goods, description, evaluations); the screen
 * draws its own tab titles.
 */
public class GoodsDetailPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> lists = new ArrayList<>();

    public GoodsDetailPagerAdapter(FragmentManager fm) {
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
}

package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Gift-coupon tabs: bought coupons, then received ones, in the order they are added.
 */
public class CouponTabAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> lists = new ArrayList<>();
    private String[] arr = {"购买的礼包券", "收到的礼包券"};

    public CouponTabAdapter(FragmentManager fm) {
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

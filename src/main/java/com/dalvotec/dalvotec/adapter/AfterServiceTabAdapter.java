/*
 * Supplies the fragments of a two-tab pager with fixed titles. The page count comes from titles,
 * not from lists, so two fragments must be added through addFragment in tab order before the pager
 * asks for items. getItem returns null while none have been added.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvotec.dalvotec.fragment.BaseFragment;

import java.util.ArrayList;

public class AfterServiceTabAdapter extends FragmentPagerAdapter{


    private ArrayList<BaseFragment> lists = new ArrayList<>();
    private String[] titles = {"售后申请","申请记录"};

    public AfterServiceTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseFragment frag) {
        lists.add(frag);
    }

    @Override
    public Fragment getItem(int i) {
        return lists != null && lists.size() > 0 ? lists.get(i) : null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

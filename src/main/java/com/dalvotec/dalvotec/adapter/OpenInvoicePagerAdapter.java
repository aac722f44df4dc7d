/*
 * Supplies a two-tab FragmentPagerAdapter whose page count and titles come from the fixed titles
 * array, while the fragments come from addFragment in call order. Two fragments must be added
 * before the pager asks for pages: getItem returns null while the list is empty and throws for an
 * index the list lacks.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvotec.dalvotec.fragment.BaseFragment;

import java.util.ArrayList;

public class OpenInvoicePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> lists = new ArrayList<>();
    private String[] titles = {"普通发票","增值发票"};

    public OpenInvoicePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 添加fragment
     */
    public void addFragment(BaseFragment fragment) {
        lists.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return lists != null && lists.size() > 0 ? lists.get(position) : null;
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

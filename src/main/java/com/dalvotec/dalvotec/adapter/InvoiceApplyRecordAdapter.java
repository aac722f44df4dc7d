/*
 * Serves two fragment tabs whose titles come from a fixed array. The page count comes from the
 * titles, not the fragments. addFragment must therefore be called twice, in tab order, before the
 * pager asks for items.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvotec.dalvotec.fragment.BaseFragment;

import java.util.ArrayList;

public class InvoiceApplyRecordAdapter extends FragmentPagerAdapter {
    public InvoiceApplyRecordAdapter(FragmentManager fm) {
        super(fm);
    }

    private ArrayList<BaseFragment> lists=new ArrayList<BaseFragment>();
    private String[] titles={"普通订单","礼包劵订单"};

    public void addFragment(BaseFragment fragment){
            lists.add(fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public Fragment getItem(int position) {
        // Returns null when no fragment has been added. With only one fragment added, position 1
        // throws IndexOutOfBoundsException.
        return lists!=null && lists.size()>0?lists.get(position):null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}

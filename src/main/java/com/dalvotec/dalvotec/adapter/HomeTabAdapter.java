package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvotec.dalvotec.bean.NavigationDateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tabs in the order they are added; a tab is titled from the navigation data when that has
 * an entry for it, else by its own category name.
 */
public class HomeTabAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> lists = new ArrayList<>();
    private List<NavigationDateBean.DataBean> dateBean;
    private String[] arr = {"推荐", "果蔬", "休闲食品", "肉禽水产", "粮油", "营养杂粮"};

    public HomeTabAdapter(FragmentManager fm, List<NavigationDateBean.DataBean> dateBean) {
        super(fm);
        this.dateBean = dateBean;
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
        return dateBean != null && position < dateBean.size() ? dateBean.get(position).getName() : arr[position];
    }
}

package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.FragmentManager;

import com.dalvotec.dalvotec.bean.NavigationDateBean;

import java.util.List;

/**
 * Home tabs in the order they are added; a tab is titled from the navigation data when that has
 * an entry for it, else by its own category name.
 */
public class HomeTabAdapter extends MyTabAdapter {
    private List<NavigationDateBean.DataBean> dateBean;

    public HomeTabAdapter(FragmentManager fm, List<NavigationDateBean.DataBean> dateBean) {
        super(fm, "推荐", "果蔬", "休闲食品", "肉禽水产", "粮油", "营养杂粮");
        this.dateBean = dateBean;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dateBean != null && position < dateBean.size() ? dateBean.get(position).getName() : super.getPageTitle(position);
    }
}

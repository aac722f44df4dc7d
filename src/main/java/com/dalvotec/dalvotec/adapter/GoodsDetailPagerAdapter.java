package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Goods detail pages in the order they are added (goods, description, evaluations); the screen
 * draws its own tab titles.
 */
public class GoodsDetailPagerAdapter extends MyTabAdapter {
    public GoodsDetailPagerAdapter(FragmentManager fm) {
        super(fm, new String[0]);
    }
}

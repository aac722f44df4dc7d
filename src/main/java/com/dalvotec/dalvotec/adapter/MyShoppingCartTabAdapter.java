/*
 * Two-page pager with the cart title first, then the gift-pack title.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.FragmentManager;

public class MyShoppingCartTabAdapter extends MyTabAdapter {

    public MyShoppingCartTabAdapter(FragmentManager fm) {
        super(fm, "购物车", "域农礼包");
    }
}

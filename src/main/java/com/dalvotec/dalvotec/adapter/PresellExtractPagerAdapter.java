package com.dalvotec.dalvotec.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Detail pages of a goods screen; its own buttons name them, so the pages have no titles.
 */
public class PresellExtractPagerAdapter extends MyTabAdapter {

    public PresellExtractPagerAdapter(FragmentManager fm) {
        super(fm, new String[0]);
    }
}

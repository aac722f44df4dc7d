/*
 * Shows a ready-made list of ImageViews as pages, adding each view to the pager when asked and
 * removing it when the page is destroyed.
 */
package com.dalvotec.dalvotec.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One guide page per image.
 */
public class GuidePagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> list;

    public GuidePagerAdapter(ArrayList<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same ImageView is reused, so it must not already have a parent when the pager asks
        // for it.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

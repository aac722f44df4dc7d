package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.PresellAndAvailBean;

import java.util.ArrayList;

/**
 * Home boutique strip (presell), same rows as the in-stock strip.
 */
public class HomePresellAdapter extends HomeAvailAdapter {

    public HomePresellAdapter(Context context, ArrayList<PresellAndAvailBean.DataBean> list) {
        super(context, list);
    }
}

package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.GoodsDetailInfo;

import java.util.ArrayList;

/**
 * The goods detail picture pager: the same pages (pictures, ".mp4" as video) as the group-buy
 * goods detail.
 */
public class GoodsDetailViewPagerAdapter extends AssembleGoodsDetailViewPagerAdapter {

    public GoodsDetailViewPagerAdapter(Context context, ArrayList<String> imgUrls, GoodsDetailInfo.DataBean data) {
        super(context, imgUrls);
    }
}

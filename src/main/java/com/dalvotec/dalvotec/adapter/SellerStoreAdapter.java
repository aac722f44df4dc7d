/*
 * Adds nothing to RecommendAdapter; it only fixes the list type to FocusGoodsBrandBeans.DataBean
 * entries given to the constructor.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.FocusGoodsBrandBeans;

import java.util.List;

public class SellerStoreAdapter extends RecommendAdapter {
    public SellerStoreAdapter(Context context, List<FocusGoodsBrandBeans.DataBean> list) {
        super(context, list);
    }
}

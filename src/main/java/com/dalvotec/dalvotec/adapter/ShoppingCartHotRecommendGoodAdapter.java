/*
 * A RecommendAdapter that takes CartRecoGodsBean.DataBean entries and hands them unchanged to the
 * parent constructor, adding no behaviour of its own.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.CartRecoGodsBean;

import java.util.List;

public class ShoppingCartHotRecommendGoodAdapter extends RecommendAdapter {
    public ShoppingCartHotRecommendGoodAdapter(Context context, List<CartRecoGodsBean.DataBean> list) {
        super(context, list);
    }
}

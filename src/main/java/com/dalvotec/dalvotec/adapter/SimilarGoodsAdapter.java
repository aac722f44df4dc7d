/*
 * A RecommendAdapter over GoodsFindSimilarBeans.DataBean entries; the constructor only forwards
 * the context and list, adding no behaviour.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.GoodsFindSimilarBeans;

import java.util.List;

public class SimilarGoodsAdapter extends RecommendAdapter {
    public SimilarGoodsAdapter(Context context, List<GoodsFindSimilarBeans.DataBean> list) {
        super(context, list);
    }
}

package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CartRecoGodsBean;

import java.util.List;

public class ShoppingCartHotRecommendGoodAdapter extends RecyclerView.Adapter<HomeGuessAdapter.GoodsViewHolder> {
    private List<CartRecoGodsBean.DataBean> list;

    public ShoppingCartHotRecommendGoodAdapter(Context context, List<CartRecoGodsBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public HomeGuessAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecommendAdapter.createHolder(parent, R.layout.item_goods_card);
    }

    @Override
    public void onBindViewHolder(HomeGuessAdapter.GoodsViewHolder holder, int position) {
        CartRecoGodsBean.DataBean bean = list.get(position);
        RecommendAdapter.bind(holder, bean.getId(), bean.getName(), bean.getImg(), bean.getSell_price());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }
}

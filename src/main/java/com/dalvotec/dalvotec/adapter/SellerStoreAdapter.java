package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.FocusGoodsBrandBeans;

import java.util.List;

public class SellerStoreAdapter extends RecyclerView.Adapter<HomeGuessAdapter.GoodsViewHolder> {
    private List<FocusGoodsBrandBeans.DataBean> list;

    public SellerStoreAdapter(Context context, List<FocusGoodsBrandBeans.DataBean> list) {
        this.list = list;
    }

    public void refreshDate(List<FocusGoodsBrandBeans.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public HomeGuessAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecommendAdapter.createHolder(parent, R.layout.item_goods_card);
    }

    @Override
    public void onBindViewHolder(HomeGuessAdapter.GoodsViewHolder holder, int position) {
        FocusGoodsBrandBeans.DataBean bean = list.get(position);
        RecommendAdapter.bind(holder, bean.getId(), bean.getName(), bean.getImg(), bean.getSell_price());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }
}

/*
 * Lists collected goods using RecommendAdapter's shared card helpers with the item_save_goods
 * layout. A tap on the card opens the goods detail. The "find similar" button opens
 * SimilarGoodsActivity with the goods name and the collection bean.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.SimilarGoodsActivity;
import com.dalvotec.dalvotec.bean.MyCollectionBean;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Collected goods; a tap opens the goods detail, "找相似" the similar goods of that item.
 */
public class SaveGoodsAdapter extends RecyclerView.Adapter<HomeGuessAdapter.GoodsViewHolder> {
    private Context context;
    private List<MyCollectionBean.DataBean> list;

    public SaveGoodsAdapter(Context context, List<MyCollectionBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refreshDate(List<MyCollectionBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public HomeGuessAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_save_goods must contain the card views and also tv_similar, which is looked up at
        // bind time.
        return RecommendAdapter.createHolder(parent, R.layout.item_save_goods);
    }

    @Override
    public void onBindViewHolder(HomeGuessAdapter.GoodsViewHolder holder, int position) {
        final MyCollectionBean.DataBean bean = list.get(position);
        // Passes goods_id as the id to open; the shared helper sets the image, name, price and row
        // tap.
        RecommendAdapter.bind(holder, bean.getGoods_id(), bean.getName(), bean.getImg(), bean.getSell_price());
        // The lookup runs on every bind because GoodsViewHolder has no field for this button.
        holder.itemView.findViewById(R.id.tv_similar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodName", bean.getName());
                // The cast needs the bean to implement Serializable; otherwise the tap throws
                // ClassCastException.
                bundle.putSerializable("bean", (Serializable) bean);
                UIUtil.openActivity(context, SimilarGoodsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }
}

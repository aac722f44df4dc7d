/*
 * Binds goods cards in the item_goods_card layout from ListInfo records, showing picture, name and
 * price, and a tap opens the goods detail by id. The context, list and GoodsViewHolder are shared
 * with subclasses such as FruitAdapter, which run this bind first and then change the price.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

/**
 * Goods cards (picture, name, price); a tap opens the goods detail.
 */
public class HomeGuessAdapter extends RecyclerView.Adapter<HomeGuessAdapter.GoodsViewHolder> {
    /**
     * Protected so subclasses use the same context and list in their own binds.
     */
    protected Context context;
    /**
     * Held by reference and may be null, which getItemCount reads as no rows.
     */
    protected List<ListInfo> lists;

    public HomeGuessAdapter(Context context, List<ListInfo> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_card, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // Final so the listener below captures this row's goods.
        final ListInfo info = lists.get(position);
        // ListInfo fields are read directly, and img is a relative path joined to the shop's image
        // host.
        GlideUitl.loadImg(context, "https://www.shop.example/" + info.img, holder.ivPic);
        holder.tvName.setText(info.name);
        holder.tvPrice.setText("¥" + info.sell_price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", info.id);
                UIUtil.openActivity(context, GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists != null ? lists.size() : 0;
    }

    /**
     * Package-visible so subclasses in this package can bind with this holder type; the views are
     * looked up once per holder.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;

        GoodsViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}

/*
 * Shows in-stock boutique goods in item_goods_row rows, with picture, name and price cached in a
 * ViewHolder. Tapping a row opens the goods detail screen with the goods id under "id". The list
 * is set once in the constructor, and there is no method to swap it.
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
import com.dalvotec.dalvotec.bean.PresellAndAvailBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.ArrayList;

/**
 * Home boutique strip (in stock); a row opens the goods detail.
 */
public class HomeAvailAdapter extends RecyclerView.Adapter<HomeAvailAdapter.ViewHolder> {
    private Context context;
    /**
     * Null counts as zero rows.
     */
    private ArrayList<PresellAndAvailBean.DataBean> list;

    public HomeAvailAdapter(Context context, ArrayList<PresellAndAvailBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener opens the goods for this row.
        final PresellAndAvailBean.DataBean bean = list.get(position);
        // The server's image path is relative and is prefixed with the shop's image host.
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), holder.ivPic);
        holder.tvName.setText(bean.getName());
        // The price string is shown after a yuan sign, without formatting.
        holder.tvPrice.setText("¥" + bean.getSell_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                UIUtil.openActivity(context, GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the three views once per holder, so binding does no searching.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}

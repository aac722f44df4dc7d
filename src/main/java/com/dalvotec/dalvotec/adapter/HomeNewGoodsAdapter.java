/*
 * Shows new-season goods as rows, each with an optional section title, a picture, a name and a
 * price, and opens the goods detail page when a row is tapped. The title text comes from the
 * shared PresellTitleListBean, and a row's is_nowsell value picks entry 0 or entry 2 of its data.
 * getItemCount returns 0 for a null list, so onBindViewHolder only runs when a list is present.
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
import com.dalvotec.dalvotec.bean.NewSeasonGoods;
import com.dalvotec.dalvotec.bean.PresellTitleListBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.ArrayList;

/**
 * Home new-season goods; a row carries the presell (0) or now-selling (2) title of the entry titles.
 */
public class HomeNewGoodsAdapter extends RecyclerView.Adapter<HomeNewGoodsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<NewSeasonGoods.DataBean> list;
    /**
     * May be null. Titles show only when its data holds at least three entries.
     */
    private PresellTitleListBean titleListBean;

    public HomeNewGoodsAdapter(Context context, ArrayList<NewSeasonGoods.DataBean> list, PresellTitleListBean titleListBean) {
        this.context = context;
        this.list = list;
        this.titleListBean = titleListBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_new_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewSeasonGoods.DataBean bean = list.get(position);
        // size() > 2 guarantees that index 2 exists. Example: with three title entries, a bean
        // whose is_nowsell is "0" shows entry 0's name, while "1", null or any other value shows
        // entry 2's name.
        if (titleListBean != null && titleListBean.getData() != null && titleListBean.getData().size() > 2) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(titleListBean.getData().get("0".equals(bean.is_nowsell) ? 0 : 2).getName());
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        // The bean's image path is appended to the shop host prefix to form the full image
        // address.
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), holder.ivPic);
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText("¥" + bean.getSell_price());
        // Each bind sets a new listener that captures this row's bean, so the "id" passed on is
        // the one bound here even after the holder is recycled.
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
     * Looks up the four views once per inflated row, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}

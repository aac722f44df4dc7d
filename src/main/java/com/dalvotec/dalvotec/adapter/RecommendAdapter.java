/*
 * Shows goods cards in a grid or list, each opening GoodsDetailActivity with the goods id on a
 * tap. Its static createHolder and bind helpers build and fill HomeGuessAdapter.GoodsViewHolder.
 * SaveGoodsAdapter reuses both helpers with its own layout. The adapter itself only keeps the
 * list, which refreshDate replaces.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.bean.RecommendBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

/**
 * Goods cards (hot recommended, a store's, similar ones...); a tap opens the goods detail.
 */
public class RecommendAdapter extends RecyclerView.Adapter<HomeGuessAdapter.GoodsViewHolder> {
    /**
     * The wildcard lets callers pass lists of any DataBean subclass; the adapter only reads from
     * them.
     */
    private List<? extends RecommendBean.DataBean> list;

    public RecommendAdapter(Context context, List<? extends RecommendBean.DataBean> list) {
        this.list = list;
    }

    public void refreshDate(List<? extends RecommendBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Shared holder factory. The layout must contain the views that GoodsViewHolder looks up,
     * which lets callers pass their own card layouts.
     */
    static HomeGuessAdapter.GoodsViewHolder createHolder(ViewGroup parent, int layout) {
        return new HomeGuessAdapter.GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    /**
     * Fills a goods card and opens the goods detail of id on a tap.
     */
    static void bind(HomeGuessAdapter.GoodsViewHolder holder, final String id, String name, String img, String price) {
        // Takes the context from the row view, so the static helper needs no adapter state.
        final Context context = holder.itemView.getContext();
        // The image path is relative and is appended to the shop host.
        GlideUitl.loadImg(context, "https://www.shop.example/" + img, holder.ivPic);
        holder.tvName.setText(name);
        // Unlike the other adapters, the price gets the yuan sign with no space, for example "9.9"
        // becomes "¥9.9".
        holder.tvPrice.setText("¥" + price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                UIUtil.openActivity(context, GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public HomeGuessAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, R.layout.item_goods_card);
    }

    @Override
    public void onBindViewHolder(HomeGuessAdapter.GoodsViewHolder holder, int position) {
        RecommendBean.DataBean bean = list.get(position);
        // Passes the record's own id as the goods id opened on a tap.
        bind(holder, bean.getId(), bean.getName(), bean.getImg(), bean.getSell_price());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }
}

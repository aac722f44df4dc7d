/*
 * Extends HomeGuessAdapter's goods cards with a grid span rule and a presell price override. The
 * span lookup is installed when the adapter is attached to a RecyclerView whose layout manager is
 * a GridLayoutManager.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvotec.dalvotec.bean.ListInfo;

import java.util.ArrayList;

/**
 * Goods grid, two cards a row whatever the span count; a presell item whose presell_end_time is
 * still after nowTime (same "yyyy-MM-dd HH:mm:ss" form) shows its presell price.
 */
public class FruitAdapter extends HomeGuessAdapter {
    /**
     * Compared as text with presell_end_time, so both must share the same fixed-width layout.
     */
    private String nowTime;

    public FruitAdapter(Context context, ArrayList<ListInfo> lists, String nowTime) {
        super(context, lists);
        this.nowTime = nowTime;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, a span count of 4 gives each card 2 spans, while a span count
                    // of 1 gives 0, which is raised to 1.
                    return Math.max(1, manager.getSpanCount() / 2);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // Runs first so the normal price is set, and an active presell overwrites it below.
        super.onBindViewHolder(holder, position);
        ListInfo info = lists.get(position);
        // With identical fixed-width layouts, a larger string is a later time, so a positive
        // compareTo means the presell has not ended.
        if ("1".equals(info.is_presell) && info.presell_end_time != null && nowTime != null
                && info.presell_end_time.compareTo(nowTime) > 0) {
            holder.tvPrice.setText("预售价 ¥" + info.presell_price);
        }
    }
}

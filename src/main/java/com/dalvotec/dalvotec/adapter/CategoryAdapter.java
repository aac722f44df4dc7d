/*
 * Shows category goods with HomeGuessAdapter's row binding, using the item_goods_row layout. It
 * adds a distance line, which setListData turns on or off together with the list.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ListInfo;

import java.util.ArrayList;

/**
 * Category goods rows; with isDistance each row also shows its distance.
 */
public class CategoryAdapter extends HomeGuessAdapter {
    private boolean isDistance;

    /**
     * Starts with no list; setListData supplies one.
     */
    public CategoryAdapter(Context context) {
        super(context, null);
    }

    /**
     * Replaces the list and the flag without notifying, so the caller must redraw.
     */
    public void setListData(ArrayList<ListInfo> lists, boolean isDistance) {
        this.lists = lists;
        this.isDistance = isDistance;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_row, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // The base binding runs first, then the distance view is shown or hidden.
        super.onBindViewHolder(holder, position);
        TextView tvDistance = (TextView) holder.itemView.findViewById(R.id.tv_distance);
        tvDistance.setVisibility(isDistance ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so each row carries its current distance whenever the
        // flag is on.
        tvDistance.setText("距离：" + lists.get(position).distance);
    }
}

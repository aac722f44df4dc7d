/*
 * Reuses HomeGuessAdapter's goods rows and lets the goods list be replaced.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.ListInfo;

import java.util.ArrayList;

public class AllGoodsAdapter extends HomeGuessAdapter {

    public AllGoodsAdapter(Context context, ArrayList<ListInfo> lists) {
        super(context, lists);
    }

    /**
     * Swaps the list only; the caller must call notifyDataSetChanged.
     */
    public void setData(ArrayList<ListInfo> lists) {
        this.lists = lists;
    }
}

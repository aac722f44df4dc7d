/*
 * Shows ListInfo goods in HomeGuessAdapter's rows. refreshDate swaps the inherited list and
 * redraws every row.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.ListInfo;

import java.util.ArrayList;

public class MineHotGoodAdapter extends HomeGuessAdapter {

    public MineHotGoodAdapter(Context context, ArrayList<ListInfo> lists) {
        super(context, lists);
    }

    public void refreshDate(ArrayList<ListInfo> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }
}

/*
 * A FruitAdapter over a ListInfo list and a nowTime string; refreshDate replaces the inherited
 * lists field, then calls notifyDataSetChanged so rows are rebound from the new list.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.ListInfo;

import java.util.ArrayList;

public class StokenAllAdapter extends FruitAdapter {

    public StokenAllAdapter(Context context, ArrayList<ListInfo> lists, String nowTime) {
        super(context, lists, nowTime);
    }

    public void refreshDate(ArrayList<ListInfo> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }
}

/*
 * Same goods grid and presell price as FruitAdapter, with no behaviour of its own.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.ListInfo;

import java.util.ArrayList;

public class FoodAdapter extends FruitAdapter {

    public FoodAdapter(Context context, ArrayList<ListInfo> lists, String nowTime) {
        super(context, lists, nowTime);
    }
}

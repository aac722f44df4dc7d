/*
 * A HomeGuessAdapter created with a null list; setListData only assigns the inherited lists field,
 * so rows change after the adapter is next notified.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.ListInfo;

import java.util.ArrayList;

public class SubjecActivityAdapter extends HomeGuessAdapter {

    public SubjecActivityAdapter(Context context) {
        super(context, null);
    }

    public void setListData(ArrayList<ListInfo> lists) {
        this.lists = lists;
    }
}

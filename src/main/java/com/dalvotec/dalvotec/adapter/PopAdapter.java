/*
 * Backs the popup's list: each string becomes one text row, and the row ids are simply the
 * positions.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;

import java.util.List;

/**
 * One line of text per choice of the popup list.
 */
public class PopAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public PopAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Otherwise item_pop is inflated without a parent, and
        // its root must be a TextView for the cast below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pop, null);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}

/*
 * Feeds a list of named entries to an AdapterView as one text row each. The row whose index equals
 * selectedPosition is drawn in the theme colour and the other rows in a fixed colour; a null list
 * shows as empty.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ProvinceBean;

import java.util.List;

/**
 * Names of the address picker; the selected row is drawn in the theme colour.
 */
public class AddProvinceAdapter extends BaseAdapter {
    private List<? extends ProvinceBean.DataBean> list;
    private Context context;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called; the setter
     * does not redraw, so a change shows only when the list is next redrawn.
     */
    private int selectedPosition = -1;

    public AddProvinceAdapter(List<? extends ProvinceBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_area, parent, false);
        }
        // The cast assumes the root of item_address_area is a TextView. Recycled rows are reused
        // as they are, so the colour is set on every call, or a reused row would keep the old
        // highlight.
        TextView tvName = (TextView) convertView;
        tvName.setText(list.get(position).getName());
        tvName.setTextColor(position == selectedPosition ? context.getResources().getColor(R.color.titleThem) : 0xff333333);
        return convertView;
    }
}

/*
 * Supplies city names from LocationSecondCity data to an AdapterView, one TextView row per city.
 * refreshDate swaps the list and notifies observers, and a null list counts as empty.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.LocationSecondCity;

import java.util.List;

public class CitySelectAdapter extends BaseAdapter {
    private Context context;
    private List<LocationSecondCity.DataBean> list;

    public CitySelectAdapter(Context context, List<LocationSecondCity.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refreshDate(List<LocationSecondCity.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not called for it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay the same only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered. The item_address_area root must
        // be a TextView, since it is cast directly and given the city name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address_area, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}

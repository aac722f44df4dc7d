/*
 * Backs a ListView of city districts in which entries of the same group share one header. getView
 * reuses row views through a ViewHolder kept in the row's tag. For each position it compares the
 * entry's group with the previous entry's group. The header view shows the group on the first row
 * and wherever the group changes, and is hidden otherwise, so entries of a group must sit next to
 * each other in the list.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AreaListBean;

import java.util.ArrayList;

/**
 * 城区列表显示的适配器
 */

public class CityListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AreaListBean> list;
    private LayoutInflater inflater;

    public CityListAdapter(Context context, ArrayList<AreaListBean> list) {
        this.context=context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size is called on it directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On first use of a row view, the layout is inflated and both text views are found once.
        // The holder is then stored in the tag, so later calls skip findViewById.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();

            //加载布局
            convertView = inflater.inflate(R.layout.actvity_area_list, parent, false);
            //加载布局控件
            holder.cityKeyTv = (TextView) convertView.findViewById(R.id.city_key_tv);
            holder.cityNameTv = (TextView) convertView.findViewById(R.id.city_name_tv);
            // For groups A, A, B the header shows "A" at position 0, is hidden at 1, and shows "B"
            // at 2.
            if (position == 0) {
                holder.cityKeyTv.setVisibility(View.VISIBLE);
                holder.cityKeyTv.setText(list.get(position).getGroup());
            } else {
                //判断当前item的group与上一个不同时显示TextView
                //反之直接显示Item
                if (list.get(position).getGroup().equals(list.get(position - 1).getGroup())) {
                    holder.cityKeyTv.setVisibility(View.GONE);
                } else {
                    holder.cityKeyTv.setVisibility(View.VISIBLE);
                    holder.cityKeyTv.setText(list.get(position).getGroup());
                }
            }
            //设置item内部控件的值
            holder.cityNameTv.setText(list.get(position).getRegion_name());
            // The holder stored here is what the reuse branch reads back from getTag.
            convertView.setTag(holder);
        } else {
            //从item加载好布局后通过tag复用直接获取Item控件的值
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Header visibility is set on every path because a reused view may still carry the
            // header state of another position.
            if (position == 0) {
                holder.cityKeyTv.setVisibility(View.VISIBLE);
                holder.cityKeyTv.setText(list.get(position).getGroup());
            } else {
                //判断当前item的group与上一个不同时显示TextView
                //反之直接显示Item
                if (list.get(position).getGroup().equals(list.get(position - 1).getGroup())) {
                    holder.cityKeyTv.setVisibility(View.GONE);
                } else {
                    holder.cityKeyTv.setVisibility(View.VISIBLE);
                    holder.cityKeyTv.setText(list.get(position).getGroup());
                }
            }
            holder.cityNameTv.setText(list.get(position).getRegion_name());
        }
        return convertView;
    }

    /**
     * Caches the two text views of a row so reuse needs no lookups.
     */
    static class ViewHolder {
        TextView cityKeyTv;
        TextView cityNameTv;
    }

}

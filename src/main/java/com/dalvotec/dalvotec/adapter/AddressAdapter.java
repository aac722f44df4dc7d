/*
 * Lists delivery areas as text rows that show each entry's sort value and grey out entries whose
 * isShow is false; refreshDate swaps in a new list and redraws. A null list shows as empty.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.DeliveryAreaBean;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;

import java.util.List;

/**
 * Delivery areas of the goods detail; areas the goods are not sold in (show false) are greyed.
 */
public class AddressAdapter extends BaseAdapter {
    private Context context;
    private List<DeliveryAreaBean.DataBean> list;

    public AddressAdapter(Context context, List<DeliveryAreaBean.DataBean> list, GoodsDetailInfo goodsDetailInfo) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than copying into it, then notifies the view so rows are
     * rebuilt; passing null empties the list.
     */
    public void refreshDate(List<DeliveryAreaBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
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
        // Rows reuse the address-area layout, whose root is cast to TextView; both text and colour
        // are set each time because a recycled row may still hold another area's values.
        TextView tvName = (TextView) convertView;
        tvName.setText(list.get(position).getSort());
        tvName.setTextColor(list.get(position).isShow() ? 0xff333333 : 0xffcccccc);
        return convertView;
    }
}

/*
 * Lists red envelopes by amount in an AdapterView, reusing recycled row views. The host reads the
 * chosen envelope back through getItem.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.RedPacketBean;

import java.util.List;

/**
 * Red envelopes usable for the order; the screen picks one through getItem.
 */
public class RedPacketAdapter extends BaseAdapter {
    private Context context;
    private List<RedPacketBean.DataBean> list;

    public RedPacketAdapter(Context context, List<RedPacketBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, so callers cast it to RedPacketBean.DataBean.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; the amount text is then set on every
        // call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_red_packet, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_amount)).setText("¥ " + list.get(position).getAmount());
        return convertView;
    }
}

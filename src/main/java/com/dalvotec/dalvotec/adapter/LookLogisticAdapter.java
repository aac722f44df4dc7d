/*
 * Lists logistics stations in the order of the given list, each shown in an item_record row with
 * the station as the title and its time as the content. refreshData swaps in a new list and
 * redraws every row.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyLogisticBean;

import java.util.List;

/**
 * Logistics trace: one row per station with its time.
 */
public class LookLogisticAdapter extends RecyclerView.Adapter {
    private List<MyLogisticBean.DataBean.LogisticsBean> dataBeanList;
    private Context context;

    public LookLogisticAdapter(List<MyLogisticBean.DataBean.LogisticsBean> dataBeanList, Context context) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    /**
     * Replaces the list reference and rebinds all rows. A null list shows no rows.
     */
    public void refreshData(List<MyLogisticBean.DataBean.LogisticsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row. The
        // views are then found again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyLogisticBean.DataBean.LogisticsBean bean = dataBeanList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getStation());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }
}

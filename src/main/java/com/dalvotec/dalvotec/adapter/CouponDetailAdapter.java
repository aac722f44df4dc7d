/*
 * Shows balance change records in item_record rows, with the note, the amount and the time, and no
 * click handling. The host replaces the list through refrshDate, which redraws every row.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyBalanceDetailsList;

import java.util.List;

/**
 * Balance detail rows: what, how much, when.
 */
public class CouponDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<MyBalanceDetailsList.DataBean> dataBeanList;

    public CouponDetailAdapter(Context context, List<MyBalanceDetailsList.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public void refrshDate(List<MyBalanceDetailsList.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is anonymous because RecyclerView.ViewHolder is abstract, and the three text
        // views are found by id on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The amount is shown exactly as the bean gives it, with no sign or formatting added.
        MyBalanceDetailsList.DataBean bean = dataBeanList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getNote());
        ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(bean.getAmount());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }
}

/*
 * Shows each MyDomainBean.DataBean entry as one row through RechargeRecordAdapter.RecordHolder,
 * passing its note, time and amount; refreshDate swaps the list and redraws.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.bean.MyDomainBean;

import java.util.List;

/**
 * Gift-coupon (域农券) balance changes.
 */
public class YNQCouponAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RecordHolder> {
    private List<MyDomainBean.DataBean> list;

    public YNQCouponAdapter(Context context, List<MyDomainBean.DataBean> list) {
        this.list = list;
    }

    /**
     * The list is stored by reference, so later changes to it show only after a notify call.
     */
    public void refreshDate(List<MyDomainBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RechargeRecordAdapter.RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeRecordAdapter.RecordHolder(parent);
    }

    @Override
    public void onBindViewHolder(RechargeRecordAdapter.RecordHolder holder, int position) {
        MyDomainBean.DataBean bean = list.get(position);
        holder.bind(bean.getNote(), bean.getTime(), bean.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it; an empty list
        // likewise shows nothing.
        return list != null ? list.size() : 0;
    }
}

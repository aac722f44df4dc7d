/*
 * Shows a customer's after-sale application records, one row per record with its order number,
 * review status and service number. The list starts empty, and the constructor replaces it only
 * with a non-null list. refreshDate swaps in a new list and redraws every row. Tapping a row puts
 * that record into a Bundle and opens the refund application screen with it.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ApplayRefundActivity;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * After-sale application records; a row opens the record's state screen.
 */
public class AfterSaleApplyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts as an empty list, so a null constructor argument still leaves a usable list.
     */
    private List<MyCustomerRecordList.DataBean> dataBeanList = new ArrayList<>();

    public AfterSaleApplyAdapter(Context context, List<MyCustomerRecordList.DataBean> dataBeanList) {
        this.context = context;
        if (dataBeanList != null) {
            this.dataBeanList = dataBeanList;
        }
    }

    /**
     * Returns the adapter's own list object, not a copy.
     */
    public List<MyCustomerRecordList.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Unlike the constructor, this accepts null; getItemCount then reports zero rows.
     */
    public void refreshDate(List<MyCustomerRecordList.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // item_record row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyCustomerRecordList.DataBean bean = dataBeanList.get(position);
        // Review status "2" shows approved and "3" shows not approved. Any other value, null
        // included, shows pending.
        String review = bean.getReview_status();
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText("订单号：" + bean.getOrder_no());
        ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText("2".equals(review) ? "审核通过" : "3".equals(review) ? "审核未通过" : "待审核");
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText("服务单号：" + bean.getId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The record is passed under the key "bean" for the opened screen to read.
                bundle.putSerializable("bean", (Serializable) bean);
                UIUtil.openActivity(context, ApplayRefundActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }
}

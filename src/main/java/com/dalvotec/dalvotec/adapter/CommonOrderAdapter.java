/*
 * Lists invoice application records in a RecyclerView, each row showing the order number, invoice
 * title and invoice content in the shared item_record layout. The host replaces the whole list
 * through refreshDate, and tapping a row sends the record's id in a Bundle to the invoice detail
 * screen through UIUtil.openActivity.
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
import com.dalvotec.dalvotec.activity.InvoiceDeatailActivity;
import com.dalvotec.dalvotec.bean.MyInvoiceRecordListBean;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

/**
 * Invoice application records of ordinary orders; a row opens the order's invoice detail.
 */
public class CommonOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied, and may be null, which getItemCount treats as an empty list.
     */
    private List<MyInvoiceRecordListBean.DataBean> dataBeanList;

    public CommonOrderAdapter(Context context, List<MyInvoiceRecordListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Swaps in a new list and redraws every row; passing null leaves the adapter showing nothing.
     */
    public void refreshDate(List<MyInvoiceRecordListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the text
        // views are looked up by id on each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below captures this row's record.
        final MyInvoiceRecordListBean.DataBean bean = dataBeanList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText("订单号：" + bean.getOrder_no());
        ((TextView) holder.itemView.findViewById(R.id.tv_value)).setText(bean.getInvoice_title());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText("发票内容：" + bean.getInvoice_content());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the record id under the key "id".
                bundle.putString("id", bean.getId());
                UIUtil.openActivity(context, InvoiceDeatailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }
}

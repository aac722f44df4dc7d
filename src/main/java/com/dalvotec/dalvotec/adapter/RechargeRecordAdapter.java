/*
 * Lists online recharge records with payment name, time and amount. A tap on the row opens
 * RechargeDetailActivity with the record. The state label shows whether an invoice exists. Only
 * when none exists does a tap on it open OpenInvoiceActivity, which gets the record and the tax
 * data the host last set. The list and the tax data are separate state, set through refreshDate
 * and setTaxData.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.OpenInvoiceActivity;
import com.dalvotec.dalvotec.activity.RechargeDetailActivity;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.bean.MyRechargeRecordList;

import java.io.Serializable;
import java.util.List;

/**
 * Online recharge records; a tap opens the record, a record without invoice (inv_id empty or "0")
 * offers to request one.
 */
public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RecordHolder> {
    private Context context;
    private List<MyRechargeRecordList.DataBean> list;
    /**
     * Tax data for invoice requests; it stays null until setTaxData is called and is passed along
     * as it is.
     */
    private GoodsArrayBean taxData;

    public RechargeRecordAdapter(Context context, List<MyRechargeRecordList.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refreshDate(List<MyRechargeRecordList.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw anything: the field is read only when a state label is tapped, so the next
     * tap uses the new value.
     */
    public void setTaxData(GoodsArrayBean taxData) {
        this.taxData = taxData;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        final MyRechargeRecordList.DataBean bean = list.get(position);
        // The amount gets the yuan sign and a space, for example "100" becomes "¥ 100".
        holder.bind(bean.getPayment_name(), bean.getTime(), "¥ " + bean.getAccount());
        // Both a missing id and "0" mean no invoice. For example, null, "" and "0" give true,
        // while "12" gives false and shows the invoiced label.
        final boolean noInvoice = TextUtils.isEmpty(bean.getInv_id()) || "0".equals(bean.getInv_id());
        // Set visible on every bind so the label shows whatever the layout's default visibility
        // is.
        holder.tvState.setVisibility(View.VISIBLE);
        // The labels read "issue invoice" and "invoiced".
        holder.tvState.setText(noInvoice ? "开发票" : "已开票");
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached either way, but only a record without an invoice
                // reacts; tapping "invoiced" does nothing.
                if (noInvoice) {
                    Intent intent = new Intent(context, OpenInvoiceActivity.class);
                    intent.putExtra("record", (Serializable) bean);
                    intent.putExtra("taxData", (Serializable) taxData);
                    context.startActivity(intent);
                }
            }
        });
        // A tap on the row opens the detail, independent of the state label's listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RechargeDetailActivity.class);
                intent.putExtra("data", (Serializable) bean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Inflates item_recharge_record itself from the parent, so onCreateViewHolder only passes the
     * parent.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvMoney;
        TextView tvState;

        RecordHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_record, parent, false));
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }

        /**
         * Sets the three text fields; the caller formats the money string.
         */
        void bind(String name, String time, String money) {
            tvName.setText(name);
            tvTime.setText(time);
            tvMoney.setText(money);
        }
    }
}

/*
 * Shows group-buys awaiting payment using the inherited row binding with status "2". A cancel
 * button reports through CallbackPay, and a pay button opens AssembleGoPayActivity for the row's
 * order_id.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvotec.dalvotec.activity.AssembleGoPayActivity;
import com.dalvotec.dalvotec.bean.MyAssembleAllBean;

import java.util.List;

/**
 * Group-buys awaiting payment: cancel through the host, or go to pay them.
 */
public class PayAssembleAdapter extends AllMyAssembleAdapter {
    private CallbackPay callbackPay;

    public PayAssembleAdapter(Context context, List<MyAssembleAllBean.DataBean> dataBeanList, CallbackPay callbackPay) {
        super(context, dataBeanList, null);
        this.callbackPay = callbackPay;
    }

    /**
     * Drops the cancelled row.
     */
    public void refreshDate(int position) {
        // position must lie within the list or remove throws. Rebinding every row afterwards
        // refreshes the positions that the click listeners capture.
        dataBeanList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyAssembleAllBean.DataBean bean = bind(holder, position, "2");
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives the bind-time position and can hand it to refreshDate once the
                // cancel is done.
                callbackPay.cancelPayAssemble(bean, position);
            }
        });
        // Label and visibility are set on every bind, so a recycled holder always shows the pay
        // button.
        holder.tvShare.setText("去支付");
        holder.tvShare.setVisibility(View.VISIBLE);
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AssembleGoPayActivity.class);
                intent.putExtra("order_id", bean.getOrder_id());
                context.startActivity(intent);
            }
        });
    }

    public interface CallbackPay {
        void cancelPayAssemble(MyAssembleAllBean.DataBean dataBean, int position);
    }
}

/*
 * Lists orders awaiting receipt in rows built by PayAdapter's OrderHolder. The host passes the
 * list at construction and swaps it later through refreshDate. Each bind labels the row and wires
 * its two buttons. The left button opens LookLogisticActivity with the order's picture and id. The
 * right button hands the whole order bean to TransactionSuccessActivity.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotec.dalvotec.activity.LookLogisticActivity;
import com.dalvotec.dalvotec.activity.TransactionSuccessActivity;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Orders awaiting receipt: look at the logistics or confirm the receipt.
 */
public class ReceiveAdapter extends RecyclerView.Adapter<PayAdapter.OrderHolder> {
    private Context context;
    private List<MineAllOrdersBeans.DataBean> list;

    public ReceiveAdapter(Context context, List<MineAllOrdersBeans.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void refreshDate(List<MineAllOrdersBeans.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public PayAdapter.OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses PayAdapter's holder, so the layout and the tvLeft/tvRight buttons come from that
        // class.
        return new PayAdapter.OrderHolder(parent);
    }

    @Override
    public void onBindViewHolder(PayAdapter.OrderHolder holder, int position) {
        final MineAllOrdersBeans.DataBean bean = list.get(position);
        // The three labels read "awaiting receipt", "view logistics" and "confirm receipt"; bind
        // places them in the holder.
        holder.bind(bean, "待收货", "查看物流", "确认收货");
        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("pic", bean.getImg());
                bundle.putString("orderId", bean.getD_id());
                // An empty mark is sent on purpose, so the key is present but carries no value.
                bundle.putString("mark", "");
                UIUtil.openActivity(context, LookLogisticActivity.class, bundle);
            }
        });
        holder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast needs the bean to implement Serializable; if it does not, the tap
                // throws ClassCastException.
                bundle.putSerializable("bean", (Serializable) bean);
                UIUtil.openActivity(context, TransactionSuccessActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return list != null ? list.size() : 0;
    }
}

/*
 * Binds orders awaiting evaluation on CancelAdapter's shared row, showing the evaluate, delete and
 * skip buttons. Evaluating opens the evaluation screen directly, while delete and skip both call
 * the host's deleteDate with the order id, the bind position and a type code. The host then calls
 * refreshDate with that position to drop the row.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvotec.dalvotec.activity.EvaluateActivity;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Orders awaiting evaluation: evaluate, or through the host delete (type 1) or skip the
 * evaluation (type 2).
 */
public class EvaluateAdapter extends CancelAdapter {
    private CallbackData callbackData;

    public EvaluateAdapter(Context context, List<MineAllOrdersBeans.DataBean> dataBeanList, CallbackData callbackData) {
        super(context, dataBeanList);
        this.callbackData = callbackData;
    }

    /**
     * Drops the row the host has deleted.
     */
    public void refreshDate(int position) {
        // Removes from the list shared with the caller, so position must still be in range.
        dataBeanList.remove(position);
        // Rebinding every row renews the positions that the click listeners captured.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        final MineAllOrdersBeans.DataBean bean = bindOrder(holder, position);
        holder.tvType.setText("待评价");
        holder.tvEvaluate.setVisibility(View.VISIBLE);
        holder.tvDeleteOrder.setVisibility(View.VISIBLE);
        holder.tvNoEvaluate.setVisibility(View.VISIBLE);
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) bean);
                // Type "2" is the same value CompleteOrderAdapter sends to the evaluation screen.
                bundle.putString("type", "2");
                UIUtil.openActivity(context, EvaluateActivity.class, bundle);
            }
        });
        holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks a delete; the skip button below sends type 2 for the same order.
                callbackData.deleteDate(bean.getId(), position, 1);
            }
        });
        holder.tvNoEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackData.deleteDate(bean.getId(), position, 2);
            }
        });
    }

    public interface CallbackData {
        /**
         * The host decides what each type does and calls refreshDate when the row should go.
         */
        void deleteDate(String id, int position, int type);
    }
}

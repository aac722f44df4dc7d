/*
 * Binds completed orders on top of CancelAdapter's shared order row, setting the status label and
 * which action buttons show. Deleting is handed to the host through CallBackDate, while logistics
 * and evaluation open their screens directly with a Bundle built from the row's order. The
 * evaluate button depends on the order's c_status field.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvotec.dalvotec.activity.EvaluateActivity;
import com.dalvotec.dalvotec.activity.LookLogisticActivity;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Completed orders: delete (through the host), logistics, buy again and, while not yet
 * evaluated, evaluate.
 */
public class CompleteOrderAdapter extends CancelAdapter {
    private CallBackDate callBackDate;

    public CompleteOrderAdapter(Context context, List<MineAllOrdersBeans.DataBean> dataBeanList, CallBackDate callBackDate) {
        super(context, dataBeanList);
        this.callBackDate = callBackDate;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // bindOrder, inherited from CancelAdapter, returns the record that every listener below
        // captures.
        final MineAllOrdersBeans.DataBean bean = bindOrder(holder, position);
        holder.tvType.setText("交易完成");
        showReBuy(holder, bean, true);
        holder.tvDeleteOrder.setVisibility(View.VISIBLE);
        holder.tvLook.setVisibility(View.VISIBLE);
        // Only a c_status of "0" shows the evaluate button; any other value, null included, hides
        // it, since equals is called on the constant.
        holder.tvEvaluate.setVisibility("0".equals(bean.getC_status()) ? View.VISIBLE : View.GONE);
        holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackDate.cancelOrder(bean);
            }
        });
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("pic", bean.getImg());
                bundle.putString("orderId", bean.getD_id());
                // An empty mark is sent along with the picture and order id for the logistics
                // screen.
                bundle.putString("mark", "");
                UIUtil.openActivity(context, LookLogisticActivity.class, bundle);
            }
        });
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast relies on DataBean being Serializable; the type "2" is the same value
                // EvaluateAdapter sends to this screen.
                bundle.putSerializable("bean", (Serializable) bean);
                bundle.putString("type", "2");
                UIUtil.openActivity(context, EvaluateActivity.class, bundle);
            }
        });
    }

    /**
     * Implemented by the host, which carries out the deletion and refreshes the list itself.
     */
    public interface CallBackDate {
        void cancelOrder(MineAllOrdersBeans.DataBean dataBean);
    }
}

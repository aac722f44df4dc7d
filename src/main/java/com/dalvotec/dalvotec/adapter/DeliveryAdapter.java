/*
 * Binds orders awaiting delivery on CancelAdapter's shared row. The remind button follows
 * is_remind: the host sends the reminder through CallbackDate and then calls refreshDate to set
 * the flag, after which the button shows as reminded and is disabled. Cancelling opens the cancel
 * screen with the order and its goods.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvotec.dalvotec.activity.CancelOrderActivity;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Orders awaiting delivery: remind the seller (through the host, once) and, except for
 * gift-coupon orders, cancel.
 */
public class DeliveryAdapter extends CancelAdapter {
    private CallbackDate callbackDate;

    public DeliveryAdapter(Context context, List<MineAllOrdersBeans.DataBean> dataBeanList, CallbackDate callbackDate) {
        super(context, dataBeanList);
        this.callbackDate = callbackDate;
    }

    /**
     * Marks the row as reminded.
     */
    public void refreshDate(int position) {
        // Changes only the local bean; no request is made here.
        dataBeanList.get(position).setIs_remind(1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        final MineAllOrdersBeans.DataBean bean = bindOrder(holder, position);
        holder.tvType.setText("待发货");
        // Any is_remind value other than 1 counts as not yet reminded.
        boolean reminded = bean.getIs_remind() == 1;
        holder.tvDelivery.setVisibility(View.VISIBLE);
        // Disabling the button keeps an already reminded order from calling remindOrder again.
        holder.tvDelivery.setEnabled(!reminded);
        holder.tvDelivery.setText(reminded ? "已提醒" : "提醒发货");
        // An order whose orderType is "2" hides the cancel button; every other type shows it.
        holder.tvCancelOrder.setVisibility("2".equals(orderType(bean)) ? View.GONE : View.VISIBLE);
        holder.tvDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on so the host can call
                // refreshDate(position) afterwards.
                callbackDate.remindOrder(bean, position);
            }
        });
        holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cancel screen receives type 3, the goods array and the whole order bean.
                bundle.putInt("type", 3);
                bundle.putSerializable("goodArray", goodsArray(bean));
                bundle.putSerializable("bean", (Serializable) bean);
                UIUtil.openActivity(context, CancelOrderActivity.class, bundle);
            }
        });
    }

    public interface CallbackDate {
        void remindOrder(MineAllOrdersBeans.DataBean dataBean, int position);
    }
}

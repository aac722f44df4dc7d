/*
 * Binds group-buys still forming on AllMyAssembleAdapter's shared row, built by bind with the code
 * "1". Cancel and share clicks go to the host through CallbackCancle, and after a cancel the host
 * calls refresh with the same position to remove the row.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.View;

import com.dalvotec.dalvotec.bean.MyAssembleAllBean;

import java.util.List;

/**
 * Group-buys still forming: cancel or invite, both through the host.
 */
public class FareAssembleAdapter extends AllMyAssembleAdapter {
    private CallbackCancle callbackCancle;

    public FareAssembleAdapter(Context context, List<MyAssembleAllBean.DataBean> dataBeanList, CallbackCancle callbackCancle) {
        // Null goes to the parent's callback; this adapter's clicks go only to CallbackCancle.
        super(context, dataBeanList, null);
        this.callbackCancle = callbackCancle;
    }

    /**
     * Drops the row whose group-buy was cancelled.
     */
    public void refresh(int position) {
        // Changes the list shared with the caller, and position must still be in range.
        dataBeanList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // "1" is the status code handed to the shared bind; FinishAssembleAdapter passes "4".
        final MyAssembleAllBean.DataBean bean = bind(holder, position, "1");
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackCancle.cancleAssemble(bean, position);
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackCancle.shareAssembled(bean);
            }
        });
    }

    public interface CallbackCancle {
        void cancleAssemble(MyAssembleAllBean.DataBean dataBean, int position);

        void shareAssembled(MyAssembleAllBean.DataBean dataBean);
    }
}

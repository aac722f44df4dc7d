/*
 * Shows failed group-buys using FinishAssembleAdapter's row binding, always with status "3". It
 * adds a tap that opens the failed-group page for that row's rb_id and r_id.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvotec.dalvotec.activity.AssembleFailedActivity;
import com.dalvotec.dalvotec.bean.MyAssembleAllBean;

import java.util.List;

/**
 * Failed group-buys: delete through the host; a tap opens the failed group's page.
 */
public class NoAssembleAdapter extends FinishAssembleAdapter {

    public NoAssembleAdapter(Context context, List<MyAssembleAllBean.DataBean> dataBeanList, CallbackDelete callbackDelete) {
        super(context, dataBeanList, callbackDelete);
    }

    @Override
    protected MyAssembleAllBean.DataBean bind(ViewHolder holder, int position, String status) {
        // The status argument is ignored; "3" is always passed on.
        final MyAssembleAllBean.DataBean bean = super.bind(holder, position, "3");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AssembleFailedActivity.class);
                intent.putExtra("rb_id", bean.getRb_id());
                intent.putExtra("r_id", bean.getR_id());
                context.startActivity(intent);
            }
        });
        return bean;
    }

    /**
     * Extends the parent's callback, so an instance can be passed wherever the parent's type is
     * expected, as the constructor does.
     */
    public interface CallbackDelete extends FinishAssembleAdapter.CallbackDelete {
    }
}

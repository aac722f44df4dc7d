/*
 * Binds formed group-buys on AllMyAssembleAdapter's shared row, using bind with the code "4". The
 * delete button hands the record and its position to the host, which then calls refreshDate with
 * that position to drop the row.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.view.View;

import com.dalvotec.dalvotec.bean.MyAssembleAllBean;

import java.util.List;

/**
 * Formed group-buys: delete through the host.
 */
public class FinishAssembleAdapter extends AllMyAssembleAdapter {
    private CallbackDelete callbackDelete;

    public FinishAssembleAdapter(Context context, List<MyAssembleAllBean.DataBean> dataBeanList, CallbackDelete callbackDelete) {
        // Null goes to the parent's callback; deleting runs only through CallbackDelete.
        super(context, dataBeanList, null);
        this.callbackDelete = callbackDelete;
    }

    /**
     * Drops the deleted row.
     */
    public void refreshDate(int position) {
        // Removes from the list shared with the caller, then rebinds every row so the captured
        // positions stay current.
        dataBeanList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyAssembleAllBean.DataBean bean = bind(holder, position, "4");
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackDelete.deleteAssemble(bean, position);
            }
        });
    }

    public interface CallbackDelete {
        void deleteAssemble(MyAssembleAllBean.DataBean dataBean, int position);
    }
}

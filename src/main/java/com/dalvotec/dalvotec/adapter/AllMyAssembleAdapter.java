/*
 * For each group-buy row, onBindViewHolder reads the status once and lets bind fill the picture,
 * name, state text and button visibility. It then wires the cancel, share and delete buttons to
 * the host's CallbackData. bind is protected and receives the status, so subclasses can change how
 * a row looks while keeping the same click routing. The bean returned by bind is the one the
 * listeners report back.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyAssembleAllBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

/**
 * All my group-buys. The status is the one my_regiment_list filters by: "1" forming, "2" awaiting
 * payment, "3" failed, "4" formed; it picks the actions a row offers, each handed to the host.
 * The adapters of the single-status tabs extend this one.
 */
public class AllMyAssembleAdapter extends RecyclerView.Adapter<AllMyAssembleAdapter.ViewHolder> {
    protected Context context;
    protected List<MyAssembleAllBean.DataBean> dataBeanList;
    /**
     * Every button click goes through this, so it must be non-null whenever a row can be tapped.
     */
    private CallbackData callbackData;

    public AllMyAssembleAdapter(Context context, List<MyAssembleAllBean.DataBean> dataBeanList, CallbackData callbackData) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.callbackData = callbackData;
    }

    public void refreshDate(List<MyAssembleAllBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_assemble, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Captured as final, so the listener below branches on the status the row was drawn with.
        final String status = dataBeanList.get(position).getStatus();
        final MyAssembleAllBean.DataBean bean = bind(holder, position, status);
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button cancels a forming group or, for any other status, an unpaid
                // payment. bind shows it only for "1" and "2".
                if ("1".equals(status)) {
                    callbackData.cancelAssemble(bean);
                } else {
                    // position is fixed when the row binds, so the host should refresh after
                    // removing an item for later clicks to report current positions.
                    callbackData.cancelPay(bean, position);
                }
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackData.shareAssemble(bean);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackData.deleteAssemble(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    protected MyAssembleAllBean.DataBean bind(ViewHolder holder, int position, String status) {
        MyAssembleAllBean.DataBean bean = dataBeanList.get(position);
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), holder.ivPic);
        holder.tvName.setText(bean.getGoods_name());
        boolean forming = "1".equals(status);
        boolean unpaid = "2".equals(status);
        // Worked example: status "1" with differ_num 3 reads "还差3人成团". A status other than "1",
        // "2" or "3", null included, falls through to the success text.
        holder.tvState.setText(forming ? "还差" + bean.getDiffer_num() + "人成团" : unpaid ? "待付款" : "3".equals(status) ? "拼团失败" : "拼团成功");
        holder.tvCancel.setText(forming ? "取消拼团" : "取消支付");
        // Cancel shows for forming or unpaid rows and share only for forming ones. Delete shows
        // only for the other statuses, so no row shows both cancel and delete.
        holder.tvCancel.setVisibility(forming || unpaid ? View.VISIBLE : View.GONE);
        holder.tvShare.setVisibility(forming ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(forming || unpaid ? View.GONE : View.VISIBLE);
        return bean;
    }

    /**
     * Looks up the six row views once per inflated item_my_assemble layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvState;
        TextView tvCancel;
        TextView tvShare;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            tvShare = (TextView) view.findViewById(R.id.tv_share);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Implemented by the host; the adapter only reports which row's bean and which action were
     * tapped.
     */
    public interface CallbackData {
        void cancelAssemble(MyAssembleAllBean.DataBean dataBean);

        void cancelPay(MyAssembleAllBean.DataBean dataBean, int position);

        void deleteAssemble(MyAssembleAllBean.DataBean dataBean, int position);

        void shareAssemble(MyAssembleAllBean.DataBean dataBean);
    }
}

/*
 * Lists followed stores, each row a SwipeLayout with a content area and a cancel button. The swipe
 * listeners set on every bind share the adapter's openSwipeLayout field, so opening one row closes
 * the row that was open before. Tapping the content opens the store screen; tapping cancel closes
 * the row and asks the host, through CallBackDate, to unfollow. The host then calls cancleFocus to
 * drop the row.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.SellerStoreActivity;
import com.dalvotec.dalvotec.bean.MyFocousBeanList;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.view.SwipeLayout;

import java.util.List;

/**
 * Followed stores: a row opens the store; swiped open it shows "取消关注", which asks the host to
 * cancel the follow. One row is open at a time (openSwipeLayout).
 */
public class FocusStoreBaseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyFocousBeanList.DataBean> dataBeanList;
    /**
     * The row now swiped open, or null when none is; only the swipe listeners below change it.
     */
    private SwipeLayout openSwipeLayout;
    private CallBackDate callBackDate;

    public FocusStoreBaseAdapter(Context context, List<MyFocousBeanList.DataBean> dataBeanList, SwipeLayout openSwipeLayout, CallBackDate callBackDate) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        // The host may pass a row that is already open, or null.
        this.openSwipeLayout = openSwipeLayout;
        this.callBackDate = callBackDate;
    }

    public void refreshDate(List<MyFocousBeanList.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Drops the store whose follow the host has cancelled.
     */
    public void cancleFocus(MyFocousBeanList.DataBean dataBean) {
        // Removes by the record itself, not by position, so no position captured at bind time is
        // needed; a record that is not in the list removes nothing, but the list is still redrawn.
        dataBeanList.remove(dataBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_focus_store, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyFocousBeanList.DataBean bean = dataBeanList.get(position);
        // The root of the row layout must be a SwipeLayout, or this cast fails.
        final SwipeLayout swipeLayout = (SwipeLayout) holder.itemView;
        // Set on every bind, replacing the listener left by the holder's previous row.
        swipeLayout.setOnSwipeStateChangeListener(new SwipeLayout.OnSwipeStateChangeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Closing the old row before recording the new one keeps at most one row open, and
                // reopening the same row leaves it alone.
                if (openSwipeLayout != null && openSwipeLayout != layout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = layout;
            }

            @Override
            public void onClose(SwipeLayout layout) {
                // Clears the field only when the closing row is the recorded one, so a close from
                // another row does not lose track of the open row.
                if (openSwipeLayout == layout) {
                    openSwipeLayout = null;
                }
            }
        });
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getSeller_img(), (ImageView) holder.itemView.findViewById(R.id.iv_pic));
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getTrue_name());
        holder.itemView.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The store screen receives the store id under "goodId" along with the whole
                // followed-store record.
                bundle.putString("goodId", bean.getId());
                bundle.putSerializable("focusBean", bean);
                UIUtil.openActivity(context, SellerStoreActivity.class, bundle);
            }
        });
        holder.itemView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is closed before the host is told, so it is not left open once its
                // record is removed.
                swipeLayout.close();
                callBackDate.delete(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    public interface CallBackDate {
        /**
         * The host unfollows the store and then calls cancleFocus with the same record.
         */
        void delete(MyFocousBeanList.DataBean dataBean);
    }
}

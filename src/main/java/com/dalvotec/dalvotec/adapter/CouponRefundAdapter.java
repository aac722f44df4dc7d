/*
 * Shows a RecyclerView list of after-sale applications for coupons, one row per bean in
 * dataBeanList. onBindViewHolder fills each row's text and works out which buttons are visible
 * from review_status, status and damage. The cancel button hands the row's bean to the host's
 * CallbackData, the look button opens ApplyReturnDetailActivity, and the upload button shows a
 * tips popup. The host changes the list through canclleRefresh, update and refreshDate. Each of
 * these ends with notifyDataSetChanged, so every visible row is bound again.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ApplyReturnDetailActivity;
import com.dalvotec.dalvotec.bean.MyApplayTicketRecordBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

/**
 * 类说明：   提车券售后 适配器
 */

public class CouponRefundAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflation, string lookup and the popup window, and as the starting point for the
     * detail screen.
     */
    private Activity activity;
    private RecyclerView rvRefund;
    /**
     * Held by reference, not copied, so update clears the caller's own list object.
     */
    private List<MyApplayTicketRecordBean.DataBean> dataBeanList;
    /**
     * Receives the bean of a row whose cancel button is tapped.
     */
    private CallbackData callbackDatal;

    public CouponRefundAdapter(Activity activity, RecyclerView rvRefund, List<MyApplayTicketRecordBean.DataBean> dataBeanList, CallbackData callbackDatal) {
        this.activity = activity;
        this.rvRefund = rvRefund;
        this.dataBeanList = dataBeanList;
        this.callbackDatal = callbackDatal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_coupon_refund, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holders are recycled, so each bind first resets the cancel, divider and upload visibility
     * and the status text before applying this row's state. It also copies the position into the
     * holder for the look listener.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder) holder).tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind. After a removal,
                // notifyDataSetChanged binds the rows again, so this listener is replaced with one
                // that has the new index.
                callbackDatal.cancel(dataBeanList.get(position));
            }
        });

        // 设置 默认显示每一项的 '取消申请' 分割线和按钮
        ((ViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).tvCancle.setVisibility(View.VISIBLE);
        // 设置 默认不显示每一项的 '上传单据' 按钮
        ((ViewHolder) holder).tvUpload.setVisibility(View.GONE);

        ((ViewHolder) holder).position = position;
        // 提车劵编号
        ((ViewHolder) holder).tvCouponNumber.setText(dataBeanList.get(position).getPresell_no());
        // 提车劵金额
        ((ViewHolder) holder).tvCouponCount.setText(dataBeanList.get(position).getPrice());
        // 售后申请时间
        ((ViewHolder) holder).tvApplyTime.setText(dataBeanList.get(position).getTime());
        // 售后扣款
        ((ViewHolder) holder).tvPenalty.setText("¥ " + dataBeanList.get(position).getDamage());

        // Both codes must be non-null because equals is called on them. Only the listed pairs set
        // a status label, and only review "1" with status "1" reveals the upload button; any other
        // pair leaves the label empty. For example, review "1" with status "2" shows 未成功 and no
        // upload button.
        String review_status = dataBeanList.get(position).getReview_status();
        String status = dataBeanList.get(position).getStatus();
        ((ViewHolder) holder).tvDisposeType.setText("");
        // 审核状态
        if (review_status.equals("1") && status.equals("0")) {
            ((ViewHolder) holder).tvDisposeType.setText("已审核");
        } else if (review_status.equals("1") && status.equals("1")) {
            ((ViewHolder) holder).tvDisposeType.setText("已成功");
            ((ViewHolder) holder).tvUpload.setVisibility(View.VISIBLE);
        } else if (review_status.equals("1") && status.equals("2")) {
            ((ViewHolder) holder).tvDisposeType.setText("未成功");
        } else if (review_status.equals("2") && status.equals("0")) {
            ((ViewHolder) holder).tvDisposeType.setText("未通过");
        } else if (review_status.equals("0") && status.equals("0")) {
            ((ViewHolder) holder).tvDisposeType.setText("未处理");
        } else if (review_status.equals("1") && status.equals("4")) {
            ((ViewHolder) holder).tvDisposeType.setText("处理中");
        } else if (review_status.equals("3") && status.equals("0")) {
            ((ViewHolder) holder).tvDisposeType.setText("已取消");
        }

        // 只有未审核时才显示     取消申请按钮
        if (!review_status.equals("0") || status.equals("3")) {
            ((ViewHolder) holder).viewLine.setVisibility(View.GONE);
            ((ViewHolder) holder).tvCancle.setVisibility(View.GONE);
        }

        // 扣款金额为0时不显示取消按钮
        if (dataBeanList.get(position).getDamage() != null) {
            // At this point cancel is visible only when review_status is "0" and status is not
            // "3". The damage string must be numeric or parseFloat throws. "0.00" parses to 0 and
            // hides the button, while "15" keeps it.
            float money = Float.parseFloat(dataBeanList.get(position).getDamage());
            // Only the button is hidden here; the divider keeps the visibility it was given above.
            if (money == 0) {
                ((ViewHolder) holder).tvCancle.setVisibility(View.GONE);
            }
        }

        // 收款方式
        String method = dataBeanList.get(position).getPay_method();
        // A null pay_method makes the switch throw. Any value other than 1, 2 or 3 leaves whatever
        // text the recycled row already had.
        switch (method) {
            case "1":
                ((ViewHolder) holder).tvReceiveType.setText("银行转账");
                break;
            case "2":
                ((ViewHolder) holder).tvReceiveType.setText("支付宝");
                break;
            case "3":
                ((ViewHolder) holder).tvReceiveType.setText("余额");
                break;
        }

        // 上传按钮 弹出提示
        ((ViewHolder) holder).tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tips text is read from a string resource when the button is clicked.
                String upload_tips = activity.getString(R.string.upload_tips);
                showDeliveryTipsWindow(upload_tips);
            }
        });

    }

    /**
     * 弹出提示  popwindow
     *
     * @param tips
     */
    private void showDeliveryTipsWindow(String tips) {
        // Inflated with no parent, so the root's own layout size is not applied; the window wraps
        // its content instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_delivery_tips_window, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(view);
        final TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        final TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(tips);
        tvComplete.setText("确定");

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // This 0.5f call made before showing is paired with the 1.0f call in the dismiss listener,
        // so it is undone on every dismissal, including ones not made through the confirm button.
        BackgroudUtil.setBackground(activity, 0.5f);

        // Centred on the activity's decor view with no offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(activity, 1.0f);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;
    }

    /**
     * 取消申请 后刷新列表
     *
     * @param dataBean
     */
    public void canclleRefresh(MyApplayTicketRecordBean.DataBean dataBean) {
        // Removes the first element equal to dataBean by the bean's equals. A null bean or an
        // empty list removes nothing, and the list is bound again either way.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            if (dataBean != null) {
                dataBeanList.remove(dataBean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void update() {
        // Empties the list in place rather than replacing it, so the adapter keeps the same list
        // object and shows zero rows.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * 刷新列表
     *
     * @param dataBeanList
     */
    public void refreshDate(List<MyApplayTicketRecordBean.DataBean> dataBeanList) {
        // Swaps in the new reference; later update and canclleRefresh calls act on this list, not
        // on the one from the constructor.
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }


    /**
     * Inner, not static, so its look listener can read the adapter's list and activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coupon_number)
        TextView tvCouponNumber;
        @BindView(R.id.tv_coupon_count)
        TextView tvCouponCount;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_penalty)
        TextView tvPenalty;
        @BindView(R.id.tv_receive_type)
        TextView tvReceiveType;
        @BindView(R.id.tv_dispose_type)
        TextView tvDisposeType;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_upload)
        TextView tvUpload;
        @BindView(R.id.view)
        View viewLine;
        /**
         * Set on each bind and read by the look listener at click time, so a click uses the row's
         * latest position.
         */
        int position;

        ViewHolder(View view) {
            super(view);
            // Binding must come before the listener below, since tvLook is null until then.
            ButterKnife.bind(this, view);

            // Installed once per holder rather than on each bind; this works because it reads the
            // position field when clicked.
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the ids and both status codes to the detail screen under these keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("ticketId", dataBeanList.get(position).getId());
                    bundle.putString("wid", dataBeanList.get(position).getWid());
                    bundle.putString("reviewStatus", dataBeanList.get(position).getReview_status());
                    bundle.putString("status", dataBeanList.get(position).getStatus());
                    UIUtil.openActivity(activity, ApplyReturnDetailActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Implemented by the host to act on a cancel request; the adapter only forwards the bean.
     */
    public interface CallbackData {
        public void cancel(MyApplayTicketRecordBean.DataBean dataBean);
    }
}

/*
 * Lists orders awaiting payment, with a cancel button on the left and a pay button on the right.
 * onBindViewHolder has OrderHolder.bind fill each row with fixed labels, then routes both buttons
 * to CallbackDate with the row's bean, and the host performs the cancel or the payment. Tapping
 * the order number opens OrderDetailsActivity with the order id, its is_send value and an order
 * type derived from the bean's flags.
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
import com.dalvotec.dalvotec.activity.OrderDetailsActivity;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

/**
 * Orders awaiting payment; cancel and pay go back to the host through CallbackDate.
 */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.OrderHolder> {
    private List<MineAllOrdersBeans.DataBean> list;
    /**
     * Must be non-null, because both buttons call it without a check.
     */
    private CallbackDate callbackDate;

    public PayAdapter(Context context, List<MineAllOrdersBeans.DataBean> list, CallbackDate callbackDate) {
        this.list = list;
        this.callbackDate = callbackDate;
    }

    public void refreshDate(List<MineAllOrdersBeans.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(parent);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // getItemCount is 0 for a null list, so this only runs when a list is present.
        final MineAllOrdersBeans.DataBean bean = list.get(position);
        // The three labels are this list's status text and the captions of the two buttons.
        holder.bind(bean, "待付款", "取消订单", "去付款");
        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackDate.cancelOrder(bean);
            }
        });
        holder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackDate.submitDate(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNumber;
        TextView tvType;
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvCountPrice;
        TextView tvLeft;
        TextView tvRight;

        /**
         * Inflates item_pay_order from the parent's context and looks up the eight views once.
         */
        OrderHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_order, parent, false));
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvCountPrice = (TextView) itemView.findViewById(R.id.tv_count_price);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_left);
            tvRight = (TextView) itemView.findViewById(R.id.tv_right);
        }

        /**
         * Fills the order row; the order number opens the order details like the all-orders list.
         */
        void bind(final MineAllOrdersBeans.DataBean bean, String type, String left, String right) {
            // The row view's context serves both image loading and starting the details screen.
            final Context context = itemView.getContext();
            tvOrderNumber.setText("订单号：" + bean.getOrder_no());
            tvType.setText(type);
            GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), ivPic);
            GoodsArray goodsArray = GsonUtil.parseJsonToBean(bean.getGoods_array(), GoodsArray.class);
            tvName.setText(goodsArray != null ? goodsArray.getName() : "");
            // Example: goods_price 12.5 and goods_nums 2 show "¥ 12.5  x 2". The count line then
            // reads "共 2件  合计：¥ " followed by payable_amount; no total is computed here.
            tvPrice.setText("¥ " + bean.getGoods_price() + "  x " + bean.getGoods_nums());
            tvCountPrice.setText("共 " + bean.getGoods_nums() + "件  合计：¥ " + bean.getPayable_amount());
            tvLeft.setText(left);
            tvRight.setText(right);
            tvOrderNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 礼包券提货订单 3，礼包券订单 2，普通订单 1
                    String orderType = "1".equals(bean.getIs_getticket()) ? "3" : "1".equals(bean.getIs_send()) ? "2" : "1";
                    // The orderType above follows the ternary order. is_getticket "1" gives "3"
                    // even when is_send is "1"; otherwise is_send "1" gives "2"; anything else,
                    // null included, gives "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    // "type" carries the raw is_send string, separate from the derived orderType.
                    bundle.putString("type", bean.getIs_send());
                    bundle.putString("orderType", orderType);
                    UIUtil.openActivity(context, OrderDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Host actions for a row's two buttons; each receives that row's bean.
     */
    public interface CallbackDate {
        void cancelOrder(MineAllOrdersBeans.DataBean dataBean);

        void submitDate(MineAllOrdersBeans.DataBean dataBean);
    }
}

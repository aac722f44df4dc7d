/*
 * onBindViewHolder calls bindOrder, which takes the bean at the position and fills the picture,
 * order number, unit price, count and total. It also shows the goods name parsed from the
 * goods_array JSON and makes the order number open the order detail. The method then sets the
 * state label and calls showReBuy. Subclasses can reuse bindOrder, orderType, goodsArray and
 * showReBuy while supplying their own label and buttons. The list may be null and is replaced as a
 * whole by refreshDate.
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
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.OrderDetailsActivity;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

/**
 * Cancelled orders. bindOrder fills the part every order row shares (the tab adapters of the
 * other order states extend this one); a row offers "buy again" while its goods are on sale.
 */
public class CancelAdapter extends RecyclerView.Adapter<CancelAdapter.OrderViewHolder> {
    protected Context context;
    /**
     * Shared with subclasses; null means no rows.
     */
    protected List<MineAllOrdersBeans.DataBean> dataBeanList;

    public CancelAdapter(Context context, List<MineAllOrdersBeans.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public void refreshDate(List<MineAllOrdersBeans.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_order_state layout carries buttons, such as cancel, delete and evaluate, that
        // this tab never touches.
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_state, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        MineAllOrdersBeans.DataBean bean = bindOrder(holder, position);
        holder.tvType.setText("已取消");
        // Worked example: with is_app "1", goods_status "0" shows "buy again"; any other
        // goods_status hides it.
        showReBuy(holder, bean, "0".equals(bean.getGoods_status()));
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    /**
     * The order kind given to the order detail: "3" pickup-coupon order, "2" gift-coupon order,
     * "1" ordinary order.
     */
    protected String orderType(MineAllOrdersBeans.DataBean bean) {
        // is_getticket is checked first. A bean with is_getticket "1" and is_send "1" yields "3",
        // while is_getticket "0" with is_send "1" yields "2".
        return "1".equals(bean.getIs_getticket()) ? "3" : "1".equals(bean.getIs_send()) ? "2" : "1";
    }

    protected GoodsArray goodsArray(MineAllOrdersBeans.DataBean bean) {
        // Parses the goods_array JSON string into a GoodsArray; bindOrder treats a null result as
        // having no goods name.
        return GsonUtil.parseJsonToBean(bean.getGoods_array(), GoodsArray.class);
    }

    protected MineAllOrdersBeans.DataBean bindOrder(OrderViewHolder holder, int position) {
        final MineAllOrdersBeans.DataBean bean = dataBeanList.get(position);
        // The image path is relative, so the site's base address is prepended.
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), holder.ivPic);
        holder.tvOrderNumber.setText("订单号：" + bean.getOrder_no());
        GoodsArray goodsArray = goodsArray(bean);
        holder.tvName.setText(goodsArray != null ? goodsArray.getName() : "");
        holder.tvPrice.setText("¥" + bean.getGoods_price());
        holder.tvNumber.setText("x" + bean.getGoods_nums());
        // Worked example: goods_nums 2 and payable_amount 59.8 give "共2件  合计：¥59.8". The values
        // are joined as received, not formatted.
        holder.tvCountPrice.setText("共" + bean.getGoods_nums() + "件  合计：¥" + bean.getPayable_amount());
        // Only the order-number text opens the order detail. It passes the order id, the raw
        // is_send as "type" and the derived orderType.
        holder.tvOrderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("type", bean.getIs_send());
                bundle.putString("orderType", orderType(bean));
                UIUtil.openActivity(context, OrderDetailsActivity.class, bundle);
            }
        });
        return bean;
    }

    protected void showReBuy(OrderViewHolder holder, final MineAllOrdersBeans.DataBean bean, boolean onSale) {
        // Shown only when is_app is "1" and the caller reports the goods as on sale; both
        // conditions must hold.
        holder.tvReBuy.setVisibility("1".equals(bean.getIs_app()) && onSale ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden, where it cannot be tapped.
        holder.tvReBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The goods detail receives the goods id, not the order id, under "id".
                bundle.putString("id", bean.getGoods_id());
                UIUtil.openActivity(context, GoodsDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Holds every view that the order state tabs use; each adapter sets only the ones it needs.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNumber;
        TextView tvType;
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvNumber;
        TextView tvCountPrice;
        TextView tvCancelOrder;
        TextView tvDeleteOrder;
        TextView tvLook;
        TextView tvReBuy;
        TextView tvNoEvaluate;
        TextView tvEvaluate;
        TextView tvDelivery;

        OrderViewHolder(View view) {
            super(view);
            tvOrderNumber = (TextView) view.findViewById(R.id.tv_order_number);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvCountPrice = (TextView) view.findViewById(R.id.tv_count_price);
            tvCancelOrder = (TextView) view.findViewById(R.id.tv_cancelOrder);
            tvDeleteOrder = (TextView) view.findViewById(R.id.tv_deleteOrder);
            tvLook = (TextView) view.findViewById(R.id.tv_look);
            tvReBuy = (TextView) view.findViewById(R.id.tv_reBuy);
            tvNoEvaluate = (TextView) view.findViewById(R.id.tv_noEvaluate);
            tvEvaluate = (TextView) view.findViewById(R.id.tv_evaluate);
            tvDelivery = (TextView) view.findViewById(R.id.tv_delivery);
        }
    }
}

/*
 * Shows each order record as a card row in a RecyclerView and picks its labels, badges and action
 * buttons from the record's fields. onBindViewHolder works out an order kind ("1", "2" or "3")
 * from the ticket and send flags and writes it back onto the record. It then hides every action
 * button and shows only the ones that match the status and delivery values. A button click either
 * opens another screen with a Bundle built from the record or passes the record to the
 * CallBackDate the host supplied. The host and the adapter share the same list, and refreshDate
 * replaces it or marks one row as reminded.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.CancelOrderActivity;
import com.dalvotec.dalvotec.activity.EvaluateActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.LookLogisticActivity;
import com.dalvotec.dalvotec.activity.OrderDetailsActivity;
import com.dalvotec.dalvotec.activity.TransactionSuccessActivity;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so every holder coming into onBindViewHolder is cast to the inner
 * ViewHolder. That cast only holds because onCreateViewHolder always returns that type.
 */
public class AllOrderAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's own list object, so the host's
     * later changes to that list show up here. The list may also be null, which getItemCount
     * treats as zero rows.
     */
    private List<MineAllOrdersBeans.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Receives the payment, remind, cancel and delete actions that this adapter does not handle
     * itself.
     */
    private CallBackDate callBackDate;
    /**
     * Used to inflate rows, read colors and start every screen opened from a row.
     */
    public Activity activity;

    /**
     * @param callBackDate 回调
     */
    public AllOrderAdapter(Activity activity, List<MineAllOrdersBeans.DataBean> dataBeanList,CallBackDate callBackDate) {
        // The caller's list is stored as is, not copied.
        this.activity = activity;
        this.dataBeanList = dataBeanList;
        this.callBackDate=callBackDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the row is inflated without a parent. The ViewHolder constructor then
        // binds its fields to views inside this layout.
        View v = View.inflate(activity, R.layout.item_adapter_all_order, null);
        return new AllOrderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The record's image path is relative, so the fixed base address is put in front of it
        // before GlideUitl loads it into the picture.
        GlideUitl.loadImg(activity, "https://www.shop.example/" + dataBeanList.get(position).getImg(), ((ViewHolder) holder).ivPic);
        ((ViewHolder) holder).tvOrderNumber.setText("订单号：" + dataBeanList.get(position).getOrder_no());
        ((ViewHolder) holder).tvPrice.setText("¥：" + dataBeanList.get(position).getGoods_price());
        ((ViewHolder) holder).tvNumber.setText("x ：" + dataBeanList.get(position).getGoods_nums());
        ((ViewHolder) holder).tvCountNumber.setText("共 " + dataBeanList.get(position).getGoods_nums() + "件");
        ((ViewHolder) holder).tvCountPrice.setText("¥：" + dataBeanList.get(position).getPayable_amount());
        ((ViewHolder) holder).tvCancelOrder.setVisibility(View.GONE);
        // is_remind 1 shows the reminded style: edit-colored text on the select background, not
        // clickable. Any other value shows white text on the pay background, clickable.
        // setClickable is applied again after the listener is attached further down.
        int is_remind = dataBeanList.get(position).getIs_remind();
        if (is_remind == 1) { //已提醒
            ((ViewHolder) holder).tvDelivery.setClickable(false);
            ((ViewHolder) holder).tvDelivery.setText("提醒发货");
            ((ViewHolder) holder).tvDelivery.setTextColor(activity.getResources().getColor(R.color.edit));
            ((ViewHolder) holder).tvDelivery.setBackgroundResource(R.drawable.btn_select);

        } else {    //未提醒
            ((ViewHolder) holder).tvDelivery.setClickable(true);
            ((ViewHolder) holder).tvDelivery.setTextColor(activity.getResources().getColor(R.color.white));
            ((ViewHolder) holder).tvDelivery.setText("提醒发货");
            ((ViewHolder) holder).tvDelivery.setBackgroundResource(R.drawable.pay_order_bg);
        }
        String goodsJson = dataBeanList.get(position).getGoods_array();
        // The goods JSON is parsed on every bind. If parsing yields null, the name is cleared,
        // and the cancel screen receives a null goodArray.
        final GoodsArray goodsArray = GsonUtil.parseJsonToBean(goodsJson, GoodsArray.class);
            if (goodsArray != null) {
                ((ViewHolder) holder).tvName.setText(goodsArray.getName());
            } else {
                ((ViewHolder) holder).tvName.setText("");
            }
        // order_type is parsed as an integer. "3" shows the discount badge and hides the privilege
        // badge, and "4" does the opposite. A null type hides both badges here, so the second
        // check below is skipped.
        if (dataBeanList.get(position).getOrder_type()!=null) {
            if (Integer.parseInt(dataBeanList.get(position).getOrder_type()) == 3) {
                ((ViewHolder) holder).ivDiscount.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).ivDiscount.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolder) holder).ivDiscount.setVisibility(View.GONE);
            ((ViewHolder) holder).ivPrivilege.setVisibility(View.GONE);
        }
        // This runs after the discount check and sets only the privilege badge. For "3", the first
        // block shows the discount badge and this block hides the privilege badge.
        if (dataBeanList.get(position).getOrder_type()!=null) {
            if (Integer.parseInt(dataBeanList.get(position).getOrder_type()) == 4) {
                ((ViewHolder) holder).ivPrivilege.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).ivPrivilege.setVisibility(View.GONE);
            }
        }
        // When price and count are both present, this overwrites the total set above. The text is
        // the same payable amount but with a "¥ " prefix instead of "¥：".
        if (dataBeanList.get(position).getGoods_price()!=null&&dataBeanList.get(position).getGoods_nums()!=null) {
            ((ViewHolder) holder).tvCountPrice.setText("¥ " + dataBeanList.get(position).getPayable_amount());
        }
        // The kind is chosen in a fixed order: is_getticket "1" gives "3", else is_send "1" gives
        // "2", else "1". If both flags are "1", the result is "3".
        String orderType = "";
        if (!TextUtils.isEmpty(dataBeanList.get(position).getIs_getticket()) && dataBeanList.get(position).getIs_getticket().equals("1") ){  //    生成提货券订单
            ((ViewHolder) holder).tvOrderType.setText("礼包券提货订单");
            orderType="3";

        }else
        if (!TextUtils.isEmpty(dataBeanList.get(position).getIs_send()) && dataBeanList.get(position).getIs_send().equals("1") ){  //    礼包券订单
            ((ViewHolder) holder).tvOrderType.setText("礼包券订单");
            // This kind also sets the status label to the coupon-generated text. The status chain
            // below replaces it whenever one of its branches matches.
            orderType="2";
            ((ViewHolder) holder).tvType.setText("生成礼包券");
        }else {   //普通订单
            orderType="1";
            ((ViewHolder) holder).tvOrderType.setText("普通订单");
        }
        // The derived kind is saved on the record because the order-number click later reads it
        // back through getOrderType for the details screen.
        dataBeanList.get(position).setOrderType(orderType);
        ((ViewHolder) holder).tvDeleteOrder.setVisibility(View.GONE);
        ((ViewHolder) holder).tvLook.setVisibility(View.GONE);
        ((ViewHolder) holder).tvRebuy.setVisibility(View.GONE);
        ((ViewHolder) holder).tvNoEvaluate.setVisibility(View.GONE);
        ((ViewHolder) holder).tvDelivery.setVisibility(View.GONE);
        ((ViewHolder) holder).tvCommunite.setVisibility(View.GONE);
        ((ViewHolder) holder).tvCancelOrder.setVisibility(View.GONE);
        ((ViewHolder) holder).tvCancelOrderPay.setVisibility(View.GONE);
        ((ViewHolder) holder).tvPay.setVisibility(View.GONE);
        ((ViewHolder) holder).tvEvaluate.setVisibility(View.GONE);
        ((ViewHolder) holder).tvReceive.setVisibility(View.GONE);
        ((ViewHolder) holder).soldOut.setVisibility(View.GONE);
        // Every action button and the sold-out badge were hidden just above, so a reused row shows
        // none of the previous row's buttons. The chain below then shows only the buttons for this
        // status.
        String status = dataBeanList.get(position).getStatus();
        String distribution_status = dataBeanList.get(position).getDistribution_status();
        // orderType can only be "1", "2" or "3" from the branches above, so this block runs for
        // every row.
        if (orderType.equals("1") || orderType.equals("2") || orderType.equals("3")) {
            // The branches are checked in order. Status "2" is split by distribution_status: "0"
            // is awaiting shipment (cancel and remind) and "1" is awaiting receipt (logistics,
            // receive, contact). Status "2" with any other distribution value matches no branch.
            if (status.equals("1")) {   //待付款
                ((ViewHolder) holder).tvType.setText("待付款");
                ((ViewHolder) holder).tvCancelOrderPay.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvPay.setVisibility(View.VISIBLE);
            } else if (distribution_status != null && distribution_status.equals("0") && status.equals("2")) {//待发货
                ((ViewHolder) holder).tvType.setText("待发货");
                // Only kinds "1" and "3" get the cancel button while awaiting shipment. A coupon
                // order, kind "2", gets only the remind button.
                if (orderType.equals("1") | orderType.equals("3")) {
                    ((ViewHolder) holder).tvCancelOrder.setVisibility(View.VISIBLE);
                }
                ((ViewHolder) holder).tvDelivery.setVisibility(View.VISIBLE);
            } else if (distribution_status != null && distribution_status.equals("1") && status.equals("2")) {//待收货
                ((ViewHolder) holder).tvType.setText("待收货");
                ((ViewHolder) holder).tvLook.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvReceive.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvCommunite.setVisibility(View.VISIBLE);
            }else if(status.equals("3")){
                ((ViewHolder) holder).tvType.setText("已取消");
                ((ViewHolder) holder).tvDeleteOrder.setVisibility(View.VISIBLE);
                // Applies to cancelled orders. goods_status "0" means the item is on sale: rebuy
                // then appears only when is_app is "1". Any other goods_status shows the sold-out
                // badge and no rebuy button.
                if(dataBeanList.get(position).getGoods_status().equals("0")){   //商品在售
                    if(!TextUtils.isEmpty(dataBeanList.get(position).getIs_app())&&dataBeanList.get(position).getIs_app().equals("1")) {
                        ((ViewHolder) holder).tvRebuy.setVisibility(View.VISIBLE);
                    }else {
                        ((ViewHolder) holder).tvRebuy.setVisibility(View.GONE);
                    }
                }else {
                    ((ViewHolder) holder).soldOut.setVisibility(View.VISIBLE);
                }
            }else if(status.equals("5")){
                ((ViewHolder) holder).tvType.setText("交易完成");
                ((ViewHolder) holder).tvDeleteOrder.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvLook.setVisibility(View.VISIBLE);
                // For completed orders, rebuy uses the same is_app "1" rule. The evaluate button
                // appears only when c_status is "0".
                if(!TextUtils.isEmpty(dataBeanList.get(position).getIs_app())&&dataBeanList.get(position).getIs_app().equals("1")) {
                    ((ViewHolder) holder).tvRebuy.setVisibility(View.VISIBLE);
                }else {
                    ((ViewHolder) holder).tvRebuy.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dataBeanList.get(position).getC_status()) && dataBeanList.get(position).getC_status().equals("0")) {  //未评价
                    ((ViewHolder) holder).tvEvaluate.setVisibility(View.VISIBLE);
                }
            }else if(status.equals("21")){
                ((ViewHolder) holder).tvType.setText("生成礼包券");
                ((ViewHolder) holder).tvDeleteOrder.setVisibility(View.VISIBLE);
            }else if(status.equals("22")){
                ((ViewHolder) holder).tvType.setText("申请取消中");
            }else if(status.equals("6")){
                ((ViewHolder) holder).tvType.setText("退款");
            }else if(status.equals("7")){
                ((ViewHolder) holder).tvType.setText("部分退款");
            }else if(status.equals("4")){
                ((ViewHolder) holder).tvType.setText("作废订单");
            } else if(status.equals("6")){
                ((ViewHolder) holder).tvType.setText("退款");
            }else if(status.equals("24")){
                ((ViewHolder) holder).tvType.setText("申请退款中");
            }
            // This check comes after the status chain, so a record whose type is "1" always ends
            // up with the awaiting-evaluation label and the evaluate button, whatever branch ran
            // before.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getType()) && dataBeanList.get(position).getType().equals("1")) {
                ((ViewHolder) holder).tvType.setText("待评价");
                ((ViewHolder) holder).tvEvaluate.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvNoEvaluate.setVisibility(View.GONE);
            }
        }

        // Tapping the picture opens goods detail only for records with is_app "1", the same flag
        // that controls rebuy.
        if(!TextUtils.isEmpty(dataBeanList.get(position).getIs_app())&&dataBeanList.get(position).getIs_app().equals("1")) {
            ((ViewHolder) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen gets the goods id under "id", the same key the rebuy
                    // button uses.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataBeanList.get(position).getGoods_id());
                    UIUtil.openActivity(activity, GoodsDetailActivity.class, bundle);
                }
            });
        } else {
            // 复用的条目不能保留上一个商品的点击事件
            ((ViewHolder) holder).ivPic.setOnClickListener(null);
        }
        ((ViewHolder) holder).tvOrderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The details screen gets the order id, the raw is_send flag as "type" and the
                // kind saved on the record during this bind.
                bundle.putString("id", dataBeanList.get(position).getId());
                bundle.putString("type", dataBeanList.get(position).getIs_send());
                bundle.putString("orderType", dataBeanList.get(position).getOrderType());
                UIUtil.openActivity(activity, OrderDetailsActivity.class, bundle);
            }
        });
        ((ViewHolder) holder).tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The int type 1 marks the cancel request as coming from this list. The whole
                // record is passed by casting it to Serializable.
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                bundle.putSerializable("goodArray",goodsArray);
                bundle.putSerializable("bean", (Serializable) dataBeanList.get(position));
                UIUtil.openActivity(activity,CancelOrderActivity.class, bundle);
            }
        });
        ((ViewHolder)holder).tvCancelOrderPay.setOnClickListener(new View.OnClickListener() {  //待付款->取消订单   3=已取消
            @Override
            public void onClick(View v) {
                // Cancelling an unpaid order is left to the host, which gets the record.
                callBackDate.pendingPayment(dataBeanList.get(position));
            }
        });
        ((ViewHolder) holder).tvPay.setOnClickListener(new View.OnClickListener() {//提交回调,支付界面
            @Override
            public void onClick(View v) {
                // Payment is also left to the host.
                callBackDate.submitDate(dataBeanList.get(position));
            }
        });
        ((ViewHolder) holder).tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logistics screen gets the image path, d_id under "orderId" and an empty
                // mark.
                Bundle bundle=new Bundle();
                bundle.putString("pic",dataBeanList.get(position).getImg());
                bundle.putString("orderId",dataBeanList.get(position).getD_id());
                bundle.putString("mark","");
                UIUtil.openActivity(activity,LookLogisticActivity.class,bundle);
            }
        });
        ((ViewHolder) holder).tvCommunite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials straight away without a confirmation step. It needs the
                // CALL_PHONE permission granted, or startActivity throws a SecurityException.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:4000000000");//填写联系人电话
                intent.setData(data);
                activity.startActivity(intent);
            }
        });
        ((ViewHolder) holder).tvDelivery.setOnClickListener(new View.OnClickListener() {      //提醒发货回调
            // setOnClickListener makes a view clickable, so the setClickable call after this
            // listener restores the non-clickable state for rows already reminded.
            @Override
            public void onClick(View v) {
                // The position goes to the host so it can pass it back to refreshDate(int) once
                // the reminder succeeds.
                callBackDate.remindOrder(dataBeanList.get(position), position);
            }
        });
        ((ViewHolder) holder).tvDelivery.setClickable(is_remind != 1);
        ((ViewHolder) holder).tvEvaluate.setOnClickListener(new View.OnClickListener() {     //订单评价
            @Override
            public void onClick(View v) {
                // The evaluation screen gets the whole record and the string type "2".
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",(Serializable)dataBeanList.get(position));
                bundle.putString("type","2");
                UIUtil.openActivity(activity,EvaluateActivity.class,bundle);
            }
        });
        ((ViewHolder)holder).tvRebuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuy opens the goods detail screen by goods id, like the picture tap.
                Bundle bundle=new Bundle();
                bundle.putString("id",dataBeanList.get(position).getGoods_id());
                UIUtil.openActivity(activity,GoodsDetailActivity.class,bundle);
            }
        });
        ((ViewHolder) holder).tvReceive.setOnClickListener(new View.OnClickListener() {      //确认收货
            @Override
            public void onClick(View v) {
                // Confirming receipt opens a screen that receives the whole record.
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",(Serializable)dataBeanList.get(position));
                UIUtil.openActivity(activity,TransactionSuccessActivity.class,bundle);
            }
        });
        ((ViewHolder) holder).tvNoEvaluate.setOnClickListener(new View.OnClickListener() {    //订单评价
            @Override
            public void onClick(View view) {
                // Passes type 2 to cancelOrder. The delete button passes 1, so the host tells the
                // two actions apart by this number.
                callBackDate.cancelOrder(dataBeanList.get(position),2);
            }
        });
        ((ViewHolder) holder).tvDeleteOrder.setOnClickListener(new View.OnClickListener() {      //删除订单
            @Override
            public void onClick(View view) {
                callBackDate.cancelOrder(dataBeanList.get(position), 1);
            }
        });

    }
    /**
     * Swaps in a new list by reference and rebinds every row. A null list gives zero rows.
     */
    public void refreshDate(List<MineAllOrdersBeans.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * position indexes the current list, like the position passed to remindOrder. Setting
     * is_remind to 1 makes the next bind draw that row's remind button as reminded and not
     * clickable. An index outside the list throws IndexOutOfBoundsException.
     */
    public void refreshDate(int position) {
        if (dataBeanList!=null) {
            dataBeanList.get(position).setIs_remind(1);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.iv_discount)
        ImageView ivDiscount;
        @BindView(R.id.iv_privilege)
        ImageView ivPrivilege;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_count_number)
        TextView tvCountNumber;
        @BindView(R.id.tv_count_price)
        TextView tvCountPrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_cancelOrder)
        TextView tvCancelOrder;
        @BindView(R.id.tv_cancelOrderPay)
        TextView tvCancelOrderPay;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_reBuy)
        TextView tvRebuy;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_communite)
        TextView tvCommunite;
        @BindView(R.id.tv_delivery)
        TextView tvDelivery;
        @BindView(R.id.tv_noEvaluate)
        TextView tvNoEvaluate;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.tv_deleteOrder)
        TextView tvDeleteOrder;
        @BindView(R.id.iv_sold_out)
        ImageView soldOut;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields. A missing required view makes it throw
            // instead of leaving a field null.
            ButterKnife.bind(this, view);
        }
    }

    //回调接口 支付界面
    public interface CallBackDate{
        /**
         * Called from the cancel button on an unpaid order.
         */
        void pendingPayment(MineAllOrdersBeans.DataBean dataBean);
        /**
         * Called from the pay button on an unpaid order.
         */
        void submitDate(MineAllOrdersBeans.DataBean dataBean);
        /**
         * Called from the remind-shipment button with the row's adapter position.
         */
        void remindOrder(MineAllOrdersBeans.DataBean dataBean,int position);  //position 刷新那个位置
        /**
         * type is 1 for the delete button and 2 for the no-evaluate button.
         */
        void cancelOrder(MineAllOrdersBeans.DataBean dataBean,int type);
    }
}

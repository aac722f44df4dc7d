/*
 * Shows the goods of an order being confirmed as a RecyclerView list, one row per entry of
 * goodsList. Callers give the list and a send flag to the constructor, and may later swap the list
 * with setGoodsList or set the area flag with setIsArea; both redraw every row. onCreateViewHolder
 * inflates the order item layout and wraps it in GuessViewHolder. onBindViewHolder then fills that
 * row's image, name, price and count, and sets three badges from string flags on the entry at that
 * position.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.GoShopCarListBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

public class CartConfirmOrderAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<GoShopCarListBean.DataBean> goodsList;
    private int currentCount = 1;
    private int isArea;
    private int isSend;

    public void setGoodsList(List<GoShopCarListBean.DataBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }
    public void setIsArea(int isArea) {
        this.isArea = isArea;
        notifyDataSetChanged();
    }

    public CartConfirmOrderAdapter(Activity activity, List<GoShopCarListBean.DataBean> goodsList, int isSend) {
        this.activity = activity;
        this.goodsList = goodsList;
        this.isSend = isSend;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, while leaving the RecyclerView to add the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_shopping_submit_order, parent, false);
        return new CartConfirmOrderAdapter.GuessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry's image path is appended to a fixed base address, and GlideUitl loads the
        // result into ivGoods.
        GlideUitl.loadImg(activity, "https://www.shop.example/" + goodsList.get(position).getImg(), ((GuessViewHolder) holder).ivGoods);
        // When the name is null, the text view is left unchanged.
        if (goodsList.get(position).getName() != null) {
            ((GuessViewHolder) holder).tvGoodsType.setText(goodsList.get(position).getName());
        }
        // The price is shown after a yen sign and two spaces, so a sell_price of "12.50" reads "¥
        // 12.50".
        if (goodsList.get(position).getSell_price() != null) {
            ((GuessViewHolder) holder).tvGoodsPrice.setText("¥  " + goodsList.get(position).getSell_price());
        }
        ((GuessViewHolder) holder).tvDiscount.setVisibility(View.GONE);
        // Each badge is hidden first and shown only when its flag parses to 1. A recycled row
        // therefore never keeps a badge from the entry it showed before. Here is_activity "1"
        // shows tvDiscount, while "0" or null leaves it hidden.
        if (goodsList.get(position).getIs_activity() != null) {
            int is_activity=Integer.parseInt(goodsList.get(position).getIs_activity());
            if (is_activity==1) {
                ((GuessViewHolder) holder).tvDiscount.setVisibility(View.VISIBLE);
            }
        }
        ((GuessViewHolder) holder).ivPrivilege.setVisibility(View.GONE);
        // A null or empty buy_two skips parsing and leaves ivPrivilege hidden, and "1" shows it.
        // Any other number takes the else branch, which hides it again.
        if (goodsList.get(position).getBuy_two() != null&& !goodsList.get(position).getBuy_two().isEmpty()) {
            int buy_two=Integer.parseInt(goodsList.get(position).getBuy_two());
            if (buy_two==1) {
                ((GuessViewHolder) holder).ivPrivilege.setVisibility(View.VISIBLE);
            } else {
                ((GuessViewHolder) holder).ivPrivilege.setVisibility(View.GONE);
            }
        }
        ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.GONE);
        // is_activity_goods "1" shows tvDiscountHad, and any other number or null leaves it
        // hidden.
        if (goodsList.get(position).getIs_activity_goods() != null) {
            int is_activity_goods=Integer.parseInt(goodsList.get(position).getIs_activity_goods());
            if (is_activity_goods==1) {
                ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.VISIBLE);
            }
        }

        ((GuessViewHolder) holder).tvGoodsNum.setText("x  "+goodsList.get(position).getCount());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound until a list is supplied.
        return goodsList != null && goodsList.size() > 0 ? goodsList.size() : 0;
    }

    /**
     * Holds the views of one order row. The ids in the annotations must exist in
     * item_shopping_submit_order.
     */
    class GuessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_discount_had)
        TextView tvDiscountHad;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_discount)
        ImageView tvDiscount;
        @BindView(R.id.tv_goodType)
        TextView tvGoodsType;
        @BindView(R.id.tv_GoodNum)
        TextView tvGoodsNum;
        @BindView(R.id.tv_goodPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_privilege)
        ImageView ivPrivilege;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        GuessViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row's views, so the fields are usable as soon as
            // the constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}

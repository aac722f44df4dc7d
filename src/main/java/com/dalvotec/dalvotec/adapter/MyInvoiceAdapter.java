/*
 * Lists orders that can still be invoiced, and lets each order be marked for a batch request or
 * invoiced on its own. Each row shows the order number, a status label, a picture, the goods name
 * parsed from the order's JSON goods_array and the payable amount. The checkbox state lives in
 * each bean, and every change is reported through OnAddClickListener so the host can read the
 * marks from the beans. The plain-invoice button opens OpenInvoiceActivity. The VAT button opens
 * ValueAddedTaxEnterActivity and shows only after setTaxData has supplied non-null tax data.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.OpenInvoiceActivity;
import com.dalvotec.dalvotec.activity.ValueAddedTaxEnterActivity;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Orders that can still be invoiced. A row is checked for the batch request, or invoiced alone as
 * an ordinary or a VAT invoice; the VAT one needs the user's tax data.
 */
public class MyInvoiceAdapter extends RecyclerView.Adapter<MyInvoiceAdapter.ViewHolder> {
    private Context context;
    private List<GoodsArrayBean.DataBean> list;
    /**
     * Null until setTaxData is called. It is passed to both invoice screens and decides whether
     * the VAT button is shown.
     */
    private GoodsArrayBean taxData;
    private OnAddClickListener onAddClickListener;

    public MyInvoiceAdapter(Context context, List<GoodsArrayBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void refreshDate(List<GoodsArrayBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after this call, because no notify call is made here.
     */
    public void setTaxData(GoodsArrayBean taxData) {
        this.taxData = taxData;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_invoice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodsArrayBean.DataBean bean = list.get(position);
        holder.tvOrderNumber.setText("订单号：" + bean.getOrder_no());
        // Status "21" gets the gift-voucher label; every other status, null included, gets the
        // completed-trade label.
        holder.tvType.setText("21".equals(bean.getStatus()) ? "生成礼包券" : "交易完成");
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), holder.ivPic);
        // A null parse result shows an empty name instead of failing.
        GoodsArray goodsArray = GsonUtil.parseJsonToBean(bean.getGoods_array(), GoodsArray.class);
        holder.tvName.setText(goodsArray != null ? goodsArray.getName() : "");
        holder.tvPrice.setText("¥ " + bean.getPayable_amount());
        // The old listener is cleared before setChecked. Otherwise a recycled holder's listener
        // would fire with this row's state, marking the previous bean and notifying the host.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setChecked(bean.isChecked());
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeping the state in the bean preserves the mark when the row scrolls away and
                // is bound again.
                bean.setChecked(isChecked);
                if (onAddClickListener != null) {
                    onAddClickListener.onItemClick();
                }
            }
        });
        holder.tvPlain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OpenInvoiceActivity.class);
                // The bean and the tax data are cast to Serializable for the extras, so their
                // classes must implement it or the cast throws. A null taxData passes through as
                // null.
                intent.putExtra("invoice", (Serializable) bean);
                // This is the adapter position captured when the row was bound.
                intent.putExtra("position", position);
                intent.putExtra("taxData", (Serializable) taxData);
                context.startActivity(intent);
            }
        });
        holder.tvAdded.setVisibility(taxData != null ? View.VISIBLE : View.GONE);
        holder.tvAdded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ValueAddedTaxEnterActivity.class);
                intent.putExtra("taxData", (Serializable) taxData);
                intent.putExtra("invoice", (Serializable) bean);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        TextView tvOrderNumber;
        TextView tvType;
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
        TextView tvPlain;
        TextView tvAdded;

        ViewHolder(View view) {
            super(view);
            cbCheck = (CheckBox) view.findViewById(R.id.cb_check);
            tvOrderNumber = (TextView) view.findViewById(R.id.tv_order_number);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvPlain = (TextView) view.findViewById(R.id.tv_plain);
            tvAdded = (TextView) view.findViewById(R.id.tv_added);
        }
    }

    /**
     * Called with no arguments on every check change. The host reads the checked flags from its
     * beans.
     */
    public interface OnAddClickListener {
        void onItemClick();
    }
}

/*
 * Shows the gift tickets the user has received, one card per ticket. A card holds the ticket
 * number, password, price and image, plus the goods name read from a JSON string. Only tickets
 * with status "1" show the pickup button. A tap on that button is passed to the host through
 * CallbackDate. refreshDate swaps in a new list and redraws all rows.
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
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyReceivedTicketBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;

import java.util.List;

/**
 * Gift tickets received from others. A usable ticket (status 1) offers the pickup, handed to the
 * host through CallbackDate.
 */
public class ReceiveCouponAdapter extends RecyclerView.Adapter<ReceiveCouponAdapter.ViewHolder> {
    private Context context;
    private List<MyReceivedTicketBean.DataBean> list;
    /**
     * Host callback for the pickup button; deliverGood is called with no arguments.
     */
    private CallbackDate callbackDate;

    public ReceiveCouponAdapter(Context context, List<MyReceivedTicketBean.DataBean> list, CallbackDate callbackDate) {
        this.context = context;
        this.list = list;
        this.callbackDate = callbackDate;
    }

    /**
     * Swaps the list reference and redraws all rows; a null list shows nothing.
     */
    public void refreshDate(List<MyReceivedTicketBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_receive_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyReceivedTicketBean.DataBean bean = list.get(position);
        holder.tvTime.setText(bean.getAdd_time());
        // The prefixes label the ticket number and the ticket password.
        holder.tvCode.setText("券号：" + bean.getPresell_no());
        holder.tvPsd.setText("密码：" + bean.getPresell_pass());
        // goods_array is a JSON string that is parsed again on every bind. When parsing gives
        // null, the name falls back to an empty string.
        GoodsArray goodsArray = GsonUtil.parseJsonToBean(bean.getGoods_array(), GoodsArray.class);
        holder.tvName.setText(goodsArray != null ? goodsArray.getName() : "");
        holder.tvPrice.setText("¥ " + bean.getPrice());
        // The bean holds a relative path, which is appended to the shop host to make the image
        // URL.
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), holder.ivIcon);
        // Putting the literal first keeps a null status from throwing; any value other than "1"
        // hides the button. For example, "1" makes it VISIBLE, and "2" or null make it GONE.
        holder.tvDeliver.setVisibility("1".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        // The listener is attached on every bind, but a GONE view gets no taps, so only status "1"
        // tickets can trigger it.
        holder.tvDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackDate.deliverGood();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the item_receive_coupon views once per holder so recycled rows skip the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvCode;
        TextView tvPsd;
        ImageView ivIcon;
        TextView tvName;
        TextView tvPrice;
        TextView tvDeliver;

        ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvCode = (TextView) view.findViewById(R.id.tv_code);
            tvPsd = (TextView) view.findViewById(R.id.tv_psd);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvDeliver = (TextView) view.findViewById(R.id.tv_deliver);
        }
    }

    /**
     * Implemented by the host screen to perform the pickup when a usable ticket's button is
     * tapped.
     */
    public interface CallbackDate {
        void deliverGood();
    }
}

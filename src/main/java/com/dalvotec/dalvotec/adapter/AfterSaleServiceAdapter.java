/*
 * Lists orders for which after-sale service can be requested, binding each row's picture, order
 * number, goods name and price from MyCustomerServiceBean data. The list is kept as given and may
 * be null. refreshDate replaces it as a whole and redraws every row. The apply button on each row
 * opens the return application screen.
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
import com.dalvotec.dalvotec.activity.ApplyReturnAfterSaleServiceActivity;
import com.dalvotec.dalvotec.bean.MyCustomerServiceBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

/**
 * Orders after-sale service can be asked for; "申请售后" opens the application form.
 */
public class AfterSaleServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyCustomerServiceBean.DataBean> dataBeanList;

    public AfterSaleServiceAdapter(Context context, List<MyCustomerServiceBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Replaces the list reference and redraws every row; there is no per-item change notification.
     */
    public void refreshDate(List<MyCustomerServiceBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_after_sale_service, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyCustomerServiceBean.DataBean bean = dataBeanList.get(position);
        View view = holder.itemView;
        // The image path in the record is relative, so it is appended to the site's base address
        // before loading into iv_pic.
        GlideUitl.loadImg(context, "https://www.shop.example/" + bean.getImg(), (ImageView) view.findViewById(R.id.iv_pic));
        ((TextView) view.findViewById(R.id.tv_order_number)).setText("订单号：" + bean.getOrder_no());
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + bean.getSell_price());
        // The form is opened with no Bundle, so no order data is passed to it.
        view.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.openActivity(context, ApplyReturnAfterSaleServiceActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from refreshDate, yields zero rows.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }
}

package com.dalvotec.dalvotec.adapter;

import android.content.Context;

import com.dalvotec.dalvotec.bean.MyInvoiceRecordListBean;

import java.util.List;

/**
 * Invoice application records of gift-coupon orders, same rows as the ordinary ones.
 */
public class CouponOrderAdapter extends CommonOrderAdapter {

    public CouponOrderAdapter(Context context, List<MyInvoiceRecordListBean.DataBean> dataBeanList) {
        super(context, dataBeanList);
    }
}

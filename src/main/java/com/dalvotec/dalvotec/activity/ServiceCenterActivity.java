/*
 * Service-center menu: each row opens its own screen and the back arrow closes this one. The views
 * are bound by ButterKnife, and every tap goes through one onViewClicked switch keyed on the view
 * id.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.util.UIUtil;

public class ServiceCenterActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        ButterKnife.bind(this);

        // Tints the status bar with the title colour, the same call SellerStoreActivity makes.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
    }

    @OnClick({R.id.iv_back, R.id.ll_service, R.id.ll_withdraw, R.id.ll_invoice, R.id.ll_refund})
    public void onViewClicked(View view) {
        // Each bound id has a case: the back arrow finishes this activity, and the four rows start
        // a new one on top of it, so leaving that screen returns here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_service:
                UIUtil.openActivity(this, AfterSaleServiceActivity.class);
                break;
            case R.id.ll_withdraw:
                // Withdraw is started with a plain explicit Intent with no extras, not through
                // UIUtil.openActivity.
                Intent intent = new Intent(this, WithdrawActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_invoice:
                UIUtil.openActivity(this, MyInvoiceActivity.class);
                break;
            case R.id.ll_refund:
                UIUtil.openActivity(this, CouponRefundActivity.class);
                break;
        }
    }
}

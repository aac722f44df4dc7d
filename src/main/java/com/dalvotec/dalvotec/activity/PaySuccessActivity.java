/*
 * Sets up the payment-result screen from its launching Intent, then hands control back through
 * EventBus and one click handler. onCreate either shows the recharge text and posts
 * RechargeOnlineEvent, or sets the pickup or delivery tip and posts both order refresh events.
 * onViewClicked may open the order list or the main screen, and it always finishes this screen.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.event.RechargeOnlineEvent;
import com.dalvotec.dalvotec.event.RefreshOrderPayEvent;
import com.dalvotec.dalvotec.event.RefreshShopCartOrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown once an order is paid, or a recharge when "rightPay" is passed. It closes the order
 * confirm screens (or the recharge screen) left below it and leads to the orders or home.
 */
public class PaySuccessActivity extends AppCompatActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets up the base activity before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Must follow setContentView, because binding looks the views up in the window content and
        // throws if they are not there yet.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // Only the presence of "rightPay" is tested, and its value is never read. In this branch
        // 充值成功 (recharge succeeded) replaces the content text and the order-detail link is hidden.
        if (getIntent().getStringExtra("rightPay") != null) {
            tvContent.setText("充值成功");
            tvDetail.setVisibility(View.GONE);
            EventBus.getDefault().post(new RechargeOnlineEvent(true));
        } else {
            // 0 自提, 1 外送; the screens paying an existing order pass no isSend.
            int isSend = getIntent().getIntExtra("isSend", -1);
            // With isSend absent (-1) or any value other than 0 or 1, neither branch runs, and
            // tvTip keeps the text from the layout.
            if (isSend == 0) {
                tvTip.setText("请到店内自提");
            } else if (isSend == 1) {
                tvTip.setText("我们将尽快为您发货");
            }
            // These posts run on every onCreate, so a recreated activity posts them again.
            EventBus.getDefault().post(new RefreshOrderPayEvent(true));
            EventBus.getDefault().post(new RefreshShopCartOrderEvent(true));
        }
    }

    /**
     * iv_back has no case in the switch, so a tap on it only reaches the finish below.
     */
    @OnClick({R.id.iv_back, R.id.tv_detail, R.id.tv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            case R.id.tv_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("main", 1);
                startActivity(intent);
                break;
        }
        // Runs after every branch, so this screen leaves the back stack whichever view was tapped.
        finish();
    }
}

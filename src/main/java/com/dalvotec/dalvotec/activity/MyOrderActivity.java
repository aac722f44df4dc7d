/*
 * Shows the user's orders in six status tabs backed by fragments in a ViewPager. On creation it
 * finishes a still-open ConfirmOrderActivity. It then opens the tab chosen by the intent extras.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MyTabAdapter;
import com.dalvotec.dalvotec.fragment.AllOrderFragment;
import com.dalvotec.dalvotec.fragment.CompleteOrderFragment;
import com.dalvotec.dalvotec.fragment.DeliveryFragment;
import com.dalvotec.dalvotec.fragment.EvaluateFragment;
import com.dalvotec.dalvotec.fragment.PayFragment;
import com.dalvotec.dalvotec.fragment.ReceiveFragment;
import com.dalvotec.dalvotec.util.BackgroudUtil;

public class MyOrderActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem),1);

        /*停止跳转到我的订单页时重新打开上个页面*/
        if (ConfirmOrderActivity.instance != null) {
            ConfirmOrderActivity.instance.finish();
        }

        // The order of these addFragment calls fixes the tab indices used below, from 0
        // (AllOrderFragment) to 5 (CompleteOrderFragment).
        MyTabAdapter adapter = new MyTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new AllOrderFragment());
        adapter.addFragment(new PayFragment());
        adapter.addFragment(new DeliveryFragment());
        adapter.addFragment(new ReceiveFragment());
        adapter.addFragment(new EvaluateFragment());
        adapter.addFragment(new CompleteOrderFragment());
        //设置预加载的页面个数(如果懒加载无效)
        vp.setOffscreenPageLimit(6);
        vp.setAdapter(adapter);
        tabs.setupWithViewPager(vp);

        Intent intent = getIntent();
        int pay = intent.getIntExtra("pay", 0);
        int deliver = intent.getIntExtra("deliver", 0);
        int receive = intent.getIntExtra("receive", 0);
        int evaluate = intent.getIntExtra("evaluate", 0);
        // Each extra opens its tab only if it holds that tab's exact index: pay 1, deliver 2,
        // receive 3, evaluate 4. The first match wins. With no match, or no extras, tab 0 opens.
        if (pay == 1) {
            vp.setCurrentItem(1);
        } else if (deliver == 2) {
            vp.setCurrentItem(2);
        } else if (receive == 3) {
            vp.setCurrentItem(3);
        } else if (evaluate == 4) {
            vp.setCurrentItem(4);
        } else {
            vp.setCurrentItem(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting to the tab view runs setIndicator after the tabs have been laid out.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                BackgroudUtil.setIndicator(tabs, 15, 15);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

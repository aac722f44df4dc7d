/*
 * Final screen after a successful pickup. It shows the receiver's name, the address and the item's
 * price, taken from extras set by ExtractRightNowActivity. Home and complete both open
 * MainActivity and detail opens MyOrderActivity, and none of them finishes this screen.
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
import com.dalvotec.dalvotec.bean.ExtractGoods;
import com.dalvotec.dalvotec.bean.MyAddressList;

public class ExtractSuccessActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_home)
    TextView tvHome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_success);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(ExtractSuccessActivity.this, getResources().getColor(R.color.titleThem), 1);
        // Both extras are used directly, so this screen must be started with them. The address
        // label shows only getAddress, without the detailed part the previous screen put in front.
        MyAddressList.DataBean addressData = (MyAddressList.DataBean) getIntent().getSerializableExtra("address");
        ExtractGoods extractGoods = (ExtractGoods) getIntent().getSerializableExtra("extractGoods");
        tvName.setText(addressData.getUsername());
        tvAddress.setText(addressData.getAddress());
        // Shows the raw sell_price string, without the currency sign used on the previous screen.
        tvPrice.setText(extractGoods.sell_price);
    }

    @OnClick({R.id.tv_home, R.id.tv_detail, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                Intent intent = new Intent(ExtractSuccessActivity.this,MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_detail:
                Intent detail = new Intent(ExtractSuccessActivity.this,MyOrderActivity.class);
                startActivity(detail);
                break;
            case R.id.tv_complete:
                Intent back = new Intent(ExtractSuccessActivity.this, MainActivity.class);
                startActivity(back);
                break;
        }
    }
}

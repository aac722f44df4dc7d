/*
 * Shows the result screen after a group purchase is paid. onCreate reads an AssembleBalancePayBean
 * from the serializable intent extra "data", and setData fills the views from it: up to three
 * participant rows with avatar and name, then the total price, receiver name and address. setData
 * only ever makes the user rows visible, so their starting state comes from the layout. The click
 * handler leads either to MainActivity or to MyOrderActivity.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AssembleBalancePayBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

/**
 * 拼货列表成功页面
 */
public class SpellListSuccessfulActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_user1)
    LinearLayout llUser1;
    @BindView(R.id.ll_user2)
    LinearLayout llUser2;
    @BindView(R.id.ll_user3)
    LinearLayout llUser3;
    /**
     * Payment result handed in by the previous screen. It is null when the intent carries no
     * "data" extra, and then setData leaves every view as inflated.
     */
    private AssembleBalancePayBean payBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spell_list_successful);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout, and setData below depends on those fields.
        ButterKnife.bind(this);
        payBean = (AssembleBalancePayBean) getIntent().getSerializableExtra("data");
        setData();
    }

    /**
     * The size of user_data decides how many participant rows are filled: one, two, or otherwise
     * the first three entries. An avatar path that contains "http" is loaded as is. Any other path
     * is prefixed with the site's base address, so a path like "upload/a.png" becomes the base
     * address followed by "upload/a.png".
     */
    private void setData() {
        if (payBean != null) {
            List<AssembleBalancePayBean.DataBean.UserDataBean> user_data = payBean.getData().getUser_data();
            if (user_data.size() == 1) {
                llUser1.setVisibility(View.VISIBLE);
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http")) {
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                } else {
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                }
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
            } else if (user_data.size() == 2) {
                llUser1.setVisibility(View.VISIBLE);
                llUser2.setVisibility(View.VISIBLE);
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http")) {
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                } else {
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                }
                if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http")) {
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                } else {
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                }
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
                tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());
            } else {
                llUser1.setVisibility(View.VISIBLE);
                llUser2.setVisibility(View.VISIBLE);
                llUser3.setVisibility(View.VISIBLE);
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http")) {
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                } else {
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                }
                if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http")) {
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                } else {
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                }
                if (payBean.getData().getUser_data().get(2).getHead_icos().contains("http")) {
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                } else {
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                }
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
                tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());
                tvName3.setText(payBean.getData().getUser_data().get(2).getUser_name());
            }

            // Price, receiver and address come from the same data object whatever number of users
            // was listed.
            tvTotal.setText("总价:" + payBean.getData().getGoods_data().getRegiment_price());
            tvName.setText("收货人: " + payBean.getData().getReceipt_name());
            tvAddress.setText("收货地址: " + payBean.getData().getAddress());
        }
    }

    /**
     * Back and home both open MainActivity with the extra "main" set to 1. The order link opens
     * MyOrderActivity with no extras. This activity does not finish itself on any of these paths.
     */
    @OnClick({R.id.tv_home, R.id.iv_back, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("main",1);
                startActivity(intent);
                break;
            case R.id.tv_home:
                Intent homeIntent = new Intent(this, MainActivity.class);
                homeIntent.putExtra("main",1);
                startActivity(homeIntent);
                break;
            case R.id.tv_look:
                Intent ordersIntent = new Intent(this, MyOrderActivity.class);
                startActivity(ordersIntent);
                break;
        }
    }
}

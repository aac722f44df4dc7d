/*
 * Shows the user's gift-voucher balance. onCreate binds the count view, tints the status bar and
 * calls loadData, which posts the stored user id to the account balance endpoint and writes the
 * coupon value of the parsed reply into tvCount. The base class's progress dialog covers the
 * request and is dismissed on both success and failure, and the back arrow just finishes the
 * screen.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyDomainBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 礼品券: the amount of gift vouchers the user holds, spendable at checkout.
 */
public class VoucherActivity extends BaseAcitivity {
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        // Must come after setContentView, because binding looks tv_count up in the inflated layout
        // and throws if it is not there.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        loadData();
    }

    @Override
    public void loadData() {
        showProgressDialog();
        // The user id is read from shared preferences with an empty default, so without a stored
        // id the request still goes out with an empty user_id; page is fixed at 1.
        OkHttpUtils.post().url("https://www.mall.example/index.php?controller=myaccountapp&action=domain_balance")
                .addParams("user_id", SharePrefsHelper.getString("UserId", ""))
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MyDomainBean bean = GsonUtil.parseJsonToBean(response, MyDomainBean.class);
                        // A null parse result or an absent coupon leaves tvCount showing its
                        // layout text.
                        if (bean != null && bean.getCoupon() != null) {
                            tvCount.setText(bean.getCoupon());
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

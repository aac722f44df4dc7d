/*
 * Shows delivery tracking for one order. onCreate binds the views, tints the status bar and sets
 * up a list that does not scroll. It then reads the stored user id and the intent's orderId, mark
 * and optional pic, calls freightOrders, and loads pic into the trace icon. freightOrders posts id
 * and mark and shows a progress dialog until the reply or an error arrives; on success it fills in
 * the carrier name, tracking number and the adapter's rows. Clicks either close the screen or call
 * MyApplication's initializer with the user id.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.LookLogisticAdapter;
import com.dalvotec.dalvotec.bean.MyLogisticBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 查看物流界面
 */

public class LookLogisticActivity extends BaseAcitivity {

    /**
     * Handed to the adapter when it is built. The rows actually shown come from refreshData once
     * freightOrders succeeds.
     */
    private List<MyLogisticBean.DataBean.LogisticsBean> dataBeanList;


    private LookLogisticAdapter lookLogisticAdapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_icon_trace)
    ImageView ivIconTrace;
    @BindView(R.id.tv_trace)
    TextView tvTrace;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_trace)
    TextView tvPhoneTrace;
    @BindView(R.id.rv_logistic)
    RecyclerView rvLogistic;

    private String userId;
    private String orderId;
    /**
     * Replaced in onCreate by the intent's "mark" extra and sent unchanged as the mark parameter.
     */
    private String mark="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_logistic);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        rvLogistic.setFocusableInTouchMode(false);
        rvLogistic.requestFocus();
        initRecycler();
        userId = SharePrefsHelper.getString("UserId", "");
        // getExtras must be non-null here, so callers have to start this screen with extras.
        // orderId may still be null, and freightOrders handles that case.
        orderId = getIntent().getExtras().getString("orderId");
        mark = getIntent().getExtras().getString("mark");
        String pic=getIntent().getStringExtra("pic");
        freightOrders(orderId);
        // pic is optional. When present, it is loaded relative to the server root using the
        // application context rather than this activity.
        if (pic!=null) {
            GlideUitl.loadImg(MyApplication.context, "https://www.farm-market.example/" + pic,ivIconTrace);
        }

    }

    /**
     * Left empty; fetching starts from onCreate through freightOrders instead.
     */
    @Override
    public void loadData() {

    }

    private void initRecycler() {
        // Vertical scrolling is switched off in the layout manager, so the list never scrolls by
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLogistic.setLayoutManager(linearLayoutManager);
        lookLogisticAdapter = new LookLogisticAdapter(dataBeanList, this);
        rvLogistic.setAdapter(lookLogisticAdapter);

    }

    @OnClick({R.id.iv_back, R.id.tv_service, R.id.tv_trace, R.id.tv_phone_trace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_service:
                // If the id read at startup was empty, it is read again, this time with null as
                // the default. A missing id therefore reaches the initializer as null rather than
                // as an empty string.
                if (TextUtils.isEmpty(userId)) {
                    userId = SharePrefsHelper.getString("UserId", null);
                }
                MyApplication.initUdesk(userId);
                break;
        }
    }


    //获取物流信息
    public void freightOrders(String orderId) {
        // Without an order id, no request is sent and only the failure toast appears.
        if (orderId == null) {
            ToastUtil.showToast(getString(R.string.app_request_failure_logistic));
        } else {
            showProgressDialog();
            OkHttpUtils.post().url("https://www.farm-market.example/index.php?controller=myorderapp&action=freight")
                    .addParams("id",orderId)
                    .addParams("mark",mark)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.d(getString(R.string.app_request_failure));
                            // The dialog is dismissed on both the error and response paths, so it
                            // never outlives the request.
                            dismissProgressDialog();
                            ToastUtil.showToast(getString(R.string.app_request_failure_logistic));

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            dismissProgressDialog();
                            final MyLogisticBean callBackResult = GsonUtil.parseJsonToBean(response, MyLogisticBean.class);
                            LogUtil.d(response);
                            if (callBackResult != null) {
                                // Only code 200 with non-null data updates the screen. Code 200
                                // with null data changes nothing, any other code shows the
                                // server's getMassage text, and an unparsable body shows the
                                // logistics failure toast.
                                if (callBackResult.getCode() == 200) {
                                    if (callBackResult.getData() != null) {
                                        tvTrace.setText(callBackResult.getData().getFreight().getFreight_name());
                                        tvNumber.setText(callBackResult.getData().getFreight().getDelivery_code());
                                        lookLogisticAdapter.refreshData(callBackResult.getData().getLogistics());
                                    }

                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure_logistic));
                            }

                        }
                    });
        }
    }


}

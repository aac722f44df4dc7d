/*
 * Lists the user's balance detail records in a pull-to-refresh, load-more list. onCreate sets up
 * the list, makes this activity its refresh and load-more listener, attaches the adapter, and
 * loads page 1. onRefresh resets PAGE_NO to 1 and reloads; onLoadMore increments PAGE_NO first and
 * then requests the next page for appending. Each response adds records to couponLists and passes
 * the whole list to the adapter.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.CouponDetailAdapter;
import com.dalvotec.dalvotec.bean.MyBalanceDetailsList;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CouponDetailActivity extends BaseAcitivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_coupon_detail)
    PullLoadMoreRecyclerView rvCouponDetail;
    private CouponDetailAdapter couponDetailAdapter;
    private List<MyBalanceDetailsList.DataBean> dataBeanList;
    private String userId;
    /**
     * Page number sent with each request, starting at 1. onLoadMore raises it before requesting,
     * and a failed load-more lowers it again.
     */
    private int PAGE_NO = 1;
    /**
     * Records accumulated across pages. It is cleared only when a refresh response arrives, and it
     * is passed whole to the adapter each time.
     */
    private List<MyBalanceDetailsList.DataBean> couponLists = new ArrayList<MyBalanceDetailsList.DataBean>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        mActivity = this;
        // 设置标题的颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        rvCouponDetail.setGridLayout(1);
        rvCouponDetail.setFooterViewText("加载中");
        rvCouponDetail.setLinearLayout();
        // This activity receives the list's onRefresh and onLoadMore callbacks.
        rvCouponDetail.setOnPullLoadMoreListener(this);
        couponDetailAdapter = new CouponDetailAdapter(this, dataBeanList);
        rvCouponDetail.setAdapter(couponDetailAdapter);
        // The first load uses PAGE_NO 1 with refresh true, so couponLists starts from the first
        // page.
        loadBalanceDetailsdData(true);
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载账户余额明细
     */
    public void loadBalanceDetailsdData(final boolean isRefresh) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=balance_details")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                        // Only a failed load-more rolls the page back. For example, going from
                        // page 2 to 3 and failing leaves PAGE_NO at 2, so the next load-more asks
                        // for page 3 again.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        // Stops the list's refresh or load-more indicator so the user can pull
                        // again after a failure.
                        rvCouponDetail.setPullLoadMoreCompleted();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // On success the loading indicators stop 300 ms later rather than at once.
                        UIUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvCouponDetail.setPullLoadMoreCompleted();
                            }
                        }, 300);
                        MyBalanceDetailsList callBackResult = GsonUtil.parseJsonToBean(response, MyBalanceDetailsList.class);
                        LogUtil.d(response);
                        if (null == callBackResult) {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        } else if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                            // A refresh clears the list before appending, so page 1 replaces the
                            // old rows; a load-more appends after them.
                            if (isRefresh) {
                                couponLists.clear();
                            }
                            if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                couponLists.addAll(callBackResult.getData());
                            } else {
                                // A missing or empty page shows the server message, but the
                                // adapter is still refreshed with the rows already held.
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                            couponDetailAdapter.refrshDate(couponLists);
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the refresh response replaces the list from the beginning.
        PAGE_NO = 1;
        loadBalanceDetailsdData(true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the call asks for the next page; for example, PAGE_NO
        // 1 becomes 2.
        PAGE_NO++;
        loadBalanceDetailsdData(false);
    }
}

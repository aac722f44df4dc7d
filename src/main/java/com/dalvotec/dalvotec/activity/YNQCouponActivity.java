/*
 * Shows a paged list of coupon balance entries for the user whose id is stored under "UserId",
 * fetched by POST from the domain_balance endpoint. onCreate sets up the pull-to-refresh list and
 * loads the first page. onRefresh resets PAGE_NO to 1 and replaces the list, while onLoadMore
 * advances PAGE_NO and appends to it. The request callback shares PAGE_NO and couponLists with
 * these handlers: it rolls the page back when a load-more fails, and it clears the list only on a
 * refresh.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.YNQCouponAdapter;
import com.dalvotec.dalvotec.bean.MyDomainBean;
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

/**
 * 券余额列表
 */

public class YNQCouponActivity extends BaseAcitivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Page number sent as "page". It starts at 1, is reset by onRefresh and incremented by
     * onLoadMore, and is stepped back again if a load-more request fails.
     */
    private int PAGE_NO = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rv_coupon)
    PullLoadMoreRecyclerView rvCoupon;
    private YNQCouponAdapter ynqCouponAdapter;
    private String userId;
    /**
     * Passed to the adapter while still unassigned; the rows that are shown come from couponLists
     * through refreshDate.
     */
    private List<MyDomainBean.DataBean> dataBeanList;
    //券 数据集合
    private List<MyDomainBean.DataBean> couponLists =new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ynq_coupon);
        ButterKnife.bind(this);
        mActivity=this;
        StatusBarUtil.setColor(this,getResources().getColor(R.color.titleThem),1);
        rvCoupon.setGridLayout(1);
        rvCoupon.setFooterViewText("加载中");
        rvCoupon.setLinearLayout();
        rvCoupon.setOnPullLoadMoreListener(this);
        ynqCouponAdapter = new YNQCouponAdapter(this,dataBeanList);
        rvCoupon.setAdapter(ynqCouponAdapter);
        // The first load counts as a refresh, so couponLists is cleared before page 1 is added.
        loadBalancedData(true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void loadData() {

    }
    /**
     * Posts the user id and current PAGE_NO, then either replaces (isRefresh true) or extends
     * (false) couponLists and pushes the whole list to the adapter; the progress dialog shown here
     * is dismissed in both callbacks.
     */
    public void loadBalancedData(final boolean isRefresh){
        showProgressDialog();
        userId=SharePrefsHelper.getString("UserId","");
        OkHttpUtils.post().url("https://www.mall.example/index.php?controller=myaccountapp&action=domain_balance")
                .addParams("user_id",userId)
                .addParams("page", PAGE_NO + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(getString(R.string.app_request_failure));
                dismissProgressDialog();
                rvCoupon.setPullLoadMoreCompleted();
                ToastUtil.showToast(getString(R.string.app_request_failure));
                // Only a load-more has already advanced PAGE_NO, so only then is it stepped back:
                // a failed page 3 returns PAGE_NO to 2, and the next pull asks for page 3 again.
                if (!isRefresh) {
                    PAGE_NO--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // Ends the pull or load-more indicator 300 ms after the response arrives instead
                // of at once.
                UIUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rvCoupon.setPullLoadMoreCompleted();
                    }
                },300);
                MyDomainBean callBackResult = GsonUtil.parseJsonToBean(response,MyDomainBean.class);
                LogUtil.d(response);
                if (callBackResult != null) {
                    // Codes 200 and 500 are both handled as list results, and the balance text is
                    // taken from getCoupon in either case.
                    if(200 == callBackResult.getCode()||500 == callBackResult.getCode() ){
                        tvChange.setText(callBackResult.getCoupon());
                        if (isRefresh){
                            couponLists.clear();
                        }
                        // An empty or missing page keeps the rows already loaded and only shows
                        // the server message.
                        if(callBackResult.getData()!=null&&callBackResult.getData().size()>0){
                            couponLists.addAll(callBackResult.getData());
                        }else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                        // The adapter always receives the full accumulated list, not just the
                        // newest page.
                        ynqCouponAdapter.refreshDate(couponLists);
                    }else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }

                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        PAGE_NO=1;
        loadBalancedData(true);
    }

    @Override
    public void onLoadMore() {
        PAGE_NO++;
        loadBalancedData(false);
    }
}

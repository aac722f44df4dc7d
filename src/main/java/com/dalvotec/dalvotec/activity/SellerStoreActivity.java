/*
 * Shows one seller's store: a header filled from the follow-list entry passed in the launching
 * Intent, and a two-column grid of that seller's goods fetched page by page over HTTP. onCreate
 * sets up the grid and pull-to-refresh first, then reads the seller id and header data and
 * requests page 1. A refresh resets PAGE_NO to 1 and replaces the accumulated list, while
 * load-more increments PAGE_NO and appends to it. Both the success and the error callback end with
 * completeRefresh, so the refresh layout stops its indicator.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.SellerStoreAdapter;
import com.dalvotec.dalvotec.bean.FocusGoodsBrandBeans;
import com.dalvotec.dalvotec.bean.MyFocousBeanList;
import com.dalvotec.dalvotec.util.GlideUitl;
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

public class SellerStoreActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.rv_seller)
    RecyclerView rvSeller;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    private String sellerId;
    private MyFocousBeanList.DataBean dataBean;

    /**
     * Page number sent as the "page" parameter, starting at 1; refresh, load-more and the error
     * rollback in businessGoods all change it.
     */
    private int PAGE_NO = 1;

    /**
     * Goods accumulated across all loaded pages; it is cleared only when a refresh response
     * arrives and is handed to the adapter after each accepted response.
     */
    private List<FocusGoodsBrandBeans.DataBean> dataBeanList = new ArrayList<>();
    private String userId;
    private boolean isRefresh = false;
    private List<FocusGoodsBrandBeans.DataBean> dataBeans;
    private SellerStoreAdapter sellerStoreAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_store);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        rvSeller.setFocusableInTouchMode(false);
        rvSeller.requestFocus();
        initRecycler();
        initRefresh();

        // The launching Intent must carry extras; "goodId" becomes the seller_id of every page
        // request.
        sellerId = getIntent().getExtras().getString("goodId");
        dataBean = (MyFocousBeanList.DataBean) getIntent().getSerializableExtra("focusBean");
        // loadHead does nothing when no "focusBean" extra was passed, leaving the header views as
        // laid out.
        loadHead();

        businessGoods(sellerId, true);
    }

    private void loadHead() {
        if (dataBean != null) {
            // The bean's image path is appended to the site root, and the image is sized to the
            // full screen width by 180.
            GlideUitl.loadOveriidImg(this, "https://www.shop.example/" + dataBean.getSeller_img(), ivPic, UIUtil.getScreenWidth(), 180);
            tvName.setText(dataBean.getTrue_name());
            tvStore.setText(dataBean.getTrue_name());
        }
    }

    private void initRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and passes isRefresh true, so the response
                // clears the old list before adding the new page.
                PAGE_NO = 1;
                businessGoods(sellerId, true);
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request; if the request fails, onError lowers
                // it again, so the next load-more asks for the same page.
                PAGE_NO++;
                businessGoods(sellerId, false);
            }
        });
    }

    private void initRecycler() {

        sellerStoreAdapter = new SellerStoreAdapter(this, dataBeans);
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        rvSeller.setLayoutManager(manager);
        rvSeller.setHasFixedSize(true);
        rvSeller.setNestedScrollingEnabled(false);
        rvSeller.setAdapter(sellerStoreAdapter);
    }

    /**
     * Redraws the grid from the adapter's current data and stops the refresh indicator.
     */
    @Override
    public void loadData() {
        sellerStoreAdapter.notifyDataSetChanged();
        refresh.completeRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 店铺所有商品接口
     *
     * @param sellerId  店铺id
     * @param isRefresh 是否刷新
     */
    public void businessGoods(String sellerId, final boolean isRefresh) {
        // A progress dialog is shown for each request and dismissed first thing in both callbacks.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()//
                .url("https://www.shop.example/index.php?controller=goodsapp&action=follow_brandgoods")//
                .addParams("seller_id", sellerId)
                .addParams("page", "" + PAGE_NO)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                        // Only load-more rolls the page back, for example a failed request for
                        // page 3 returns PAGE_NO to 2; a failed refresh leaves it at 1.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        FocusGoodsBrandBeans callBackResult = GsonUtil.parseJsonToBean(response, FocusGoodsBrandBeans.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            // Codes 200 and 500 are both processed as results; any other code
                            // leaves the list and adapter untouched and only stops the refresh.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                // Clearing happens only after a parsed response, so a refresh that
                                // fails keeps the goods already shown.
                                if (isRefresh) {
                                    dataBeanList.clear();
                                }
                                // A missing or empty page shows the server's message as a toast;
                                // on a refresh this also leaves the list empty.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    dataBeanList.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                                // The adapter is given the whole accumulated list, not only the
                                // new page.
                                sellerStoreAdapter.refreshDate(dataBeanList);
                            }
                        } else {
                            // A response that cannot be parsed shows a generic failure toast, and
                            // the page counter is not rolled back here.
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        refresh.completeRefresh();
                    }
                });
    }

}

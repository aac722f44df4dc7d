/*
 * Shows one saved product at the top and, below it, a two-column paged list of products found by
 * that product's name. onCreate reads the name and the optional bean from the intent, prepares the
 * grid and the pull-to-refresh listener, then requests page 1. Pulling down resets to page 1 and
 * replaces similarList, while load-more increments PAGE_NO and appends; a failed load-more steps
 * PAGE_NO back. Tapping the header opens the product's detail screen.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.SimilarGoodsAdapter;
import com.dalvotec.dalvotec.bean.GoodsFindSimilarBeans;
import com.dalvotec.dalvotec.bean.MyCollectionBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//相似商品
public class SimilarGoodsActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.rv_similar)
    RecyclerView rvSimilar;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    private MyCollectionBean.DataBean dataBean;
    private String goodName;
    private List<GoodsFindSimilarBeans.DataBean> dataBeans;
    private SimilarGoodsAdapter similarGoodsAdapter;
    /**
     * One-based page number sent to the server; refresh sets it to 1 and load-more increments it
     * before the request.
     */
    private int PAGE_NO = 1;
    /**
     * Collects every page loaded since the last refresh and is passed whole to the adapter after
     * each good response.
     */
    private ArrayList<GoodsFindSimilarBeans.DataBean> similarList = new ArrayList<>();
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_goods);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.titleThem), 1);
        rvSimilar.setFocusableInTouchMode(false);
        rvSimilar.requestFocus();
        // The grid and its adapter are set up before the first request, because the response
        // callback writes to similarGoodsAdapter.
        initRecycler();
        initRefresh();
        // goodName is the search key sent as name with every page request; the bean may be absent,
        // in which case the header stays empty and header taps do nothing.
        goodName = getIntent().getExtras().getString("goodName");

        LogUtil.d("商品名称" + goodName);
        dataBean = (MyCollectionBean.DataBean) getIntent().getSerializableExtra("bean");
        loadHead();
        loadSimilaerDate(true);
    }

    /**
     * 头部数据
     */
    private void loadHead() {
        // Fills the header from the intent's bean, joining the image path to the site root.
        if (dataBean != null) {
            GlideUitl.loadImg(SimilarGoodsActivity.this, "https://www.shop.example/" + dataBean.getImg(), ivPic);
            tvDesc.setText(dataBean.getName());
            tvNewPrice.setText("¥ " + dataBean.getSell_price());
            tvOldPrice.setText("¥ " + dataBean.getMarket_price());
            // The strike-through flag is added to the paint's existing flags.
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

    }

    private void initRefresh() {

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                loadSimilaerDate(true);
            }

            @Override
            public void onLoadMore() {
                PAGE_NO++;
                loadSimilaerDate(false);
            }
        });
    }

    private void initRecycler() {
        // Two vertical columns, with nested scrolling turned off so the grid does not scroll on
        // its own inside its parent.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvSimilar.setLayoutManager(layoutManager);
        rvSimilar.setHasFixedSize(true);
        rvSimilar.setNestedScrollingEnabled(false);
        similarGoodsAdapter = new SimilarGoodsAdapter(this, dataBeans);
        rvSimilar.setAdapter(similarGoodsAdapter);
    }

    /**
     * The header container opens GoodsDetailActivity with the bean's goods_id as the id extra;
     * without a bean the tap is ignored.
     */
    @OnClick({R.id.iv_back, R.id.ll_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_container:
                if (dataBean == null) {
                    break;
                }
                Intent intent = new Intent(SimilarGoodsActivity.this, GoodsDetailActivity.class);
                intent.putExtra("id", dataBean.getGoods_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * Stops the refresh indicator and redraws the grid from its current data without making a
     * request.
     */
    @Override
    public void loadData() {
        refresh.completeRefresh();
        similarGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * 找相似接口
     */
    public void loadSimilaerDate(final boolean isRefresh) {
        //初始化用户ID
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=find_similarty")
                .addParams("name", goodName)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        // A failed load-more undoes its increment, so the next load-more asks for
                        // the same page: if page 3 fails, PAGE_NO goes back to 2 and the retry
                        // sends 3.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("找相似response" + response);
                        GoodsFindSimilarBeans callBackResult = GsonUtil.parseJsonToBean(response, GoodsFindSimilarBeans.class);
                        // A body that does not parse leaves the list unchanged. Any code other
                        // than 200 shows the server message and leaves the list unchanged.
                        if (callBackResult != null && callBackResult.getCode() == 200) {
                            // A refresh clears the list before adding, so page 1 replaces what was
                            // shown; load-more appends to the pages already shown.
                            if (isRefresh) {
                                similarList.clear();
                            }
                            similarList.addAll(callBackResult.getData());
                            similarGoodsAdapter.refreshDate(similarList);
                        } else if (callBackResult != null) {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                        // The refresh indicator is completed for every response.
                        refresh.completeRefresh();
                    }
                });
    }
}

/*
 * Shows a two-column goods grid for one listing mode, taken from the is_nowsell intent extra
 * (default 0). onCreate first renders the body cached for that mode and then fetches page 1.
 * Pull-to-refresh resets the page to 1 and load-more advances it, choosing loadAvailData for mode
 * 0 and loadPreData for any other value. Both loaders post to the same endpoint, cache a code-200
 * body and pass the parsed bean to parseListData, which replaces or extends the shared lists and
 * rebinds the grid. Mode 1 caches under the URL plus &is_nowsell=1, and mode 0 caches under the
 * bare URL.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.AllGoodsAdapter;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AllGoodsActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * 1-based page number sent with every request. onRefresh resets it to 1 and onLoadMore
     * increments it before loading. A failed load-more decrements it so the same page is requested
     * again: a failed page 3 leaves page at 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    private AllGoodsAdapter allGoodsAdapter;
    /**
     * Listing mode from the intent. In the refresh listener, 0 picks loadAvailData and every other
     * value picks loadPreData.
     */
    private int isNowsell;
    /**
     * Items shown by the grid and handed to the adapter. parseListData clears it on refresh and
     * appends to it on load-more.
     */
    ArrayList<ListInfo> lists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_goods);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem),1);
        int is_nowsell = getIntent().getIntExtra("is_nowsell", 0);
        isNowsell = is_nowsell;

        // Only the values 0 and 1 load anything at start. Any other value shows nothing until the
        // user pulls to refresh, which then goes through loadPreData.
        if (is_nowsell == 1) {
            // Cache is keyed by the request URL plus the mode, so each mode reads only its own
            // saved body.
            final String preData = BackgroudUtil.getStringData(this,
                    "https://www.shop.example/index.php?controller=goodsapp&action=look_isnowsell" + "&is_nowsell=" + isNowsell, "");
            // The cached body is rendered only when it parses to a bean, so the screen has content
            // before the network answers. The request that follows passes isRefresh true, so its
            // list replaces the cached items instead of being appended to them.
            if (preData != null) {
                ListInfoBean listInfoBean = GsonUtil.parseJsonToBean(preData, ListInfoBean.class);
                if (listInfoBean != null){
                    parseListData(listInfoBean, true);
                }

            }

            loadPreData(isNowsell,(true));
        }
        if (is_nowsell == 0) {
            // Mode 0 reads the bare URL key, which is the key loadAvailData saves its bodies
            // under.
            String availData = BackgroudUtil.getStringData(this,
                    "https://www.shop.example/index.php?controller=goodsapp&action=look_isnowsell", "");
            if (availData != null) {
                ListInfoBean availList = GsonUtil.parseJsonToBean(availData, ListInfoBean.class);
                if (availList != null){
                    parseListData(availList, true);
                }

            }

            loadAvailData(isNowsell,(true));
        }
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the loader posts page 1 and parseListData replaces
                // the list.
                page = 1;
                if (isNowsell == 0) {
                    loadAvailData(isNowsell,true);
                } else {
                    loadPreData(isNowsell,true);
                }
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; both loaders step it back if the network call
                // fails.
                page++;
                if (isNowsell == 0) {
                    loadAvailData(isNowsell,false);
                } else {
                    loadPreData(isNowsell,false);
                }

            }
        });
    }

    /**
     * Posts is_nowsell and the current page. On code "200" it caches the raw body and merges the
     * list; other codes toast the server message. The refresh indicator is stopped when the
     * request fails or the body parses to a bean; a failed load-more steps the page back.
     */
    private void loadAvailData(int isNowsell,final boolean isRefresh) {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=look_isnowsell")
                .addParams("is_nowsell", isNowsell + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!isRefresh) {
                            page--;
                        }
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        refresh.completeRefresh();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ListInfoBean availData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (availData != null){
                            if (TextUtils.equals(availData.code, "200")) {
                                BackgroudUtil.saveStringData(AllGoodsActivity.this,
                                        "https://www.shop.example/index.php?controller=goodsapp&action=look_isnowsell", response);

                                parseListData(availData,isRefresh);
                            } else {
                                ToastUtil.showToast(availData.massage);

                            }
                            refresh.completeRefresh();
                        }

                    }
                });
    }

    /**
     * Same request as loadAvailData. Here onError toasts, stops the indicator and steps back a
     * failed load-more page, and an unparsable body returns before the indicator is stopped.
     */
    private void loadPreData(final int isNowsell,final boolean isRefresh) {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=look_isnowsell")
                .addParams("is_nowsell", isNowsell + "")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!isRefresh) {
                            page--;
                        }
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ListInfoBean preData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (preData == null) {
                            return;
                        }
                        if (TextUtils.equals(preData.code, "200")) {
                            BackgroudUtil.saveStringData(AllGoodsActivity.this,
                                    "https://www.shop.example/index.php?controller=goodsapp&action=look_isnowsell" + "&is_nowsell=" + isNowsell, response);

                            parseListData(preData,isRefresh);
                            refresh.completeRefresh();
                        } else {
                            ToastUtil.showToast(preData.massage);

                            refresh.completeRefresh();

                        }
                    }
                });
    }

    /**
     * With isRefresh true the list contents are replaced; with false, listData.data is appended
     * after the items already shown. A new GridLayoutManager is installed on every call. The
     * adapter is created on the first call and only notified on later calls, and in both cases it
     * is then given lists again and notified.
     */
    private void parseListData(ListInfoBean listData,boolean isRefresh) {

        if(isRefresh){
            lists.clear();
        }

        lists.addAll(listData.data);

        rvGoods.setFocusableInTouchMode(false);
        rvGoods.requestFocus();

        GridLayoutManager layoutManager = new GridLayoutManager(AllGoodsActivity.this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two spans, positions 0 and 1 take one span each and share the first row,
                // and every later item takes both spans and fills a row alone. For example, five
                // items lay out as 0 and 1 side by side, then 2, 3 and 4 each on a row of its own.
                if (position == 0 || position == 1) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

        rvGoods.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);

        if (allGoodsAdapter == null) {
            allGoodsAdapter = new AllGoodsAdapter(AllGoodsActivity.this,lists);

            rvGoods.setAdapter(allGoodsAdapter);
        }else {
            allGoodsAdapter.notifyDataSetChanged();
        }
        allGoodsAdapter.setData(lists);
        allGoodsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void loadData() {

    }
}

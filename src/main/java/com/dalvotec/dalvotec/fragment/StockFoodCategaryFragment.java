/*
 * Shows the in-stock page: a looping image carousel with a sliding dot indicator above a six-span
 * grid of goods that supports pull-to-refresh and load-more. When the fragment first becomes
 * visible it fetches the carousel entries through loadData and page 1 of the grid through
 * loadListData. onActivityCreated first renders any carousel JSON cached under the carousel URL,
 * and both loaders cache a "200" reply under their URL. Carousel data goes through parseTurnData,
 * which builds one ImageView per entry, then initHeadTurn, which installs a new pager adapter,
 * rebuilds the dots and hooks the scroll listener. The handler advances the pager every 3000 ms
 * and reschedules itself until onDestroyView removes its messages.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.AvailablePagerAdapter;
import com.dalvotec.dalvotec.adapter.StokenFoodAdapter;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.bean.TurnInfoBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 现货
 */
public class StockFoodCategaryFragment extends BaseFragment {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;

    private StokenFoodAdapter availableAdapter;
    private AvailablePagerAdapter pagerAdapter;

    /**
     * Both requests start at page 1; loadData gets isTurn true so its reply is treated as carousel
     * data, and isRefresh true so pending ticks are cleared first.
     */
    @Override
    protected void onFragmentFirstVisible() {
        page = 1;
        loadData("https://www.shop.example/index.php?controller=goodsapp&action=nowsell_pageing", true, true);
        loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", true);
    }

    /**
     * Sent as category_id with every grid request; nothing here assigns it again.
     */
    private String categoryId = "820303";
    /**
     * Grid page number: reset to 1 on refresh, incremented before a load-more and decremented when
     * that request fails.
     */
    private int page = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, and
     * handleMessage drives the carousel pager from there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick moves one page forward, e.g. from item 2 to 3, and queues the next tick
            // 3000 ms later, so one message keeps the carousel turning until removeMessages(0) is
            // called.
            int cur = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(cur + 1);

            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Carousel JSON that loadData cached under this URL lets the carousel appear before the
        // network reply; it is parsed as a refresh, so pending ticks are dropped.
        String turnJson = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=nowsell_pageing", "");
        if (null != turnJson) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(turnJson, TurnInfoBean.class);
            if (null != turnData) {
                parseTurnData(turnData, true);
            }
        }
        // The dot's width is known only after layout; it is captured once, while still 0, and the
        // scroll listener uses it to place the indicator.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0){
                    ivDotWidth = ivDot.getMeasuredWidth();

                }
            }
        });
        // The adapter must exist before any grid reply arrives, because onResponse calls
        // refreshDate on it.
        initList();
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", true);
            }

            @Override
            public void onLoadMore() {
                page++;
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", false);
            }
        });
    }
    /*现货列表数据*/
    private void loadListData(String url, final boolean isRefresh) {
        showProgressDialog();
        // Only page changes between calls; category_id and is_nowsell stay fixed.
        OkHttpUtils.post()
                .url(url)
                .addParams("page", "" + page)
                .addParams("category_id", "" + categoryId)
                .addParams("is_nowsell","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // A failed load-more undoes its increment so the same page is asked for
                        // again; e.g. page 3 fails and page goes back to 2.
                        if (!isRefresh) {
                            page--;
                        }
                        dismissProgressDialog();
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // refresh is null after onDestroyView unbinds the views, so a late reply
                        // is dropped without touching the list.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (null != listData) {
                            // The code is compared as text; only "200" updates the list, and that
                            // reply is cached under the request URL.
                            if (TextUtils.equals(listData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                // On a refresh the list was already cleared, so a null data field
                                // leaves the grid empty and shows the server message.
                                if (null != listData.data) {
                                    availLists.addAll(listData.data);
                                } else {
                                    ToastUtil.showToast(listData.massage);
                                }
                                availableAdapter.refreshDate(availLists);
                            } else {
                                ToastUtil.showToast(listData.massage);
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        refresh.completeRefresh();
                    }
                });

    }

    private void initList() {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);

        // 绘制条目之间的分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);//为rv设置分割线

        rvFruit.setHasFixedSize(true);
        // With nested scrolling off, the grid does not dispatch nested scroll events to its
        // parent.
        rvFruit.setNestedScrollingEnabled(false);

        // The adapter is built on availLists itself and reused if it already exists, so later
        // refreshDate calls hand it the same list it holds.
        if (null == availableAdapter) {
            availableAdapter = new StokenFoodAdapter(getActivity(), availLists,null);
        }
        rvFruit.setAdapter(availableAdapter);
    }
    /**
     * Appends grid data and restarts the carousel timer: pending ticks are removed and, when the
     * list is non-empty, one new tick is queued 3000 ms out. listData.data must not be null, since
     * it goes straight to addAll.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            availLists.clear();

        }
        handler.removeMessages(0);
        availLists.addAll(listData.data);
        if (availLists != null && availLists.size() > 0) {
            for (int i = 0; i < availLists.size(); i++) {
                BackgroudUtil.getNowTime();

            }
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * With isRefresh true, pending carousel ticks are dropped before the new pages are built.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            handler.removeMessages(0);
        }
        availTurns.addAll(turnData.data);
        if (availTurns != null && availTurns.size() > 0) {
            // Lists shorter than three are doubled by cycling through them, e.g. [a, b] becomes
            // [a, b, a, b] and [a] becomes [a, a]; three or more entries are used as they are.
            if (availTurns.size() < 3) {
                newAvailTurns.clear();
                for (int i = 0; i < availTurns.size() * 2; i++) {
                    TurnInfo turnInfo = availTurns.get(i % availTurns.size());
                    newAvailTurns.add(turnInfo);
                }
            } else {
                newAvailTurns = availTurns;
            }
        }
        ArrayList<ImageView> imageViews = new ArrayList<>();
        // When turnData.data is empty, no views are built and the current carousel is left
        // unchanged.
        if (newAvailTurns != null && newAvailTurns.size() > 0) {
            for (int i = 0; i < newAvailTurns.size(); i++) {
                // Each entry's img path is appended to the site root and loaded by Glide with the
                // application context, showing img_default until the image arrives.
                String huandengUrl = newAvailTurns.get(i).img;
                ImageView imageView = new ImageView(getActivity());
                Glide.with(MyApplication.context)
                        .load("https://www.shop.example/" + huandengUrl)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);
                imageViews.add(imageView);
            }
            initHeadTurn(newAvailTurns, imageViews);
        }
    }
    /**
     * A new adapter is installed on every call; only when one already existed is a tick queued
     * here to restart the timer.
     */
    private void initHeadTurn(ArrayList<TurnInfo> newAvailTurns, ArrayList<ImageView> imageViews) {
        if (null == pagerAdapter) {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            // Starts on item 2 rather than 0; with [a, b, a, b] that is the third page, showing a.
            vpFruit.setCurrentItem(2);
        } else {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(2);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);

        // The 15 px right margin matches the 15 added to ivDotWidth in the scroll listener, so the
        // indicator moves one dot per page.
        params.setMargins(0, 0, 15, 0);
        // One gray dot per ImageView, so a doubled list shows twice as many dots as server
        // entries.
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView view = new ImageView(getActivity());
            view.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(view, params);
        }

        // Earlier listeners captured the previous imageViews list, so they are removed before one
        // is added for the new list.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset 0 1
                if ((position % imageViews.size()) != (imageViews.size() - 1)) {
                    // The indicator's left margin is (index within the list + scroll fraction) ×
                    // (dot width + 15), e.g. 4 images, position 5, offset 0.5 and a 20 px dot give
                    // (1 + 0.5) × 35 = 52 px; scrolling away from the last image is skipped, so
                    // the indicator stays within the dots.
                    int moveX = (int) (((position % imageViews.size()) + positionOffset) * (ivDotWidth + 15));
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = moveX;
                    ivDot.setLayoutParams(params);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removing message 0 stops the self-rescheduling ticks, which would otherwise reach
        // vpFruit after unbinding has set it to null.
        handler.removeMessages(0);
    }

    /**
     * Fetches carousel data; only replies with isTurn true are processed, and onError does
     * nothing, so the cached or current carousel stays on screen.
     */
    @Override
    public void loadData(String url, final boolean isRefresh, final boolean isTurn) {
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isTurn) {
                            TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            // vpFruit is null once the view is unbound, so a reply arriving later
                            // is dropped.
                            if (null == turnData || null == vpFruit) {
                                return;
                            }
                            // A "200" reply is cached under the URL, and onActivityCreated reads
                            // it back the next time the view is created.
                            if (TextUtils.equals(turnData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                parseTurnData(turnData, isRefresh);
                            } else {
                                ToastUtil.showToast(turnData.massage);
                            }
                        }
                    }
                });
    }
    // vp滚动的宽度
    private int ivDotWidth = 0;
    /**
     * Grid items across all loaded pages; the adapter is built on this list and receives it again
     * after each successful reply.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();
}

/*
 * Lists one stock category as a six-column grid that pages in from the server, beneath an image
 * banner that rotates on a timer and marks its position with a sliding dot. Setup in
 * onActivityCreated draws a cached banner, records the dot width after layout, prepares the grid
 * and hooks refresh and load-more. onFragmentFirstVisible then requests the banner and grid page
 * 1. Banner responses go loadData, parseTurnData, initHeadTurn, and grid pages go through
 * loadListData into availLists, which the adapter also holds. onDestroyView unbinds views and
 * removes the self-reposting 3000 ms Handler message.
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
import com.dalvotec.dalvotec.adapter.StokenMeatAdapter;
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

public class StockMeatCategaryFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    /**
     * The grid adapter receives this same list object, so updates clear and add in place instead
     * of assigning a new list.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();
    private AvailablePagerAdapter pagerAdapter;
    /**
     * Value of the category_id parameter on each grid request.
     */
    private String categoryId = "820315";
    /**
     * Current grid page, starting at 1. Refresh resets it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    /**
     * Made by initList only while null, so a recreated view reuses it with the same backing list.
     */
    private StokenMeatAdapter availableAdapter;
    /**
     * Measured pixel width of the sliding dot. It stays 0 until the layout listener reads it.
     */
    private int ivDotWidth = 0;
    @Override
    protected void onFragmentFirstVisible() {
        // Resets paging so the first grid request asks for page 1 and replaces the list.
        page = 1;
        loadData("https://www.shop.example/index.php?controller=goodsapp&action=nowsell_pageing", true, true);
        loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        // Fills the @BindView fields from the inflated layout. They stay valid until onDestroyView
        // unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the banner response last saved by loadData, keyed by the same URL, so the carousel
        // can show before the network answers.
        String data = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=nowsell_pageing", "");
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }

        // getMeasuredWidth is 0 before layout, so the width is read on layout passes and only the
        // first nonzero value is kept.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });
        // The refresh callbacks below reach loadListData, whose success path calls refreshDate on
        // the adapter made here.
        initList();
        // Pulling down reloads page 1 and replaces the list. Pulling up requests the next page and
        // appends it.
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

    /**
     * Requests one grid page with page, category_id and is_nowsell. isRefresh chooses between
     * replacing availLists and appending to it. Both callbacks dismiss the progress dialog shown
     * here and complete the refresh layout when it still exists.
     */
    private void loadListData(final String url, final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(url)
                .addParams("page", "" + page)
                .addParams("category_id", "" + categoryId)
                .addParams("is_nowsell", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getString needs an attached fragment, hence the isAdded check.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Rolls back the load-more increment. If page 3 fails, page returns to 2
                        // and the next pull retries page 3. Refresh failures leave page at 1.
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
                        // After onDestroyView the bound views are null, so a late reply is ignored
                        // beyond closing the dialog.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            if (TextUtils.equals(listData.code, "200")) {
                                // Only a "200" response is cached, under its request URL.
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                // A missing data array shows the server message but still calls
                                // refreshDate, so a refresh that returns no data shows an empty
                                // grid.
                                if (listData.data != null) {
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
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }

                    }
                });
    }

    /**
     * Sets up a 6-column grid. If the adapter already exists, it is set on the new RecyclerView.
     */
    private void initList() {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);
        rvFruit.setHasFixedSize(true);
        // Disables nested scrolling on the grid, so it does not pass scroll events to enclosing
        // nested-scroll parents.
        rvFruit.setNestedScrollingEnabled(false);

        if (availableAdapter == null) {
            availableAdapter = new StokenMeatAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }

    /**
     * Performs the same list update as the success path of loadListData. It also removes any
     * pending carousel message and reposts it after 3000 ms when the list has items.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            availLists.clear();
        }
        handler.removeMessages(0);
        availLists.addAll(listData.data);
        if (availLists != null && availLists.size() > 0) {
            for (int i = 0; i < availLists.size(); i++) {
                String nowTime = BackgroudUtil.getNowTime();

            }
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Carousel ticker: each message moves vpFruit to the next page and queues another message 3000
     * ms later. It keeps running until removeMessages(0) is called.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };


    /**
     * Turns banner entries into ImageViews loaded from the site with a placeholder and passes both
     * lists to initHeadTurn. An empty data list builds nothing and leaves the current banner as it
     * is.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            // A refresh first cancels the pending carousel tick before the pages are rebuilt.
            handler.removeMessages(0);
        }
        availTurns.addAll(turnData.data);


        // One or two entries are cycled to twice their count: [a] gives [a, a] and [a, b] gives
        // [a, b, a, b]. Three or more pass through unchanged.
        if (availTurns != null && availTurns.size() > 0 && availTurns.size() < 3) {
            newAvailTurns.clear();
            for (int i = 0; i < availTurns.size() * 2; i++) {
                newAvailTurns.add(availTurns.get(i % availTurns.size()));
            }
        } else {
            newAvailTurns = availTurns;

        }
        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newAvailTurns != null && newAvailTurns.size() > 0) {
            for (int i = 0; i < newAvailTurns.size(); i++) {
                String img = newAvailTurns.get(i).img;
                ImageView imageView = new ImageView(getActivity());
                // Each image path is joined to the site root URL and loaded through the
                // application context, showing img_default until the image arrives.
                Glide.with(MyApplication.context).load("https://www.shop.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);
                imageViews.add(imageView);
            }
            initHeadTurn(newAvailTurns, imageViews);
        }
    }

    /**
     * Each call gives the pager a new adapter and starts at item 2. On later calls the timer is
     * also restarted.
     */
    private void initHeadTurn(final ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {
        if (pagerAdapter == null) {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(2);
        } else {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(2);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        // Rebuilds the indicator with one gray dot per ImageView, repeats included. Each dot is
        // followed by a 15 px margin that the slide math below counts.
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // Drops the listener from the previous call, whose imageViews may differ in size.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions the highlight dot at (index among the dots + swipe fraction) × (dot
                // width + 15). With 3 images, ivDotWidth 24, position 4 and offset 0.25, that is
                // (1 + 0.25) × 39 = 48 px. The last index is skipped, leaving the dot on the final
                // slot.
                if (position % imageViews.size() != imageViews.size() - 1) {
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = moveX;
                    ivDot.setLayoutParams(layoutParams);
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
        // Removes the pending tick so the handler never calls vpFruit after unbinding has cleared
        // it.
        handler.removeMessages(0);
    }


    /**
     * Posts the banner request with no parameters. When isTurn is true, a "200" reply is cached
     * under its URL and rendered through parseTurnData with isRefresh, and any other code shows
     * the server message. Request errors are silently dropped.
     */
    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
        /**
         * 轮播图
         */
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (isTurn) {
                    TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                    // A null vpFruit means the view is gone, so the reply is discarded.
                    if (turnData == null || vpFruit == null) {
                        return;
                    }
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
}

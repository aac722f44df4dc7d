/*
 * Shows a category screen with an auto-rotating image banner at the top and a paged six-column
 * product grid below. onFragmentFirstVisible requests the banner and the first list page.
 * onActivityCreated first parses any banner JSON saved earlier, so the banner can show before the
 * network replies. Successful responses are saved under their request URL, and the banner response
 * is parsed into one ImageView per entry for the pager. A Handler advances the pager every 3000
 * ms, while a page-change listener slides the indicator dot by the dot width measured after
 * layout.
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
import android.support.v7.widget.OrientationHelper;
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
import com.dalvotec.dalvotec.adapter.StokenOilAdapter;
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

public class PresellOilCategaryFragment extends BaseFragment {

    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;

    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;

    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Set in onCreateView and released in onDestroyView, which also clears the bound view fields.
     */
    Unbinder unbinder;



    private AvailablePagerAdapter pagerAdapter;
    private StokenOilAdapter availableAdapter;
    /**
     * Sent as category_id with every list request; nothing in this file changes it.
     */
    private String categoryId = "820329";
    /**
     * Page number sent with each list request. Refresh resets it to 1 and load-more increments it
     * before asking. A failed load-more decrements it again, so a failure while asking for page 3
     * leaves it at 2.
     */
    private int page = 1;



    /**
     * Each message 0 moves the banner one page forward and posts the next message 3000 ms later. A
     * single posted message therefore keeps the rotation running until removeMessages(0), and each
     * extra post would start a second chain. That is why every post in this class follows a
     * removeMessages(0) or a fresh adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(currentPosition + 1);
            // 再次发送延时消息，形成循环，达到自动轮播的效果
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Width of the moving indicator dot, 0 until the first layout measures it. Until then the dot
     * offset counts only the 15-px gaps.
     */
    private int ivDotWidth = 0;
    /**
     * Grid data, created once and only cleared or appended in place, so the adapter and this field
     * always share one list instance.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();


    @Override
    protected void onFragmentFirstVisible() {

        page = 1;
        // Banner request; isTurn true routes the reply to parseTurnData, and isRefresh true stops
        // any pending rotation first.
        loadData("https://www.shop.example/index.php?controller=categoryapp&action=presell_pageing", true, true);
        // true replaces the list with page 1 instead of appending.
        loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", true);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the fragment container applies its own layout params when
        // the view is attached.
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cache key is the request URL, the same key loadData saves a successful banner
        // response under.
        String data = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=categoryapp&action=presell_pageing", "");

        if (data != null) {

            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);


            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }



        // Stays registered and fires on every layout pass, but only stores the width while it is
        // still 0. A 0 measurement is therefore retried on later passes.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }


        });


        // Sets up the grid and adapter before the refresh listener can trigger a load that calls
        // availableAdapter.
        initList();

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", true);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so it asks for the next page; onError undoes it.
                page++;
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", false);
            }
        });


    }

    private void loadListData(final String path, final boolean isRefresh) {

        // Dismissed in both onError and onResponse.
        showProgressDialog();
        OkHttpUtils.post().url(path)
                .addParams("page", "" + page)
                .addParams("category_id", "" + categoryId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getString needs an attached fragment, so the toast is skipped once the
                        // fragment has left its activity.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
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
                        // A null refresh means the view was unbound, so the reply is dropped
                        // without caching or touching the adapter.
                        if (refresh == null) {
                            return;
                        }
                        final ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            // Code is compared as a string; only a "200" reply is cached and
                            // merged.
                            if (TextUtils.equals(listData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), path, response);

                                // Refresh replaces and load-more appends: 20 shown items plus a
                                // 20-item page 2 give 40.
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                if (listData.data != null) {
                                    availLists.addAll(listData.data);
                                }
                                // Passes the same list instance the adapter was built with.
                                availableAdapter.refreshDate(availLists);
                            } else {
                                // On a non-200 code the server's massage text is shown and the
                                // list is left unchanged.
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


    private void initList() {

        // RV上移处理
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();

        // Six spans per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, OrientationHelper.VERTICAL, false);//注意是6列
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);


        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);//分割线
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);

        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);


        // Created once over availLists, which is later cleared and refilled in place rather than
        // replaced. A recreated view gets the same adapter.
        if (availableAdapter == null) {
            availableAdapter = new StokenOilAdapter(getActivity(), availLists,null);
        }
        rvFruit.setAdapter(availableAdapter);

    }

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
            // 切片头条轮播
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Builds new local lists on every call, so the clear of availTurns is on an already empty
     * list. One or two banners are doubled before display: with [A, B] the pager gets A, B, A, B,
     * while [A] becomes A, A. Three or more are used as they are. Zero entries build nothing and
     * leave the previous pager adapter in place.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {

        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            // Stops the running rotation before the pager is rebuilt, so the new adapter does not
            // start a second message chain.
            handler.removeMessages(0);
        }
        availTurns.addAll(turnData.data);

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
                // Each image path is appended to the site base URL and loaded through the
                // application context, with img_default shown until the image arrives.
                Glide.with(MyApplication.context)
                        .load("https://www.shop.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);

                imageViews.add(imageView);

            }
            // Skipped when there are no banners, so an empty reply keeps whatever pager is already
            // shown.
            initHeadTurn(newAvailTurns, imageViews);
        }

    }

    /**
     * The first call creates the adapter, hands it the handler and starts at page 1, but posts no
     * rotation message here. Later calls create a new adapter the same way and post a rotation
     * message.
     */
    private void initHeadTurn(final ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {
        if (pagerAdapter == null) {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(1);
        } else {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }

        // One gray dot per ImageView, duplicates included, so two banners give four dots.
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15-px right margin is the same gap added to ivDotWidth in the dot offset below.
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {

            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // Removes the listener from any earlier build, so a rebuild does not stack listeners for
        // old image counts.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Skips the last index of each cycle, so the dot is not moved while swiping from
                // the last image back to the first. With 4 images, positions 0–2 move it and 3
                // does not.
                if (position % imageViews.size() != imageViews.size() - 1) {

                    // Offset is (index in cycle + swipe fraction) × (dot width + gap); with width
                    // 20, position 1 and offset 0.5 it is 1.5 × 35 = 52 px.
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
                    // FrameLayout params, so the dot's parent must be a FrameLayout for the left
                    // margin to apply.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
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
        // Removes pending messages so the rotation no longer moves vpFruit once the views are
        // unbound.
        handler.removeMessages(0);
    }

    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {

        OkHttpUtils.post().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (isTurn) {
                            TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            // A null vpFruit means the view was already destroyed, so the reply is
                            // dropped.
                            if (turnData == null || vpFruit == null) {
                                return;
                            }
                            if (TextUtils.equals(turnData.code, "200")) {
                                // Saved under the request URL so the next onActivityCreated can
                                // show it before the network replies.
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

/*
 * Shows the presell goods page: a banner pager that advances by itself and has a sliding dot
 * indicator, a presell goods list, and a guess-you-like grid with an advert image. onCreate posts
 * the banner request, sets up the goods list and fills the guess section from strings that
 * BackgroudUtil stores under a URL key. A successful banner reply is saved under its URL, turned
 * into one ImageView per entry by parseTurnData, and bound to the pager by initHeadTurn. The
 * handler moves the pager forward one page every 3 seconds and re-posts itself until its messages
 * are removed, on refresh or in onDestroy.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.AvailablePagerAdapter;
import com.dalvotec.dalvotec.adapter.HomeGuessAdapter;
import com.dalvotec.dalvotec.adapter.PresellFineGoodsAdapter;
import com.dalvotec.dalvotec.bean.GroupBannerBean;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.bean.TurnInfoBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class PresellFinesGoodsActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.iv_advertisement)
    ImageView ivAdvertisement;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.iv_guess)
    ImageView ivGuess;
    @BindView(R.id.rv_guess)
    RecyclerView rvGuess;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Cached width of the moving dot; 0 means not yet measured, so it is read again on the next
     * scroll callback.
     */
    private int ivDotWidth = 0;
    /**
     * Stays null until the first successful banner reply; initHeadTurn uses this to tell the first
     * binding from later ones.
     */
    private AvailablePagerAdapter pagerAdapter;
    /**
     * The handler is created while the activity's fields are initialised, so it uses that thread's
     * looper and handleMessage can change vpFruit directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpFruit.getCurrentItem();
            // The pager moves one page past the current item; the page count and any wrap-around
            // depend on AvailablePagerAdapter.
            vpFruit.setCurrentItem(currentPosition + 1);
            // Re-posting from inside handleMessage keeps the loop running; removeMessages(0) or
            // removeCallbacksAndMessages(null) is what stops it.
            handler.sendEmptyMessageDelayed(0, 3000);//循环执行
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_fines_goods);
        ButterKnife.bind(this);

        //加载数据
        String availableLoadUrl = "https://www.store.example/index.php?controller=categoryapp&action=presell_pageing";
        // Both flags are true: the reply is parsed as banner data and the running auto-advance is
        // stopped before the rebuild.
        loadPresellData(availableLoadUrl, true, true);
        initData();
        initGussGoods();
    }

    private void initData() {
        PresellFineGoodsAdapter adapter = new PresellFineGoodsAdapter(this);
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        // A one-column vertical grid lays the goods out as a plain list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);//平滑滚动条
        rvFruit.setLayoutManager(gridLayoutManager);
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        rvFruit.setAdapter(adapter);
    }

    /**
     * 猜你喜欢
     */
    private void initGussGoods() {
        //猜你喜欢
        String guessLike = "https://www.store.example/index.php?controller=goodsapp&action=guesslike_list";
        // Reads the string stored under the guess-like URL; the grid is filled only when it parses
        // and its code is "200", otherwise rvGuess is left without an adapter.
        String gusslikeData = BackgroudUtil.getStringData(this, guessLike, "");
        if (gusslikeData != null) {
            ListInfoBean guessLists = GsonUtil.parseJsonToBean(gusslikeData, ListInfoBean.class);
            if (guessLists != null && guessLists.getCode().equals("200")) {
                HomeGuessAdapter homeGuessAdapter = new HomeGuessAdapter(PresellFinesGoodsActivity.this, guessLists
                        .getData());
                // Guess items are laid out two per row.
                rvGuess.setLayoutManager(new GridLayoutManager(PresellFinesGoodsActivity.this, 2, GridLayoutManager
                        .VERTICAL, false));
                rvGuess.setAdapter(homeGuessAdapter);
            }
        }

        //广告图
        String advertise = "https://www.store.example/index.php?controller=goodsapp&action=indeximg_like";
        // With null as the default, nothing stored under the advert URL means the advert image is
        // skipped.
        String advertiseData = BackgroudUtil.getStringData(this, advertise, null);
        if (advertiseData != null) {
            //解析数据
            GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(advertiseData, GroupBannerBean.class);
            if (groupBannerBean != null) {
                //加载网络图片
                GlideUitl.loadImg(this, "https://www.store.example/" + groupBannerBean.getData().getImg(), ivGuess);
            }
        }
    }


    /**
     * 请求预售商品接口数据
     */
    private void loadPresellData(final String availableLoadUrl, final boolean isRefresh, final boolean isTurn) {


        // onError is empty: a failed request leaves the banner as it was and shows no message.
        OkHttpUtils.post().url(availableLoadUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Only banner data is handled; with isTurn false the response is ignored, and so
                // is a reply that cannot be parsed. A successful response is stored under its URL.
                if (isTurn) {
                    //解析轮播数据
                    TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                    if (turnData == null) {
                        return;
                    }
                    if (TextUtils.equals(turnData.code, "200")) {
                        // The raw reply is stored under its own URL before parsing, using the same
                        // key scheme that initGussGoods reads with.
                        BackgroudUtil.saveStringData(PresellFinesGoodsActivity.this, availableLoadUrl, response);
                        parseTurnData(turnData, isRefresh);
                    } else {
                        // Any code other than "200" only shows the server's massage text.
                        ToastUtil.showToast(turnData.massage);
                    }
                }
            }
        });
    }

    /**
     * 解析轮播数据
     *
     * @param isRefresh 是否刷新
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        //下拉刷新轮播数据
        if (isRefresh) {
            availTurns.clear();
            //清除轮播消息
            handler.removeMessages(0);
        }

        availTurns.addAll(turnData.data);
        // One or two entries are repeated to fill twice the count: for [A, B], i runs from 0 to 3
        // and j = i % 2 gives [A, B, A, B]; a single entry gives [A, A].
        if (availTurns != null && availTurns.size() > 0 && availTurns.size() <3) {
            newAvailTurns.clear();
            for (int i = 0; i < availTurns.size() * 2; i++) {
                int j = i % availTurns.size();
                newAvailTurns.add(availTurns.get(j));
            }
        } else {
            // Three or more entries are used as they are; an empty list reaches the check below
            // and nothing is shown.
            newAvailTurns = availTurns;
        }

        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newAvailTurns != null && newAvailTurns.size() > 0) {
            for (int i = 0; i < newAvailTurns.size(); i++) {
                String img = newAvailTurns.get(i).img;
                //网络请求图片，填充数据
                ImageView imageView = new ImageView(this);

                // Glide uses the application context and shows img_default until each image has
                // loaded.
                Glide.with(MyApplication.context).load("https://www.store.example/" + img).placeholder(R.drawable.img_default).into(imageView);
                imageViews.add(imageView);
            }
            //轮播图数据和显示
            initHeadTurn(newAvailTurns, imageViews);
        }
    }

    /**
     * 初始化轮播图数据
     *
     * @param newAvailTurns 轮播数据--控制轮播条目
     * @param imageViews    相关图片--控制轮播内容
     */
    private void initHeadTurn(final ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {

        if (pagerAdapter == null) {
            // On the first binding the adapter gets the image views, the handler and the entries,
            // and the pager starts at item 1.
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, this, newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);

            vpFruit.setCurrentItem(1);
        } else {
            // Later replies only notify the existing adapter and post the 3-second tick again,
            // which parseTurnData stopped.
            pagerAdapter.notifyDataSetChanged();
            handler.sendEmptyMessageDelayed(0, 3000);
        }


        // The dots are rebuilt every time, one gray dot per ImageView, so a doubled list of 2
        // entries shows 4 dots.
        llPointContainer.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15 px right margin is the same 15 that moveX adds to each dot step below.
        params.setMargins(0, 0, 15, 0);

        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);

        }

        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //当前位置
                if (position % imageViews.size() != imageViews.size() - 1) {

                    if (ivDotWidth == 0) {
                        ivDotWidth = ivDot.getWidth();
                    }
                    // Example: with 4 views, position 5, offset 0.5 and a 20 px dot, the margin is
                    // (5 % 4 + 0.5) * (20 + 15) = 52 px.
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                            .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
    protected void onDestroy() {
        // Removing every message stops the self-posting tick, so it no longer moves vpFruit after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }
}

/*
 * Shows one category as an auto-playing image carousel above a paged six-column grid, both filled
 * from POST requests. onActivityCreated first draws the carousel from the last successful carousel
 * response, which is cached under its URL. The first visit then requests fresh carousel data and
 * list page 1. Carousel data passes through parseTurnData, which pads short lists and builds one
 * ImageView per entry, and then into initHeadTurn, which attaches a new pager adapter and
 * indicator dots. A Handler advances the pager every 3000 ms, and list pages land in availLists,
 * the one list the grid adapter holds.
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
import com.dalvotec.dalvotec.adapter.StokenNuturisAdapter;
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
 * Relies on BaseFragment for onFragmentFirstVisible, the loadData signature, mActivity and the
 * progress dialog calls. The view fields below are valid only between bind in onCreateView and
 * unbind in onDestroyView; after unbind, ButterKnife leaves them null.
 */
public class StockNutritusCategaryFragment extends BaseFragment {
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
    /**
     * Pull-to-refresh and load-more container. Its listener drives list paging, and the request
     * callbacks test it for null to tell whether the view is still bound.
     */
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    Unbinder unbinder;
    private AvailablePagerAdapter pagerAdapter;
    private StokenNuturisAdapter availableAdapter;
    /**
     * Sent as category_id with every list request.
     */
    private String categoryId = "94";
    /**
     * One-based page number sent with each list request. It is reset to 1 on first visit and on
     * refresh, raised by one for load more, and lowered again if that request fails, so a failed
     * load-more from page 2 to 3 ends back at 2.
     */
    private int page = 1;

    @Override
    protected void onFragmentFirstVisible() {
        page = 1;
        // isRefresh and isTurn are both true, so the reply is parsed as carousel data and any
        // pending auto-play message is cancelled before the pager is rebuilt.
        loadData("https://www.farm-mall.example/index.php?controller=goodsapp&action=nowsell_pageing", true, true);
        loadListData("https://www.farm-mall.example/index.php?controller=goodsapp&action=index_category", true);

    }


    /**
     * Auto-play loop: each message 0 moves the carousel one page forward and schedules the next
     * one 3000 ms later. Once a message is posted, the loop continues until removeMessages(0) is
     * called. Built without a Looper argument, it runs on the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpFruit.getCurrentItem();

            vpFruit.setCurrentItem(currentPosition + 1);//切换到下一页
            // Re-posting from inside the handler is what keeps the loop alive.
            handler.sendEmptyMessageDelayed(0, 3000);

        }
    };

    /**
     * Width in pixels of the sliding dot, measured once after layout. It stays 0 until then, so
     * early scroll offsets come from the 15 px spacing alone.
     */
    private int ivDotWidth = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        // Binds the annotated fields to this view; onDestroyView undoes it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the carousel response that loadData saved after a code 200 reply, so old images
        // show before the network answers. Both the stored string and its parse result are
        // null-checked before use.
        String data = BackgroudUtil.getStringData(getActivity(), "https://www.farm-mall.example/index.php?controller=goodsapp&action=nowsell_pageing", "");

        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }
        // The dot's width is only known after a layout pass, so it is read from a global layout
        // listener. The listener stays registered and fires on every later layout.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keeps the first nonzero measurement and ignores later layouts.
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });

        // Creates the grid adapter on which loadListData's success path calls refreshDate.
        initList();

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1. With isRefresh true the list is cleared, but only
                // once a successful reply arrives.
                page = 1;
                loadListData("https://www.farm-mall.example/index.php?controller=goodsapp&action=index_category", true);

            }

            @Override
            public void onLoadMore() {

                // The page is incremented before the request and stepped back if the request
                // fails.
                page = page + 1;
                loadListData("https://www.farm-mall.example/index.php?controller=goodsapp&action=index_category", false);
            }
        });


    }

    private void loadListData(final String url, final boolean isRefresh) {
        // Both callbacks dismiss this dialog, so each request closes the dialog it opened.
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
                        // getString needs the fragment attached, so the toast is skipped when the
                        // reply arrives after detach.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Undoes the increment from onLoadMore; a failed refresh leaves page at 1.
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
                        // before any view or adapter is touched. The dialog is dismissed first
                        // either way.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            // Only code "200" counts as success. Any other code shows the server's
                            // massage text and leaves the list unchanged.
                            if (TextUtils.equals(listData.code, "200")) {
                                // Cached under the URL alone, so every page shares one entry and
                                // the last successful page overwrites it.
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                if (isRefresh) {
                                    // Clearing waits for a successful reply, so a failed refresh
                                    // keeps the items already shown.
                                    availLists.clear();
                                }
                                if (listData.data != null) {
                                    // Load more appends: with 20 items shown and 20 returned, the
                                    // grid then holds 40.
                                    availLists.addAll(listData.data);
                                } else {
                                    ToastUtil.showToast(listData.massage);
                                }

                                // The adapter was built around availLists itself, so this only
                                // asks it to redraw the changed contents.
                                availableAdapter.refreshDate(availLists);

                            } else {
                                ToastUtil.showToast(listData.massage);

                            }

                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Ends the refresh or load-more animation on every path except the unbound
                        // early return above.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });

    }

    private void initList() {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        // Six spans, vertical, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        // Draws the recycleridter drawable as a vertical-orientation divider after each item.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);
        // The grid's size does not depend on its items, which lets the RecyclerView skip a full
        // relayout when items change.
        rvFruit.setHasFixedSize(true);
        // Keeps the grid out of nested scrolling, so scrolling is left to its parent.
        rvFruit.setNestedScrollingEnabled(false);
        // The adapter is created once around availLists, so later changes to that same list only
        // need a refresh. A recreated view gets the same adapter.
        if (availableAdapter == null) {
            availableAdapter = new StokenNuturisAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);

    }

    /**
     * Single list shared by reference with the grid adapter. It is cleared and refilled in place
     * and never replaced, so the adapter keeps seeing it.
     */
    ArrayList<ListInfo> availLists = new ArrayList<ListInfo>();

    /**
     * Clears the list when isRefresh is set, cancels any pending auto-play message and appends
     * listData.data. When the list is then non-empty, it posts a new auto-play message 3000 ms
     * later.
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
     * Turns carousel data into pager pages. Lists shorter than three are repeated to twice their
     * length, and one ImageView is made and loaded per entry before initHeadTurn receives both
     * lists. With an empty data list nothing is built and the pager keeps its current pages.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<TurnInfo>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<TurnInfo>();
        if (isRefresh) {
            availTurns.clear();
            // Cancels the pending auto-play step, so the message initHeadTurn posts afterwards
            // starts the only running loop.
            handler.removeMessages(0);
        }
        availTurns.addAll(turnData.data);
        if (availTurns != null && availTurns.size() > 0) {
            // Entries repeat in order: [A, B] becomes [A, B, A, B] and [A] becomes [A, A], as i %
            // size walks the originals twice.
            if (availTurns.size() < 3) {
                newAvailTurns.clear();
                for (int i = 0; i < availTurns.size() * 2; i++) {
                    newAvailTurns.add(availTurns.get(i % availTurns.size()));
                }
            } else {
                // Three or more entries are used as received.
                newAvailTurns = availTurns;
            }

        }
        ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

        if (newAvailTurns != null && newAvailTurns.size() > 0) {
            for (int i = 0; i < newAvailTurns.size(); i++) {
                String img = newAvailTurns.get(i).img;

                ImageView imageView = new ImageView(getActivity());

                // Loads from the host prefix plus the entry's relative img path and shows
                // img_default until the image arrives. Using the application context ties the load
                // to the app rather than to this fragment.
                Glide.with(MyApplication.context).load("https://www.farm-mall.example/" + img).placeholder(R.drawable.img_default).into(imageView);
                imageViews.add(imageView);
            }
            // Reached only with at least one entry; imageViews then has the same length as
            // newAvailTurns.
            initHeadTurn(newAvailTurns, imageViews);
        }
    }

    /**
     * Attaches a new AvailablePagerAdapter over the given views and entries, which also receives
     * the handler. It then rebuilds one gray dot per view and installs the listener that slides
     * ivDot along those dots.
     */
    private void initHeadTurn(ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {
        if (pagerAdapter == null) {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            // Pager and adapter are attached on the first call, which starts at page 2. Later
            // calls attach a new adapter the same way.
            vpFruit.setCurrentItem(2);
        } else {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(2);
            // The first call does not post the auto-play message here. Later calls restart it
            // after attaching the new adapter.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        // Rebuilding the dots from scratch keeps their count equal to imageViews.size(), e.g. 4
        // dots for 2 entries after padding.
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Each dot gets a 15 px right margin; onPageScrolled steps ivDot by ivDotWidth + 15 so it
        // lands on the next dot.
        params.setMargins(0, 0, 15, 0);

        //循环创建指示点
        for (int i = 0; i < imageViews.size(); i++) {
            //创建指示点
            ImageView imageView = new ImageView(getActivity());
            //设置圆点图片
            imageView.setImageResource(R.drawable.shape_gray_dot);
            //添加到容器中
            llPointContainer.addView(imageView, params);

        }
        // Drops the previous listener, which holds an older imageViews list, so repeated calls do
        // not stack listeners.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The dot follows the page index modulo the view count plus the scroll fraction.
                // With 4 views, ivDotWidth 20 and position 5 at offset 0.5, moveX is (1 + 0.5) ×
                // 35 = 52 px. Scrolling out of the last view (index 3) is skipped, so the dot
                // stays on the last dot and jumps to the first when that page is reached.
                if (position % imageViews.size() != imageViews.size() - 1) {
                    //改变指示点位置
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    //设置移动距离
                    layoutParams.leftMargin = moveX;
                    // New layout params are set on every scroll callback, and only leftMargin
                    // carries the position.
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


    /**
     * Unbinding nulls the bound views, and cancelling message 0 stops the auto-play loop, which
     * would otherwise keep calling vpFruit after it is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        handler.removeMessages(0);
    }

    /**
     * Posts to url with no parameters and acts only on carousel replies (isTurn true); a failed
     * request changes nothing.
     */
    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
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
                            // A null vpFruit means the view was unbound, so the reply is dropped.
                            if (turnData == null || vpFruit == null) {
                                return;
                            }
                            if (TextUtils.equals(turnData.code, "200")) {
                                // Saved so the next onActivityCreated can draw the carousel before
                                // any reply arrives.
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

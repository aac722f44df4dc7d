/*
 * Shows one category of listed items as a paged six-column grid under an auto-advancing image
 * banner with a sliding dot indicator. onActivityCreated renders the last cached banner response,
 * captures the dot width, builds the grid and wires pull-to-refresh and load-more.
 * onFragmentFirstVisible fetches fresh banner data through loadData and the first grid page
 * through loadListData. Banner data passes through parseTurnData into initHeadTurn, while grid
 * pages are appended to availLists, which the grid adapter shares. A Handler loop turns the banner
 * every 3000 ms until onDestroyView stops it after unbinding, which is why callbacks check bound
 * views for null.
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
import com.dalvotec.dalvotec.adapter.StokenFruitAdapter;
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

public class StockFruitCategaryFragment extends BaseFragment {
    /**
     * Set in onCreateView. Unbinding it in onDestroyView sets the bound view fields back to null.
     */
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

    private AvailablePagerAdapter pagerAdapter;
    /**
     * Sent as the category_id parameter of every grid request.
     */
    private String categoryId = "820237";
    /**
     * One-based page number for the grid. Refresh resets it to 1, load-more increments it, and a
     * failed load-more decrements it back.
     */
    private int page = 1;
    /**
     * Created by initList only while null, so a recreated view reuses it and it keeps sharing
     * availLists.
     */
    private StokenFruitAdapter availableAdapter;
    /**
     * Pixel width of the moving dot. It stays 0 until a layout pass measures it, and the dot
     * offset math in initHeadTurn uses it.
     */
    private int ivDotWidth = 0;

    /**
     * Backing list for the grid. The adapter holds this same list, so it is cleared and appended
     * in place rather than replaced.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();

    @Override
    protected void onFragmentFirstVisible() {
        // Starts the grid from the first page. The banner fetch passes isRefresh true, so any
        // pending carousel message is cleared before new pages are built.
        page = 1;
        loadData("https://www.shop.example/index.php?controller=goodsapp&action=nowsell_pageing", true, true);

        loadListData("https://www.shop.example/index.php?controller=goodsapp&action=index_category", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        // Fills the @BindView fields from the inflated layout; they stay set until onDestroyView
        // unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the last successful banner response, which loadData saved under the same URL key,
        // before any network result arrives.
        String data = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=nowsell_pageing", "");
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }
        // The measured width is only known after layout. The listener stays registered but keeps
        // only the first nonzero width it sees.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });

        // The refresh callbacks below call loadListData, whose success path calls refreshDate on
        // the adapter created here.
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

    /**
     * Posts page, category_id and is_nowsell for one grid page and handles the answer in the
     * callback. isRefresh true replaces the list and false appends the next page. The progress
     * dialog shown here is dismissed in both callback paths, and the refresh layout is completed
     * whenever it still exists.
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
                        // getString needs an attached fragment, hence the isAdded check before the
                        // toast.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Undoes the increment from onLoadMore so the next attempt asks for the
                        // same page. For example, going from page 2 to 3 fails and page returns to
                        // 2. A failed refresh keeps page at 1.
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
                        // A null bound view means the view was already destroyed and unbound, so
                        // only the dialog is closed.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            if (TextUtils.equals(listData.code, "200")) {
                                // Caches the raw response keyed by its URL, and only when code is
                                // "200".
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                // When data is absent the server message is shown, yet the adapter
                                // is still refreshed. A refresh that returns no data therefore
                                // leaves the grid empty.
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
     * Six-column vertical grid. The adapter is created once and shares availLists; later calls
     * set it on the new RecyclerView.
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
        // Nested scrolling is off, so the grid does not dispatch nested scroll events to enclosing
        // parents.
        rvFruit.setNestedScrollingEnabled(false);

        if (availableAdapter == null) {
            availableAdapter = new StokenFruitAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }

    /**
     * Replaces or appends grid items in the same way as the success path of loadListData. It also
     * removes any pending carousel message and posts a new one after 3000 ms when the list has
     * items.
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
     * Each message moves the banner one page forward and posts the next message 3000 ms later. A
     * single message therefore keeps the carousel turning until removeMessages(0) runs in
     * onDestroyView or in a refreshing parseTurnData.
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
     * Builds one ImageView per banner entry, each loaded from the site with a placeholder, then
     * hands both lists to initHeadTurn. With no entries nothing is built and the current banner
     * stays.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            // On refresh the pending carousel message is removed before the new pages are built.
            handler.removeMessages(0);
        }
        availTurns.addAll(turnData.data);


        // Fewer than three entries are repeated twice in order: [a, b] becomes [a, b, a, b] and
        // [a] becomes [a, a]. Three or more entries are used as they are.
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
                // The relative image path is appended to the site root. Glide loads it with the
                // application context and shows img_default until it arrives.
                Glide.with(MyApplication.context).load("https://www.shop.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);
                imageViews.add(imageView);
            }
            initHeadTurn(newAvailTurns, imageViews);
        }
    }

    /**
     * Each call creates an adapter for these lists and opens on item 2. Later calls also restart
     * the 3000 ms timer.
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

        // Adds one gray dot per ImageView, repeats included, so two banner entries give four dots.
        // Each dot has a 15 px right margin, which the offset math below adds to the dot width.
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // Removes the listener from a previous call so only the one holding the current imageViews
        // runs.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the highlight dot to the page's index among the dots plus the swipe
                // fraction. With 4 images, ivDotWidth 20, position 5 and offset 0.5, the result is
                // (1 + 0.5) × 35 = 52 px. On the last index the dot is left where it is.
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
        // Stops the carousel loop so no message reaches vpFruit after unbinding has nulled it.
        handler.removeMessages(0);
    }


    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (isTurn) {
                    TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                    // vpFruit is null once the view is destroyed, so late replies are dropped.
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

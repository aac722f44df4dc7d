/*
 * Shows a banner ViewPager that advances every 3000 ms, with a sliding indicator dot, above a
 * six-column goods grid that supports pull-to-refresh and load-more paging. onActivityCreated
 * shows the last cached banner reply, measures the dot, sets up the grid and wires refresh.
 * onFragmentFirstVisible then fetches the banner and page 1. Successful replies are saved by URL
 * through BackgroudUtil. The handler is the shared timer: it is passed to the pager adapter,
 * reschedules itself on each message, and is cleared in onDestroyView.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Context;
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
import com.dalvotec.dalvotec.adapter.StokenAllAdapter;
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

public class PresellAllFragment extends BaseFragment {

    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Indicator dot; onPageScrolled moves it by changing its left margin.
     */
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    /**
     * Holds one gray dot per banner image, duplicates included, drawn behind the moving ivDot.
     */
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;


    private String categoryId = "820237";
    /**
     * One-based page for the list request: incremented on load-more, reset to 1 on refresh, and
     * stepped back when a load-more fails.
     */
    private int page = 1;
    private AvailablePagerAdapter pagerAdapter;
    private StokenAllAdapter availableAdapter;
    private Context context;
    /**
     * Each message moves vpFruit forward one item and schedules the next message in 3000 ms. Once
     * started, the chain runs until removeMessages(0) is called. Handler() attaches to the looper
     * of the thread that creates the fragment.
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
     * Stays 0 until the first layout measures ivDot; until then the dot offset uses only the 15 px
     * spacing.
     */
    private int ivDotWidth = 0;
    /**
     * The same list object backs the grid adapter; it is cleared on refresh and appended to on
     * load-more.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();

    public PresellAllFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void onFragmentFirstVisible() {
        // Resets paging so the first list request asks for page 1.
        page = 1;
        loadData("https://www.farmstore.example/index.php?controller=categoryapp&action=presell_pageing", true, true);
        loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_nowsell", true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shows the banner reply that loadData last saved under this URL, before any network reply
        // arrives.
        String data = BackgroudUtil.getStringData(getActivity(), "https://www.farmstore.example/index.php?controller=categoryapp&action=presell_pageing", "");
        if (data != null) {

            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }


        //计算出红点滑动的像素
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Keeps the first measured width; later layouts leave it unchanged, because the offset
            // math in onPageScrolled depends on it.
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });


        // The adapter must exist before any list reply arrives, because onResponse calls
        // refreshDate on it.
        initList();

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_nowsell", true);
            }

            @Override
            public void onLoadMore() {
                // The next page is requested by advancing page first; onError steps it back if the
                // request fails.
                page++;
                loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_nowsell", false);
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Requests one page of goods. On failure during load-more, page is rolled back, so a failed
     * page 3 returns page to 2 and the next load-more asks for 3 again.
     */
    private void loadListData(final String url, final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast needs getString, which requires the fragment to be attached.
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
                        // A null refresh view means the view was unbound, so the reply is ignored.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {

                            // On code "200" the reply is cached under the URL. A refresh replaces
                            // the list contents; a load-more appends to them.
                            if (TextUtils.equals(listData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                if (listData.data != null) {
                                    availLists.addAll(listData.data);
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
     * 初始化商品列表的recyclerView
     */
    private void initList() {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();

        // No span lookup is set, so each item takes one of six columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);

        rvFruit.setHasFixedSize(true);//使RecyclerView保持固定的大小，这样会提高RecyclerView的性能
        // With nested scrolling off, the grid does not take part in nested scroll dispatch with
        // its parent.
        rvFruit.setNestedScrollingEnabled(false);


        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);

        // The adapter is created once and bound to availLists, so later updates go through
        // refreshDate. A recreated view gets the same adapter.
        if (availableAdapter == null) {
            availableAdapter = new StokenAllAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }

    /**
     * 解析的时可用的列表的数据
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            availLists.clear();
        }
        // Removing pending messages first keeps two advance chains from running at once.
        handler.removeMessages(0);

        availLists.addAll(listData.data);

        if (availLists != null && availLists.size() > 0) {
            for (int i = 0; i < availLists.size(); i++) {
                BackgroudUtil.getNowTime();
            }
            //传递过来数据后，开始倒计时
            handler.sendEmptyMessageDelayed(0, 3000);
        }

    }

    /**
     * 解析出来数据，
     *
     * @param isRefresh 是否刷新
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        // Builds one ImageView per banner entry and hands both lists to initHeadTurn. One or two
        // entries are doubled: [A,B] becomes [A,B,A,B] and [A] becomes [A,A]. Three or more
        // entries are used as they are.
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            // On refresh, the pending advance is cancelled before the pager is rebuilt.
            handler.removeMessages(0);
        }
        availTurns.addAll(turnData.data);
        //如果轮播图的数量小于3个，就复制一份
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
                // Each img path is appended to the site root, and Glide shows a placeholder until
                // the image loads.
                String img = newAvailTurns.get(i).img;
                ImageView imageView = new ImageView(getActivity());
                Glide
                        .with(MyApplication.context)
                        .load("https://www.farmstore.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);

                imageViews.add(imageView);
            }

            initHeadTurn(newAvailTurns, imageViews);
        }
    }

    /**
     * 初始化头部轮播图
     */
    private void initHeadTurn(ArrayList<TurnInfo> newAvailTurns, ArrayList<ImageView> imageViews) {

        // Each call creates an adapter with these lists and starts at item 1. Later calls also
        // restart the 3000 ms advance.
        if (pagerAdapter == null) {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(1);
        } else {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(1);
            //传递过来数据后，开始倒计时
            handler.sendEmptyMessageDelayed(0, 3000);
        }

        //初始化点
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15 px right margin here matches the 15 used for spacing in the moveX calculation.
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // Clearing first keeps repeated initHeadTurn calls from stacking listeners.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Maps the page to its index within the image list. With 4 images, a 20 px dot,
            // position 5 and offset 0.5: index 1, so moveX = (1 + 0.5) × 35 = 52 px. At the last
            // index the dot is left in place, so it does not slide past the last gray dot.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //如果已经到了最后一个，就不移动点
                if ((position % imageViews.size()) != (imageViews.size() - 1)) {
                    //点滑动的像素 = 点的个数 * （点的间距+点的宽度）
                    int moveX = (int) (((position % imageViews.size()) + positionOffset) * (ivDotWidth + 15));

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
        // Pending advances are removed so the handler does not move vpFruit after it has been
        // unbound.
        handler.removeMessages(0);
    }

    /**
     * Only handles banner requests (isTurn). Errors are ignored. A null vpFruit means the view is
     * gone, so the reply is dropped; on code "200" the reply is cached and then parsed.
     */
    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {

        OkHttpUtils
                .post()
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

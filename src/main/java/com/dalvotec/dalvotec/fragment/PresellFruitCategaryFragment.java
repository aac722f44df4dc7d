/*
 * Builds a category screen with a looping image banner on top and a six-column product grid below;
 * both are filled from POST replies parsed with GsonUtil. When the activity is created, the banner
 * is first drawn from the reply that loadData cached, and on first visibility fresh banner data
 * and grid page 1 are fetched. Pull-to-refresh restarts the grid at page 1, and load-more appends
 * the next page. The handler advances vpFruit every 3 s by re-posting itself until
 * removeMessages(0) is called. availLists is the single list shared with the grid adapter, edited
 * in place by every page load.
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
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 描述：仓库水果
 */
public class PresellFruitCategaryFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the ButterKnife binding. Once onDestroyView unbinds it, the bound views are null,
     * which the network callbacks check through refresh and vpFruit.
     */
    Unbinder unbinder;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    /**
     * Value sent as category_id in every grid request; banner requests do not send it.
     */
    private String categoryId = "820237";
    /**
     * Grid page, counted from 1. onRefresh resets it, onLoadMore increments it before sending, and
     * onError decrements it after a failed load-more, so a failed page 4 returns it to 3.
     */
    private int page = 1;
    private StokenFruitAdapter availableAdapter;//仓库水果列表
    /**
     * Rebuilt by each initHeadTurn call; it stays null until the first banner is shown.
     */
    private AvailablePagerAdapter pagerAdapter;

    //自动轮播事件
    private Handler handler = new Handler() {
        // Bound to the looper of the thread that created the fragment. Each message moves the
        // banner forward one page and schedules the next in 3000 ms, so the cycle continues until
        // removeMessages(0).
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    /**
     * Dot width in pixels, recorded by the layout listener. Until it is measured, each page step
     * shifts the dot by the 15 px spacing only.
     */
    private int ivDotWidth = 0;

    @Override
    protected void onFragmentFirstVisible() {
        // Starts over at page 1 and sends the banner request and the first grid request. They are
        // independent, so either reply may arrive first.
        page=1;
        loadData("https://www.farm-store.example/index.php?controller=categoryapp&action=presell_pageing", true, true);
        loadListData("https://www.farm-store.example/index.php?controller=goodsapp&action=index_category", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity=getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //先把缓存的数据显示出来，再请求现在的刷新数据
        String data = BackgroudUtil.getStringData(getActivity(),
                "https://www.farm-store.example/index.php?controller=categoryapp&action=presell_pageing", "");
        // The banner reply is cached under the banner URL by loadData, so a stored reply is drawn
        // here before any network answer arrives.
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                // true cancels any pending tick. If no pager adapter exists yet, initHeadTurn does
                // not queue a new tick.
                parseTurnData(turnData, true);
            }
        }
        //获取点的宽度
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Called on each layout pass. Only the first non-zero measured width is kept.
            @Override
            public void onGlobalLayout() {
                //只需要执行一次就可以了
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });
        // Sets up availableAdapter, which each successful grid reply updates through refreshDate.
        initList();

        //刷新
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isRefresh true makes the reply replace availLists
                // rather than extend it.
                page = 1;
                loadListData("https://www.farm-store.example/index.php?controller=goodsapp&action=index_category", true);
            }

            @Override
            public void onLoadMore() {
                // Incremented first so the request carries the new page; a failure undoes it in
                // onError.
                page++;
                loadListData("https://www.farm-store.example/index.php?controller=goodsapp&action=index_category", false);
            }
        });

    }

    /**
     * The list the grid adapter is built with. It survives view recreation, is emptied only by a
     * successful refresh and is otherwise appended to.
     */
    ArrayList<ListInfo> availLists = new ArrayList();

    /**
     * Sends page and category_id to url, then folds a 200 reply into availLists, replacing the
     * list when isRefresh is true and appending otherwise. The progress dialog shown here is
     * dismissed in both callbacks, and completeRefresh stops the refresh animation.
     */
    private void loadListData(final String url, final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", page + "")
                .addParams("category_id", categoryId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast uses getString, which needs the fragment attached, so it is
                        // skipped for replies that arrive after the fragment has detached.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Only load-more rolls its page back; a refresh already sits at 1.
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
                        // refresh is null once the view is unbound, so the reply is dropped after
                        // the dialog is dismissed.
                        if (refresh == null) {
                            return;
                        }
                        // Writes the raw reply to the log at error level before it is parsed.
                        LogUtil.e("数据呢",response);
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            // Success means the code field equals the string "200". Other codes
                            // toast massage and keep the current grid.
                            if (TextUtils.equals(listData.code, "200")) {
                                //缓存数据
                                BackgroudUtil.saveStringData(getActivity(), url, response);

                                // Example: with 20 items shown, a refresh bringing 10 leaves 10,
                                // and a load-more bringing 10 leaves 30.
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                // A 200 reply without data still calls refreshDate, so a refresh
                                // of that kind leaves the grid empty.
                                if(listData.data!=null){
                                    availLists.addAll(listData.data);
                                }
                                availableAdapter.refreshDate(availLists);
                            } else {
                                ToastUtil.showToast(listData.massage);
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Reached on every non-null-view path, including non-200 and unparsable
                        // replies, so both refresh states always end here.
                        refresh.completeRefresh();
                    }
                });
    }

    private void initList() {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        // Vertical grid with six cells per row; the seventh item starts the second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);
        // Fixed size tells RecyclerView that content changes do not alter its own size. With
        // nested scrolling disabled, the grid stays out of nested scroll handling.
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        if (availableAdapter == null) {
            // Built once with availLists. A recreated view gets the same adapter.
            availableAdapter = new StokenFruitAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }

    /*解析列表数据*/
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        // Clears availLists on refresh, cancels the banner tick and adds listData's entries. If
        // the list then holds anything, it schedules the next tick in 3 s.
        if (isRefresh) {
            availLists.clear();
        }
        handler.removeMessages(0);
        availLists.addAll(listData.data);
        //开始轮播
        if (availLists != null && availLists.size() > 0) {
            for (int i = 0; i < availLists.size(); i++) {
                BackgroudUtil.getNowTime();
            }
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Builds one ImageView per banner entry and passes them with the entries to initHeadTurn.
     * isRefresh true first cancels the pending tick. With no entries nothing is built, so the old
     * banner and dots remain.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            handler.removeMessages(0);
        }
        availTurns.addAll(turnData.data);
        //不够3个
        if (availTurns != null && availTurns.size() > 0 && availTurns.size() < 3) {
            // Lists of one or two entries are repeated once so the pager gets at least two pages:
            // [A] gives [A, A] and [A, B] gives [A, B, A, B]. Lists of three or more are used as
            // they are.
            newAvailTurns.clear();
            for (int i = 0; i < 2 * availTurns.size(); i++) {
                newAvailTurns.add(availTurns.get(i % availTurns.size()));
            }
        } else {
            newAvailTurns = availTurns;
        }
        //设置数据
        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newAvailTurns != null && newAvailTurns.size() > 0) {
            for (int i = 0; i < newAvailTurns.size(); i++) {
                String img = newAvailTurns.get(i).img;
                //ImageView
                ImageView imageView = new ImageView(getActivity());
                // Each image path is loaded relative to the site root through the application
                // context, with img_default shown until it arrives.
                Glide.with(MyApplication.context)
                        .load("https://www.farm-store.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);
                imageViews.add(imageView);
            }

            //点
            initHeadTurn(newAvailTurns, imageViews);
        }
    }

    /**
     * Creates a pager adapter for these lists and shows item 1. Later calls replace it and
     * restart the 3 s tick. The dot row is rebuilt each time, with one gray dot per image.
     */
    private void initHeadTurn(final ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {
        if (pagerAdapter == null) {
            // Both lists are passed in the same order, so image i belongs to entry i, and the
            // adapter also receives the shared handler.
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(1);
        } else {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        //2、移除原来的点
        llPointContainer.removeAllViews();
        //3、根据图片多少来创建多个点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This 15 px gap is the 15 that onPageScrolled adds to ivDotWidth, so each step of the
        // moving dot lines up with one gray dot.
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        //4、根据滑动百分比，设置灰点距离
        vpFruit.clearOnPageChangeListeners();
        // Old listeners are removed first so each banner update leaves exactly one listener, bound
        // to the current imageViews.
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //如果到极限了去掉动画
                if (position % imageViews.size() != imageViews.size() - 1) {
                    // The remainder turns a pager position into a dot index. Example: with 3
                    // images, ivDotWidth 24, position 4 and offset 0.25, the result is (1 + 0.25)
                    // * 39 = 48 px. At the last index (positions 2, 5 and so on) the update is
                    // skipped, so the dot does not slide beyond the final gray dot.
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The dot is placed with a fresh FrameLayout margin, which requires its parent
                    // to be a FrameLayout.
                    layoutParams.leftMargin = moveX;
                    ivDot.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, and the tick is removed as well because each message reads
        // vpFruit.
        unbinder.unbind();
        //取消handler事件
        handler.removeMessages(0);
    }

    /**
     * Last banner reply parsed by loadData, including non-200 replies. It is null until the first
     * reply and public, so other classes can read it.
     */
    public TurnInfoBean turnData;
    //请求数据图片
    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
        // Sends a parameterless POST to url. With isTurn true, a 200 reply is cached under url,
        // the key onActivityCreated reads back, and is passed to parseTurnData. A failed request
        // keeps the banner as it was.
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
                        //轮播图片
                        if (isTurn) {
                          // Assigned to the field before the view check, so it is updated by every
                          // parsable reply even after the view is gone.
                          turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            // With vpFruit null the view has been unbound, so the reply is neither
                            // cached nor drawn.
                            if (turnData == null || vpFruit == null) {
                                return;
                            }
                            if (TextUtils.equals(turnData.code, "200")) {
                                //缓存数据
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                parseTurnData(turnData, isRefresh);
                            } else {
                                // A non-200 code toasts massage and keeps both the shown and the
                                // cached banner.
                                ToastUtil.showToast(turnData.massage);
                            }
                        }

                    }
                });
    }
}

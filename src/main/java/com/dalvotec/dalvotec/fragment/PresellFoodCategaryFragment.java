/*
 * Builds a category screen with an auto-advancing image banner above a six-column product grid,
 * both filled from POST replies parsed with GsonUtil. When the activity is created, the banner is
 * drawn from the reply that loadData cached earlier. Once the fragment is first visible, the
 * banner and page 1 of the grid are requested, and pull-to-refresh and load-more then fetch
 * further grid pages. The handler is the banner's clock: each message moves vpFruit one page on
 * and queues the next, and only removeMessages(0) halts it. availLists is the one list behind the
 * grid adapter, so each page load edits it in place and hands it back.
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
 * 描述：仓库蔬菜预售
 */
public class PresellFoodCategaryFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set in onCreateView. Unbinding in onDestroyView nulls the bound views, which is why the
     * network callbacks test refresh and vpFruit for null before using them.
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
     * Sent as category_id with every grid request; the banner request carries no category.
     */
    private String categoryId = "820303";
    /**
     * One-based grid page. onRefresh sets it to 1, onLoadMore raises it before the request, and a
     * failed load-more lowers it again, so a failing page 3 returns it to 2.
     */
    private int page = 1;
    private StokenFoodAdapter availableAdapter;//仓库蔬菜列表
    /**
     * Replaced by initHeadTurn on every banner update; it is null only until the first one.
     */
    private AvailablePagerAdapter pagerAdapter;

    //自动轮播事件
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that built the fragment. Each message shows the next
        // banner page and posts the next message 3000 ms later, so the tick keeps itself alive
        // until removeMessages(0) is called.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    /**
     * Width of the moving dot in pixels, taken once by the layout listener. While it is still 0,
     * each page step moves the dot by the 15 px gap alone.
     */
    private int ivDotWidth = 0;

    @Override
    protected void onFragmentFirstVisible() {
        // Resets paging, then fires the banner request (refresh and banner flags both true) and
        // the page 1 grid request. The two run independently and may finish in either order.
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
        // The cache key is the banner request URL, the same key loadData stores under after a 200
        // reply, so an earlier banner appears before the network answers.
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                // Passing true cancels any queued tick. When no pager adapter exists yet,
                // initHeadTurn shows the banner without starting a new tick.
                parseTurnData(turnData, true);
            }
        }
        //获取点的宽度
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Fires on every layout pass of the tree. The zero test keeps the first non-zero
            // measurement and ignores later ones.
            @Override
            public void onGlobalLayout() {
                //只需要执行一次就可以了
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });
        // Creates availableAdapter, on which every successful grid reply calls refreshDate.
        initList();

        //刷新
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and, through isRefresh true, replaces availLists
                // instead of appending to it.
                page = 1;
                loadListData("https://www.farm-store.example/index.php?controller=goodsapp&action=index_category", true);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so the new value is sent; onError rolls it back if the
                // page fails.
                page++;
                loadListData("https://www.farm-store.example/index.php?controller=goodsapp&action=index_category", false);
            }
        });

    }

    /**
     * Backs the grid adapter across refreshes and view recreation. It is cleared only by a
     * successful refresh and is otherwise only appended to.
     */
    ArrayList<ListInfo> availLists = new ArrayList();

    /**
     * Posts page and category_id to url and merges a 200 reply into availLists. isRefresh decides
     * whether the reply replaces the list or is appended to it. A progress dialog shows until
     * either callback runs, and completeRefresh ends the pull animation.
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
                        // getString needs an attached fragment, so the toast is skipped when the
                        // reply arrives after the fragment has been detached.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Only a failed load-more undoes its page step; a failed refresh keeps
                        // page at 1.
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
                        // A null refresh means the view was unbound, so nothing else is touched;
                        // the dialog has already been dismissed above.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            // The code field is compared as the string "200". Any other code shows
                            // the server's massage text and keeps the current list.
                            if (TextUtils.equals(listData.code, "200")) {
                                //缓存数据
                                BackgroudUtil.saveStringData(getActivity(), url, response);

                                // Example: when pages 1 and 2 hold 20 items, a refresh returning
                                // 10 leaves 10, while a load-more returning 10 leaves 30.
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                // A 200 reply with null data still refreshes the adapter, so such
                                // a refresh empties the grid.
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
                        // Ends both the pull-to-refresh and the load-more state on every path that
                        // reaches here, including non-200 codes.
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
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);
        // Fixed size tells RecyclerView that adapter changes do not resize it, and with nested
        // scrolling off the grid does not take part in nested scrolls.
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        if (availableAdapter == null) {
            // Created once with availLists. A recreated view gets the same adapter.
            availableAdapter = new StokenFoodAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }

    /*解析列表数据*/
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        // Replaces or extends availLists from listData and stops the banner tick. When the list is
        // non-empty, it queues a new tick 3 s later.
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
     * Turns a banner reply into one ImageView per entry and hands both lists to initHeadTurn. With
     * isRefresh true, the queued tick is cancelled first. An empty data list builds nothing, so
     * the previous banner, dots and tick stay as they were.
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
            // One or two entries are doubled so the pager has at least two pages: [A] becomes [A,
            // A] and [A, B] becomes [A, B, A, B]. Three or more entries pass through unchanged.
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
                // Loads each server-relative path under the site root through the application
                // context, showing img_default until the image arrives.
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
     * Each call creates a pager adapter for these lists and shows item 1. Later calls also restart
     * the 3 s tick. The dot row is rebuilt on every call, with one gray dot per image.
     */
    private void initHeadTurn(final ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {
        if (pagerAdapter == null) {
            // The adapter gets the shared handler and both lists, which are built in the same
            // order, so image index i matches entry i.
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
        // The 15 px right margin between dots is the same 15 that onPageScrolled adds to
        // ivDotWidth, so the moving dot lands on each gray dot.
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        //4、根据滑动百分比，设置灰点距离
        vpFruit.clearOnPageChangeListeners();
        // Listeners are cleared first so repeated banner updates do not stack listeners that read
        // older imageViews lists.
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //如果到极限了去掉动画
                if (position % imageViews.size() != imageViews.size() - 1) {
                    // position % size maps a pager position onto a dot index. Example: with 4
                    // images, ivDotWidth 20, position 5 and offset 0.5, the result is (1 + 0.5) *
                    // 35 = 52 px. At the last index (positions 3, 7 and so on) the dot is left in
                    // place rather than sliding past the final gray dot.
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The dot is moved by a new FrameLayout margin, so its parent must be a
                    // FrameLayout for the margin to take effect.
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
        // Unbinding nulls the views, and the tick is cancelled too because each message reads
        // vpFruit.
        unbinder.unbind();
        //取消handler事件
        handler.removeMessages(0);
    }

    //请求数据图片
    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
        // Posts to url with no parameters. With isTurn true, a 200 reply is cached under url, the
        // key onActivityCreated reads, and is then drawn by parseTurnData. A failed request leaves
        // the current banner as it is.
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
                            TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            // A null vpFruit means the view is gone, so the reply is neither
                            // cached nor shown.
                            if (turnData == null || vpFruit == null) {
                                return;
                            }
                            if (TextUtils.equals(turnData.code, "200")) {
                                //缓存数据
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                parseTurnData(turnData, isRefresh);
                            } else {
                                // Non-200 codes toast massage and leave the cached banner
                                // untouched.
                                ToastUtil.showToast(turnData.massage);
                            }
                        }

                    }
                });
    }
}

/*
 * Shows a presell banner carousel above a paged product grid for one fixed category. On first
 * visibility it posts two requests: the banner response goes through parseTurnData, which builds
 * one ImageView per banner and passes them to initHeadTurn to set up the ViewPager, the dot row
 * and the sliding indicator. The list response fills availLists, the one list the adapter from
 * initList wraps. A banner response cached under its request URL is shown in onActivityCreated
 * before the network answers. The handler and the page counter are shared state: handler moves the
 * pager on every 3 seconds, and page separates pull-to-refresh from load-more.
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

public class PresellMeatCategaryFragment extends BaseFragment {


    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, after which the bound view
     * fields are null.
     */
    Unbinder unbinder;

    /**
     * Sent as category_id with each list request; nothing in this class changes it.
     */
    private String categoryId = "820315";
    /**
     * 1-based page sent with list requests. onRefresh resets it to 1 and onLoadMore raises it
     * first; a failed load-more lowers it again, so a failed request for page 3 leaves it at 2.
     */
    private int page = 1;

    @Override
    protected void onFragmentFirstVisible() {
        // isTurn true makes loadData parse the response as banners, and isRefresh true makes
        // parseTurnData remove a pending auto-scroll message before rebuilding.
        loadData("https://www.farmstore.example/index.php?controller=categoryapp&action=presell_pageing", true, true);
        // isRefresh true clears availLists before page 1 is appended.
        loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_category", true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        // Binding must happen before onActivityCreated, which uses ivDot, rvFruit and refresh
        // right away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the banner response that loadData cached under this same URL, so the last good
        // banners appear before the new request finishes.
        String data = BackgroudUtil.getStringData(getActivity(),
                "https://www.farmstore.example/index.php?controller=categoryapp&action=presell_pageing", "");
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }
        // The indicator's width is only known after layout; the listener keeps the first nonzero
        // measured width, which onPageScrolled uses as the per-dot step. Until then the step is
        // only the 15px dot margin.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });
        // The list callback calls availableAdapter.refreshDate, so the adapter is created here.
        initList();
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_category", true);
            }

            @Override
            public void onLoadMore() {
                page++;
                loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_category", false);
            }
        });
    }

    /**
     * Posts page and category_id with a progress dialog shown until either callback. A response
     * with code "200" is cached under the URL key, replaces availLists on refresh or is appended
     * on load-more, and is pushed to the adapter. Both callbacks end the refresh layout's spinner
     * when the view still exists.
     */
    private void loadListData(final String url, final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(url)
                .addParams("page", page + "")
                .addParams("category_id", categoryId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getString needs an attached fragment, so the toast is skipped after
                        // detach.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again.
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
                        // A response that arrives after onDestroyView is dropped, because refresh
                        // and the grid are unbound.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            // The code is compared as the string "200"; any other code shows the
                            // server's massage text.
                            if (TextUtils.equals(listData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                // A 200 response with null data leaves the list as is, or empty on
                                // refresh.
                                if (listData.data!=null){
                                    availLists.addAll(listData.data);
                                }
                                // Passes the same availLists instance the adapter was built with.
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
     * 初始化商品列表
     */
    private void initList() {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();

        // Vertical grid with 6 spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        //设置item的分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(divider);
        //设置固定大小
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        // The adapter is created once around availLists, so the list instance must stay the same.
        // A recreated view gets the same adapter.
        if (availableAdapter == null) {
            availableAdapter = new StokenMeatAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }


    private StokenMeatAdapter availableAdapter;
    /**
     * The single list shared with availableAdapter; it is only cleared and appended to in place.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();
    /**
     * Clears availLists on refresh, appends listData.data, and restarts the 3-second auto-scroll
     * when the list is non-empty. listData.data must not be null, since ArrayList.addAll throws on
     * null.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            availLists.clear();
        }
        // Removing message 0 before sending it again keeps one auto-scroll chain instead of
        // stacking several.
        handler.removeMessages(0);
        availLists.addAll(listData.data);
        if (availLists != null && availLists.size() > 0) {
            for (int i = 0; i < availLists.size(); i++) {
                BackgroudUtil.getNowTime();
            }
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }


    private AvailablePagerAdapter pagerAdapter;

    /**
     * Copies the banner entries, repeats short lists, creates one ImageView per entry loading the
     * site root plus its img path, and hands both lists to initHeadTurn. Empty banner data leaves
     * the current pager untouched.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            handler.removeMessages(0);
        }
        // turnData.data must be non-null, since addAll throws on null.
        availTurns.addAll(turnData.data);
        if (availTurns != null && availTurns.size() > 0) {
            // Fewer than 3 banners are repeated twice in order: [A, B] becomes [A, B, A, B] and
            // [A] becomes [A, A].
            if (availTurns.size() < 3) {
                newAvailTurns.clear();
                for (int i = 0; i < availTurns.size() * 2; i++) {
                    newAvailTurns.add(availTurns.get(i % availTurns.size()));
                }
            } else {
                newAvailTurns = availTurns;
            }
        } else {
            newAvailTurns = availTurns;
        }
        //给viewPager添加条目对象
        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newAvailTurns != null && newAvailTurns.size() > 0) {
            for (int i = 0; i < newAvailTurns.size(); i++) {
                String img = newAvailTurns.get(i).img;
                ImageView imageView = new ImageView(getActivity());
                // Glide is tied to the application context, so these loads are not bound to this
                // fragment's lifecycle; the placeholder shows until an image arrives.
                Glide.with(MyApplication.context)
                        .load("https://www.farmstore.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);
                imageViews.add(imageView);
            }
            //适配
            initHeadTurn(newAvailTurns, imageViews);
        }
    }

    private void initHeadTurn(final ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {
        // Each call builds an adapter with the handler and starts at item 1. Later calls also
        // restart the 3-second auto-scroll.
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
        // The dot row is rebuilt from scratch with one gray dot per image view, duplicates
        // included, so 2 banners give 4 dots.
        llPointContainer.removeAllViews();
        //创建点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // This 15px right margin is the same 15 that onPageScrolled adds to ivDotWidth, so the
        // indicator moves exactly one dot per page.
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // Rebuilds would otherwise stack listeners, each holding an older imageViews list.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With 4 images and a 20px dot, position 5 at offset 0.5 gives (1 + 0.5) * 35 =
                // 52px. Position 7 maps to the last dot (3) and is skipped, so the indicator stays
                // on the last dot and does not slide past it.
                if (position % imageViews.size() != imageViews.size() - 1) {
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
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

    /**
     * 0 until the first layout pass measures ivDot.
     */
    private int ivDotWidth = 0;


    /**
     * 定时轮播图片，需要在主线程里面修改 UI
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops the chain so handleMessage never reaches the unbound vpFruit.
        handler.removeMessages(0);
    }


    /**
     * Posts with no parameters and ignores errors. Only with isTurn true is a "200" banner
     * response cached under url, which onActivityCreated reads back, and parsed. Otherwise the
     * response is unused.
     */
    @Override
    public void loadData(final String url, final boolean isRefresh, boolean isTurn) {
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
                            // A null vpFruit means the view was destroyed before the response
                            // arrived.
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

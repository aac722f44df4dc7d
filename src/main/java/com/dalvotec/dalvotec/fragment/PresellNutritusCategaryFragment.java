/*
 * Shows a presell banner pager above a paged product grid for a fixed category id. On first
 * visibility the page counter is reset and two POSTs go out: banners go through parseTurnData into
 * initHeadTurn, which builds the ViewPager, its dot row and a sliding indicator, and products go
 * into availLists, which the StokenNuturisAdapter from initList wraps. onActivityCreated first
 * shows any banner response cached under its URL. The handler and page are shared state: the
 * handler moves the pager every 3 seconds, and page is reset or raised by pull-to-refresh and
 * load-more.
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

public class PresellNutritusCategaryFragment extends BaseFragment {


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
     * Binding created in onCreateView; unbinding in onDestroyView nulls the view fields.
     */
    Unbinder unbinder;
    /**
     * Posted as category_id with each product request and not changed in this class.
     */
    private String categoryId = "94";
    /**
     * Current 1-based product page. Refresh sets it to 1 and load-more raises it before the
     * request; if that request fails it drops back, so 2 goes to 3 and back to 2.
     */
    private int page = 1;

    @Override
    protected void onFragmentFirstVisible() {
        // Resets paging, so the first product request is page 1 even if page was raised earlier.
        page = 1;
        // isTurn true routes the response to banner parsing, and isRefresh true clears a pending
        // auto-scroll before the rebuild.
        loadData("https://www.farmstore.example/index.php?controller=categoryapp&action=presell_pageing", true, true);
        // isRefresh true replaces availLists instead of appending.
        loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_category", true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        // Must precede onActivityCreated, which uses ivDot, rvFruit and refresh immediately.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the banner JSON that loadData saved under this URL, so cached banners show before
        // the request returns.
        String data = BackgroudUtil.getStringData(getActivity(),
                "https://www.farmstore.example/index.php?controller=categoryapp&action=presell_pageing", "");
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }
        // ivDot has no width before layout; the first nonzero measured width is kept and becomes
        // the indicator's per-dot step. While it is 0, each step is just the 15px margin.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });
        // Creates availableAdapter, which the list response callback calls refreshDate on.
        initList();
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A refresh fetches page 1 and replaces the grid's contents.
                loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_category", true);
            }

            @Override
            public void onLoadMore() {
                page++;
                // A load-more appends the next page to what is already shown.
                loadListData("https://www.farmstore.example/index.php?controller=goodsapp&action=index_category", false);
            }
        });
    }

    /**
     * Sends page and category_id with a progress dialog shown until a callback runs. On code "200"
     * the response is cached under url, availLists is cleared or appended to, and the adapter is
     * refreshed. The refresh layout is completed in both callbacks while the view exists.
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
                        dismissProgressDialog();
                        if (!isRefresh) {
                            // Reverses onLoadMore's increment so a retry requests the same page.
                            page--;
                        }
                        // getString requires the fragment to be attached.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // refresh is null once the view is unbound, so late responses are ignored.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            // The status is compared as the text "200"; other codes show the
                            // server's massage message.
                            if (TextUtils.equals(listData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                if (isRefresh) {
                                    availLists.clear();
                                }
                                // Null data in a 200 response adds nothing; a refresh still leaves
                                // the list cleared.
                                if (listData.data != null) {
                                    availLists.addAll(listData.data);
                                }
                                // Hands over the same availLists instance the adapter already
                                // holds.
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

        // Vertical grid of 6 spans.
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
        // The adapter wraps availLists once, so that list must not be replaced. A recreated view
        // gets the same adapter.
        if (availableAdapter == null) {
            availableAdapter = new StokenNuturisAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }

    private StokenNuturisAdapter availableAdapter;
    /**
     * The only list the adapter reads; it is changed in place and never reassigned.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();

    /**
     * Clears on refresh, appends listData.data, and queues the next auto-scroll 3 seconds out when
     * the list has entries. ArrayList.addAll throws on a null collection, so listData.data must be
     * set.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            availLists.clear();
        }
        // Removing message 0 first keeps a single auto-scroll chain.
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
     * Builds pager pages from banner data: it copies the entries, repeats short lists, creates an
     * ImageView per entry pointed at the site root plus img, and passes both lists to
     * initHeadTurn. With no entries the existing pager is left as is.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();
        if (isRefresh) {
            availTurns.clear();
            handler.removeMessages(0);
        }
        // A null turnData.data would throw inside addAll.
        availTurns.addAll(turnData.data);
        if (availTurns != null && availTurns.size() > 0) {
            // Below 3 entries the list is doubled in order: [A] becomes [A, A] and [A, B] becomes
            // [A, B, A, B].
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
                // Loads through the application context, so Glide does not follow this fragment's
                // lifecycle; img_default shows until the image loads.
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
        // Each build starts the pager at item 1 and hands a new adapter the handler. Rebuilds
        // also queue an auto-scroll 3 seconds out.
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
        // Old dots are removed, then one gray dot is added per image view, duplicates included, so
        // 1 banner gives 2 dots.
        llPointContainer.removeAllViews();
        //创建点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15px right margin matches the +15 in onPageScrolled, keeping the indicator aligned
        // with the dots.
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // Without this, each rebuild would add another listener tied to an older imageViews list.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With 4 images and a 20px dot, position 1 at offset 0.25 gives (1 + 0.25) * 35 =
                // 43px. Positions that map to index 3 are skipped, so the indicator holds at the
                // last dot instead of moving past it.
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
     * Stays 0 until the global layout listener measures ivDot.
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
        // Ends the chain so no message touches vpFruit after unbind.
        handler.removeMessages(0);
    }

    /**
     * Posts to url with no parameters and silently ignores failures. For isTurn true, a "200"
     * response is saved under url for onActivityCreated and parsed into the pager. For isTurn
     * false the response is not used.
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
                            // vpFruit is null once the view has been destroyed, so the banners are
                            // not built.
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

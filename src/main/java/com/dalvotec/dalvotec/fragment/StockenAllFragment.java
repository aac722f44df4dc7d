/*
 * A fragment that shows a banner carousel above a six-column product grid, with pull-to-refresh
 * and load-more. When it first becomes visible it requests the banner data and page 1 of the list.
 * onActivityCreated first shows any banner reply cached by an earlier run, then sets up the grid
 * and the refresh listener. Replies with code "200" are saved through BackgroudUtil under their
 * request URL and then parsed into the pager or into availLists. A Handler moves the pager on one
 * page every 3000 ms. The page counter is shared by refresh and load-more.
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

//储存全部界面的碎片
public class StockenAllFragment extends BaseFragment {

    //分类id
    private String categoryId = "820237";

    //轮播图
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    /**
     * Banner pager. The handler moves its current item forward, and its scroll offset positions
     * ivDot over the row of dots.
     */
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    /**
     * Holds one gray dot per banner page. initHeadTurn clears and rebuilds it each time it runs.
     */
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    /**
     * initHeadTurn replaces this with a new instance on each call, so it is null only until the
     * first banners are shown.
     */
    private AvailablePagerAdapter pagerAdapter;
    //下拉框
    @BindView(R.id.tv_name)
    TextView tvName;
    //下拉框内容
    @BindView(R.id.vp)
    ViewPager vp;
    //刷新控件
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    //列表内容
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    /**
     * Created once in initList and kept for the life of this fragment instance. It is refreshed
     * from availLists after each successful list reply.
     */
    private StokenAllAdapter availableAdapter;

    /**
     * The 1-based page sent as the "page" parameter. Refresh sets it to 1 and load-more increments
     * it before the request. A failed load-more decrements it again, so a failed attempt at page 3
     * leaves it at 2 and the next load-more asks for page 3 again.
     */
    private int page = 1;

    Unbinder unbinder;

    /**
     * Starts both network loads from the first page. The banner request is a refresh, and the list
     * request replaces any rows already shown.
     */
    @Override
    protected void onFragmentFirstVisible() {
        page = 1;
        loadData("https://www.farmshop.example/index.php?controller=goodsapp&action=nowsell_pageing",true,true);
        loadListData("https://www.farmshop.example/index.php?controller=goodsapp&action=index_nowsell",true);
    }

    //获取控件
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_furit_categary, null);
        mActivity = getActivity();
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //从本地获取轮播数据
        String turnData = BackgroudUtil.getStringData(getActivity(), "https://www.farmshop.example/index.php?controller=goodsapp&action=nowsell_pageing", "");
        if (turnData != null) {
            //从本地获取的轮播数据
            TurnInfoBean turninfo = GsonUtil.parseJsonToBean(turnData, TurnInfoBean.class);
            if (turninfo != null) {
                parseTurnData(turninfo, true);
            }
        }
        // Records the dot's measured width the first time layout gives a nonzero value. Until then
        // ivDotWidth is 0, and onPageScrolled moves the dot by the 15 px spacing alone.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (0 == ivDotWidth) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });

        initList();

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadListData("https://www.farmshop.example/index.php?controller=goodsapp&action=index_nowsell",true);

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. onError undoes this if the load fails.
                page++;

                loadListData("https://www.farmshop.example/index.php?controller=goodsapp&action=index_nowsell",false);

            }
        });
    }

    //获取在售数据
    private void loadListData(final String requestUrl, final boolean isRefresh) {
        //显示加载进度
        showProgressDialog();
        // Posts the current page. On a code "200" reply the raw JSON is cached under the request
        // URL, and the rows either replace availLists (refresh) or are appended to it (load-more).
        OkHttpUtils
                .post()
                .url(requestUrl)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //取消加载进度
                        dismissProgressDialog();
                        // getString needs the fragment to be attached to its activity, so the
                        // toast is skipped once it has been detached.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Only load-more rolls the page back. A refresh has already reset it to 1.
                        if (!isRefresh) {
                            page--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //取消加载进度
                        dismissProgressDialog();
                        // A null refresh means onDestroyView has unbound the views, so the reply
                        // is dropped.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null) {
                            if (TextUtils.equals(listData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), requestUrl, response);
                                if (isRefresh) {
                                    // A refresh drops the old rows so that page 1 replaces the
                                    // list instead of being added after it.
                                    availLists.clear();
                                }
                                if (listData.data != null) {
                                    availLists.addAll(listData.data);
                                } else {
                                    ToastUtil.showToast(listData.massage);
                                }
                                // The adapter is refreshed even when data is null. A refresh that
                                // returns null data therefore shows an empty grid, because the
                                // list was cleared just above.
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

    //创建列表
    private void initList() {

        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        // No span size lookup is set, so each item takes one of the six spans and every row holds
        // six items.
        GridLayoutManager layoutManager=new GridLayoutManager(getActivity(),6,GridLayoutManager.VERTICAL,false);
        //设置平滑滚动
        layoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(layoutManager);
        //设置每个条目之间的间隔
        DividerItemDecoration itemDecoration = new DividerItemDecoration( getContext(),DividerItemDecoration.VERTICAL);
        // With VERTICAL orientation, the decoration draws this drawable below each item.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycleridter));
        rvFruit.addItemDecoration(itemDecoration);
        // 设置固定大小
        rvFruit.setHasFixedSize(true);
        // 禁用嵌套滚动
        rvFruit.setNestedScrollingEnabled(false);

        // The adapter is reused if the view is recreated. It receives availLists when it is
        // constructed.
        if (availableAdapter == null) {
            availableAdapter = new StokenAllAdapter(getActivity(), availLists, null);
        }
        rvFruit.setAdapter(availableAdapter);
    }

    /**
     * All rows loaded so far across pages. Successful list replies change it, and so does
     * parseListData.
     */
    ArrayList<ListInfo> availLists = new ArrayList<>();

    /**
     * Replaces or appends rows, then restarts the 3000 ms banner timer when the list is non-empty.
     * Removing message 0 first keeps only one tick pending.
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
     * Each message 0 moves the banner on one page and posts the next tick 3000 ms later, so one
     * pending message keeps the cycle running. removeMessages(0) stops it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int item = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(item + 1);

            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Both lists are new on every call, so the clear finds them empty. With isRefresh, the lasting
     * effect is that any pending tick is cancelled.
     */
    private void parseTurnData(TurnInfoBean turninfo, boolean isRefresh) {
        //轮播

        ArrayList<TurnInfo> availTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAvailTurns = new ArrayList<>();

        if (isRefresh) {
            availTurns.clear();
            handler.removeMessages(0);
        }

        availTurns.addAll(turninfo.data);

        if (availTurns != null && availTurns.size() > 0) {

            // Fewer than three banners are doubled by cycling through them: one banner A gives [A,
            // A], and two give [A, B, A, B]. Three or more are used as they are.
            if (availTurns.size() < 3) {
                newAvailTurns.clear();
                for (int j = 0; j < (availTurns.size() * 2); j++) {
                    newAvailTurns.add(availTurns.get(j % availTurns.size()));
                }
            } else {
                newAvailTurns = availTurns;
            }

            ArrayList<ImageView> imageViews = new ArrayList<>();

            if (newAvailTurns != null && newAvailTurns.size() > 0) {

                for (int i = 0; i < newAvailTurns.size(); i++) {
                    String imgSrc = newAvailTurns.get(i).img;
                    ImageView image = new ImageView(getActivity());
                    // Image paths in the data are joined to the site root. The placeholder shows
                    // until the image loads.
                    Glide.with(MyApplication.context).load("https://www.farmshop.example/" + imgSrc)
                            .placeholder(R.drawable.img_default).into(image);
                    imageViews.add(image);
                }
                initHeadTurn(newAvailTurns, imageViews);
            }
        }
    }

    /**
     * Stays 0 until the layout listener measures ivDot. It is the per-dot step used in
     * onPageScrolled together with the 15 px margin.
     */
    private int ivDotWidth = 0;

    /**
     * One dot is added per ImageView, so after doubling, two banners give four dots.
     */
    private void initHeadTurn(final ArrayList<TurnInfo> newAvailTurns, final ArrayList<ImageView> imageViews) {

        if (pagerAdapter == null) {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            // The adapter starts on item 2. Later calls build a new adapter the same way and
            // restart the 3000 ms timer.
            vpFruit.setCurrentItem(2);
        } else {
            pagerAdapter = new AvailablePagerAdapter(imageViews, handler, getActivity(), newAvailTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(2);
            handler.sendEmptyMessageDelayed(0, 3000);
        }

        llPointContainer.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This 15 px right margin matches the +15 in the step width that onPageScrolled uses for
        // the moving dot.
        params.setMargins(0, 0, 15, 0);

        for (int i = 0; i < imageViews.size(); i++) {
            ImageView image = new ImageView(getActivity());
            image.setImageResource(R.drawable.shape_gray_dot);

            llPointContainer.addView(image, params);
        }

        // Old listeners are cleared so that repeated calls do not stack several listeners moving
        // the same dot.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Skips the last page of each cycle, so the dot keeps its last margin and does not
                // slide past the last dot. Example with 4 images and ivDotWidth 20: position 5 at
                // offset 0.5 gives 5 % 4 = 1, and (1 + 0.5) * 35 = 52 px.
                if ((position % imageViews.size()) != (imageViews.size() - 1)) {
                    int moveX = (int) (((position % imageViews.size()) + positionOffset) * (ivDotWidth + 15));

                    // New FrameLayout params are set on each scroll step, and only leftMargin
                    // moves the dot.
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

    /**
     * Unbinding sets the bound views to null, which the network callbacks check. Removing message
     * 0 stops further ticks from reaching the released pager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        handler.removeMessages(0);
    }

    /**
     * Posts without a page parameter and acts only when isTurn is set. A code "200" reply is
     * cached and parsed into the carousel. A failed request leaves the current banners in place.
     */
    @Override
    public void loadData(final String requestUrl,final boolean isRefresh, final boolean isTurn) {
        OkHttpUtils
                .post()
                .url(requestUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isTurn) {
                            TurnInfoBean turninfo = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            // A null vpFruit means the views have been unbound, so the reply is
                            // ignored.
                            if (turninfo == null || vpFruit == null) {
                                return;
                            }
                            if (TextUtils.equals(turninfo.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), requestUrl, response);
                                parseTurnData(turninfo, isRefresh);
                            } else {
                                ToastUtil.showToast(turninfo.massage);
                            }
                        }

                    }
                });
    }
}

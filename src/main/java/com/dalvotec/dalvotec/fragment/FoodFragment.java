/*
 * Shows a banner carousel above a six-column grid of snack products, filling each first from
 * cached JSON and then from the network. onCreateView binds the views and calls initTurn, which
 * loads both caches, starts both requests and wires pull-to-refresh and load-more. loadData serves
 * the carousel and loadListData the paged list; each caches a successful response by its URL and
 * hands the parsed bean to parseTurnData or parseListData, which rebuild the ViewPager or the
 * RecyclerView. One Handler shared by these steps moves the carousel forward every three seconds.
 * Network callbacks return early once refresh is null, since unbinding clears the views.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.FoodAdapter;
import com.dalvotec.dalvotec.adapter.FoodPagerAdapter;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.bean.TurnInfoBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 休闲食品
 */

public class FoodFragment extends BaseFragment {

    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;
    private String TAG = "FoodFragment";
    /**
     * Measured width of the moving dot, read once after the first layout pass; until then it is 0,
     * so each page step moves the dot only by the 15px margin.
     */
    private int ivDotWidth = 0;
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Each message moves the carousel one page forward and posts the next one 3000ms later, so one
     * message keeps the rotation going until removeMessages(0) stops it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentItem = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(currentItem + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Page number sent with list requests: pull-to-refresh resets it to 1, load-more raises it,
     * and a failed load-more lowers it again so the same page is retried.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_fruit, null);
        // Binding must come before initTurn, which touches the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        initTurn();
        return view;

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * 轮播图
     */
    public void initTurn() {

        // An empty string is the fallback when nothing is cached; the cached carousel is shown at
        // once while the network request below replaces it if it succeeds.
        String data = BackgroudUtil.getStringData(getActivity(), "https://shop.example/index.php?controller=goodsapp&action=leisure_carousel", "");
        if (data != null) {
            LogUtil.d(TAG + "有缓存轮播数据");
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                LogUtil.d(TAG + "解析缓存轮播数据");
                parseTurnData(turnData, true);
            }
        }
        LogUtil.d(TAG + "没有缓存轮播数据, 网络加载");
        // The request always runs, even when cached data was shown.
        loadData("https://shop.example/index.php?controller=goodsapp&action=leisure_carousel", true,true);


        String listCache = BackgroudUtil.getStringData(getActivity(), "https://shop.example/index.php?controller=goodsapp&action=leisuregoods_list", "");
        if (listCache != null) {
            LogUtil.d(TAG + "有缓存列表数据");
            ListInfoBean listData = GsonUtil.parseJsonToBean(listCache, ListInfoBean.class);
            if (listData != null) {
                LogUtil.d(TAG + "解析缓存列表数据");
                parseListData(listData, true);
            }
        }
        LogUtil.d(TAG + "没有缓存列表数据, 网络加载");
        loadListData("https://shop.example/index.php?controller=goodsapp&action=leisuregoods_list", true);
        //布局完成后记录小黑点的宽度
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }

            }
        });
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉加载默认展示第一页
                page = 1;
                //下拉刷新轮播图
                LogUtil.d(TAG + "下拉刷新加载轮播数据");
                loadData("https://shop.example/index.php?controller=goodsapp&action=leisure_carousel", true, true);
                //下拉刷新列表默认展示第一页
                LogUtil.d(TAG + "下拉刷新加载列表数据");
                loadListData("https://shop.example/index.php?controller=goodsapp&action=leisuregoods_list", true);


            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so the request already carries the next page.
                page++;
                //上拉加载不改变轮播部分
                LogUtil.d(TAG + "上拉加载轮播数据");
                LogUtil.d(TAG + "上拉加载列表数据");
                loadListData("https://shop.example/index.php?controller=goodsapp&action=leisuregoods_list", false);

            }

        });

    }

    /**
     * 列表部分
     *
     * @param url         链接
     * @param isPullRefre 是否刷新true刷新 false加载更多
     */
    private void loadListData(final String url, final boolean isPullRefre) {
        // Both callbacks dismiss this dialog, whether the request succeeds or fails.
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // Only load-more changed the page number, so only it is rolled back; a
                        // refresh is already on page 1.
                        if (!isPullRefre) {
                            page--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // The view may be destroyed before the reply arrives; unbinding sets
                        // refresh to null, so the views must not be touched.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        // Only a code of "200" counts as success; only then is the raw JSON cached
                        // under the URL that initTurn reads on the next start.
                        if (listData != null && TextUtils.equals(listData.code,"200")) {
                            BackgroudUtil.saveStringData(getActivity(),url,response);
                            parseListData(listData, isPullRefre);
                        } else if (listData != null) {
                            ToastUtil.showToast(listData.massage);
                        }
                        // Ends the refresh or load-more animation for success, server error and
                        // unparsable replies alike.
                        refresh.completeRefresh();
                    }
                });

    }

    /**
     * 轮播部分
     *
     * @param url    链接
     * @param isTurn true 加载轮播数据
     */
    @Override
    public void loadData(final String url, final boolean isRefresh,final boolean isTurn) {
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
                        if (refresh == null) {
                            return;
                        }
                        // With isTurn false a reply is ignored and the refresh animation is not
                        // ended here.
                        if (isTurn) {
                            TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            if (turnData != null && TextUtils.equals(turnData.code,"200")) {
                                BackgroudUtil.saveStringData(getActivity(),url,response);
                                parseTurnData(turnData, isRefresh);
                            } else if (turnData != null) {
                                ToastUtil.showToast(turnData.massage);
                            }
                            refresh.completeRefresh();
                        }
                    }
                });
    }

    /**
     * 解析列表数据
     *
     * @param listData  数据
     * @param isRefresh 是否刷新true刷新false加载更多
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        // A refresh replaces the list; load-more appends the new page to the items already shown.
        if (isRefresh) {
            foodLists.clear();
        }


        // Pending carousel ticks are dropped and, when the list has items, one is posted again
        // below, so only a single tick chain stays active.
        handler.removeMessages(0);


        foodLists.addAll(listData.data);
        if (foodLists != null && foodLists.size() > 0) {
            for (int i = 0; i < foodLists.size(); i++) {
                String nowTime = BackgroudUtil.getNowTime();
                initList(foodLists,nowTime);
            }
            handler.sendEmptyMessageDelayed(0, 3000);
        }



    }

    ArrayList<ListInfo> foodLists = new ArrayList<>();

    /**
     * 解析轮播数据
     *
     * @param turnData
     * @param isRefresh
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        // Built fresh on each call, so no carousel items remain from the previous response.
        ArrayList<TurnInfo> foodTurns = new ArrayList<>();
        ArrayList<TurnInfo> newFoodTurns = new ArrayList<>();
        if (isRefresh) {
            foodTurns.clear();
            handler.removeMessages(0);
        }
        foodTurns.addAll(turnData.data);
        if (foodTurns != null && foodTurns.size() > 0) {
            //轮播图少于三张时重复一遍
            if (foodTurns.size() < 3) {
                newFoodTurns.clear();
                for (int i = 0; i < foodTurns.size() * 2; i++) {
                    newFoodTurns.add(foodTurns.get(i % foodTurns.size()));
                }
            } else {
                newFoodTurns = foodTurns;
            }
        }


        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newFoodTurns != null && newFoodTurns.size() > 0) {
            for (int i = 0; i < newFoodTurns.size(); i++) {
                String img = newFoodTurns.get(i).img;
                ImageView imageView = new ImageView(getActivity());
                // The image path from the server is appended to the shop host; the placeholder
                // shows until the image loads.
                Glide
                        .with(MyApplication.context)
                        .load("https://shop.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);
                imageViews.add(imageView);

            }
            initHeadTurn(newFoodTurns, imageViews);
            // Clearing before posting keeps only one rotation chain, whichever of the two parse
            // methods ran last.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);
        }

    }


    private void initList(ArrayList<ListInfo> foodLists,String nowTime) {
        // 当界面初始化的时候，不自动寻找焦点
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        // Vertical grid with six spans; nested scrolling is off so the grid scrolls together with
        // its scrolling parent.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        // 开启smooth动画
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        // The adapter receives the shared list and the current time string, read just before this
        // call.
        FoodAdapter foodAdapter = new FoodAdapter(getActivity(), foodLists,nowTime);
        rvFruit.setAdapter(foodAdapter);
    }


    private void initHeadTurn(ArrayList<TurnInfo> newFoodTurns, final ArrayList<ImageView> imageViews) {
        // Carousel height is screen width divided by 2.3: a 1080px-wide screen gives a height of
        // 469px.
        LinearLayout.LayoutParams turnParams = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), (int) ((UIUtil.getScreenWidth()) / 2.3));
        rlVp.setLayoutParams(turnParams);

        FoodPagerAdapter pagerAdapter = new FoodPagerAdapter();
        pagerAdapter.setActivity(getActivity());
        pagerAdapter.setHandler(handler);
        pagerAdapter.setList(imageViews);
        pagerAdapter.setTurnList(newFoodTurns);
        if (pagerAdapter != null) {
            vpFruit.setAdapter(pagerAdapter);

            // The pager opens on item 1, not item 0.
            vpFruit.setCurrentItem(1);

            // 清空原有View
            llPointContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The 15px right margin between dots is also added to ivDotWidth when the dot's offset
            // is computed below.
            params.setMargins(0, 0, 15, 0);
            // One gray dot per carousel image, so the doubled list of a short carousel shows its
            // dots twice.
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.shape_gray_dot);
                llPointContainer.addView(imageView, params);
            }
            // Removing old listeners stops a listener from an earlier rebuild from moving the dot
            // with stale image counts.
            vpFruit.clearOnPageChangeListeners();
            vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //小黑点滑动
                    if (position % imageViews.size() != imageViews.size() - 1) {
                        // 当前显示的是第position个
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the network callbacks check for.
        unbinder.unbind();
        // Without this the pending tick would still fire and reach vpFruit after it has been
        // cleared.
        handler.removeMessages(0);
    }
}

/*
 * Shows a fruit screen with an auto-rotating image carousel, a sliding position dot and a
 * six-column product grid, all inside a pull-to-refresh layout. When the view is created, initTurn
 * handles the carousel and the list the same way: it first parses any response cached under the
 * request URL, then posts the request, and a successful reply is cached again and parsed.
 * Pull-down resets page to 1 and reloads both; pull-up increments page and appends only list data.
 * Both parse paths share one Handler loop that advances the ViewPager every 3000 ms, and
 * onDestroyView cancels it.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dalvotec.dalvotec.adapter.FruitAdapter;
import com.dalvotec.dalvotec.adapter.FruitPagerAdapter;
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
 * Views are filled by ButterKnife.bind in onCreateView and set back to null by unbind in
 * onDestroyView, so refresh == null inside a network callback means the view is gone.
 */
public class FruitFragment extends BaseFragment {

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
    /**
     * Returned by ButterKnife.bind; the generated unbind throws if called twice, so onDestroyView
     * must call it once per bind.
     */
    Unbinder unbinder;


    private String TAG = "FruitFragment";


    //自动轮播
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpFruit.getCurrentItem();
            // Each tick moves one page forward and schedules the next, so one pending message
            // keeps the rotation alive; every restart calls removeMessages(0) first so that two
            // loops never run together at double speed.
            vpFruit.setCurrentItem(currentPosition + 1);
            this.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Width of the moving dot, taken from the first layout pass that reports a non-zero width;
     * while it is still 0, the offset in onPageScrolled counts only the 15-pixel gaps.
     */
    private int dotWidth = 0;
    /**
     * 1-based list page sent as the page parameter; onRefresh resets it to 1, onLoadMore raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Grid items gathered across pages; they are cleared only when a refresh result is parsed.
     */
    ArrayList<ListInfo> fruitLists = new ArrayList<ListInfo>();
    /**
     * Kept so the previous listener can be removed before each carousel setup; otherwise every
     * reload would add one more listener moving the dot.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_fruit, null);
        // Binding must come before initTurn, which uses ivDot, refresh and the other views at
        // once.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        //初始化轮播/列表
        initTurn();
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Cached responses are parsed before the requests go out, so stored content appears at once
     * and is replaced when the network reply arrives; the cache key is the request URL, which is
     * also the key saveStringData writes on success.
     */
    public void initTurn() {
        //先看有没缓存数据
        String json = BackgroudUtil.getStringData(getActivity(),
                "https://www.shop.example/index.php?controller=goodsapp&action=vegetables_carousel", "");
        if (json != null) {//如果有缓存, 先解析数据并显示, 然后网络加载
            LogUtil.d(TAG + "有缓存轮播数据");
            TurnInfoBean turnInfoBean = GsonUtil.parseJsonToBean(json, TurnInfoBean.class);
            if (turnInfoBean != null) {//有了缓存, 就解析数据
                LogUtil.d(TAG + "解析缓存轮播数据");
                parseTurnData(turnInfoBean, true);
            }
        }
        //再网络加载
        LogUtil.d(TAG + "没有缓存轮播数据, 网络加载");
        // Sent whether or not the cache had data; isRefresh true makes the reply replace the
        // carousel rather than add to it.
        loadData("https://www.shop.example/index.php?controller=goodsapp&action=vegetables_carousel", true, true);


        //先看有没缓存数据
        String listJson = BackgroudUtil.getStringData(getActivity(),
                "https://www.shop.example/index.php?controller=goodsapp&action=fruitgoods_list", "");
        if (listJson != null) {//如果有缓存, 先解析数据并显示, 然后网络加载
            LogUtil.d(TAG + "有缓存列表数据");
            ListInfoBean listInfoBean = GsonUtil.parseJsonToBean(listJson, ListInfoBean.class);
            if (listInfoBean != null) {//有了缓存, 就解析数据
                LogUtil.d(TAG + "解析缓存列表数据");
                // isRefresh true clears fruitLists first, so the later page-1 network reply
                // replaces the cached items instead of duplicating them.
                parseListData(listInfoBean, true);
            }
        }
        //再网络加载
        LogUtil.d(TAG + "没有缓存列表数据, 网络加载");
        loadListData("https://www.shop.example/index.php?controller=goodsapp&action=fruitgoods_list", true);


        //点移动的距离=点的宽度+点之间的距离
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout can fire many times; this check keeps the first non-zero width and
                // ignores later passes.
                if (dotWidth == 0) {
                    dotWidth = ivDot.getWidth();
                }
            }
        });


        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;//设置页面为第一页
                LogUtil.d(TAG + "下拉刷新加载轮播数据");
                loadData("https://www.shop.example/index.php?controller=goodsapp&action=vegetables_carousel",
                        true, true);
                LogUtil.d(TAG + "下拉刷新加载列表数据");
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=fruitgoods_list",
                        true);
            }

            @Override
            public void onLoadMore() {
                page++;//页面加1
                LogUtil.d(TAG + "上拉加载轮播数据");
                LogUtil.d(TAG + "上拉加载列表数据");
                // Only the list is paged; the carousel is not reloaded on pull-up. The raised page
                // goes out with the request, e.g. 1 becomes 2 and page=2 is posted.
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=fruitgoods_list",
                        false);
            }
        });

    }

    /**
     * Posts the current page; isRefresh decides whether the parsed list replaces or extends
     * fruitLists. On a failed load-more, page is rolled back, e.g. 2 becomes 3 on pull-up, the
     * request fails, page returns to 2, and the next pull-up asks for 3 again.
     */
    private void loadListData(String url, boolean isRefresh) {
        // The dialog is dismissed and completeRefresh runs in both callbacks.
        showProgressDialog();
        OkHttpUtils.post().url(url)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        if (!isRefresh) {
                            page--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // refresh is null after unbind, so a reply that arrives after the view is
                        // destroyed is dropped.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listInfoBean = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        // Only code "200" is cached and shown; another code with a parsable body
                        // shows its massage text, and in every case the refresh indicator is
                        // stopped below.
                        if (listInfoBean != null && TextUtils.equals(listInfoBean.code, "200")) {
                            BackgroudUtil.saveStringData(getActivity(), url, response);
                            parseListData(listInfoBean, isRefresh);
                        } else if (listInfoBean != null) {
                            ToastUtil.showToast(listInfoBean.massage);
                        }
                        refresh.completeRefresh();
                    }
                });
    }


    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (refresh == null) {
                    return;
                }
                if (isTurn) {//是轮播,请求下来,就解析数据
                    TurnInfoBean turnInfoBean = GsonUtil.parseJsonToBean(response,
                            TurnInfoBean.class);
                    if (turnInfoBean != null && TextUtils.equals(turnInfoBean.code, "200")) {//获取成功
                        BackgroudUtil.saveStringData(getActivity(), url, response);
                        parseTurnData(turnInfoBean, isRefresh);
                        refresh.completeRefresh();
                    } else if (turnInfoBean != null) {//失败
                        ToastUtil.showToast(turnInfoBean.massage);
                    }
                }
            }
        });
    }

    /**
     * Adds listInfoBean.data, after clearing on refresh, then rebuilds the grid with a time string
     * from getNowTime and restarts the 3000 ms rotation loop it shares with the carousel.
     */
    private void parseListData(ListInfoBean listInfoBean, boolean isRefresh) {
        if (isRefresh) {//是第一次请求数据,就清空
            fruitLists.clear();
        }
        // The pending tick is removed before the restart below, so refreshing the list does not
        // start a second loop.
        handler.removeMessages(0);
        //如果不是第一次请求数据, 就不管下拉还是上拉加载更多,都进来加载数据
        //加上新页面的数据
        fruitLists.addAll(listInfoBean.data);

        if (fruitLists != null && fruitLists.size() > 0) {
            for (int i = 0; i < fruitLists.size(); i++) {
                String nowTime = BackgroudUtil.getNowTime();
                initList(fruitLists, nowTime);
            }
            //开始自动轮播
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }


    /**
     * Each call installs a new six-column grid layout manager and a new FruitAdapter over the
     * whole list rather than notifying the existing adapter.
     */
    private void initList(ArrayList<ListInfo> fruitLists, String nowTime) {
        if (rvFruit != null) {
            //让recyclerView不抢焦点
            rvFruit.setFocusableInTouchMode(false);
            rvFruit.requestFocus();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, LinearLayoutManager
                    .VERTICAL, false);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            rvFruit.setLayoutManager(gridLayoutManager);
            rvFruit.setHasFixedSize(true);
            // With nested scrolling off, the grid does not pass its scrolling to the enclosing
            // layout as nested scroll events.
            rvFruit.setNestedScrollingEnabled(false);
            FruitAdapter fruitAdapter = new FruitAdapter(getActivity(), fruitLists, nowTime);
            rvFruit.setAdapter(fruitAdapter);
        }
    }


    /**
     * Builds one ImageView per carousel entry, with Glide loading each image and showing a default
     * placeholder until it arrives, then rebuilds the pager and the gray dots.
     */
    private void parseTurnData(TurnInfoBean turnInfoBean, boolean isRefresh) {
        ArrayList<TurnInfo> fruitTurns = new ArrayList
                <TurnInfo>();
        ArrayList<TurnInfo> newFruitTurns = new ArrayList
                <TurnInfo>();
        // Removing pending ticks here lets the rotation restart below without stacking loops.
        if (isRefresh) {//第一次请求
            fruitTurns.clear();
            handler.removeMessages(0);
        }
        //轮播解析
        fruitTurns.addAll(turnInfoBean.data);
        //轮播图不足三张,进行复制自己
        if (fruitTurns != null && fruitTurns.size() > 0 && fruitTurns.size() < 3) {
            newFruitTurns.clear();
            for (int i = 0; i < fruitTurns.size() * 2; i++) {
                newFruitTurns.add(fruitTurns.get(i % fruitTurns.size()));
            }
        } else {
            newFruitTurns = fruitTurns;
        }

        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newFruitTurns != null && newFruitTurns.size() > 0) {
            for (int i = 0; i < newFruitTurns.size(); i++) {
                String img = newFruitTurns.get(i).img;

                ImageView imageView = new ImageView(getActivity());
                // Loaded with the application context, so the image requests are tied to the
                // application lifecycle rather than to this fragment.
                Glide.with(MyApplication.context)
                        .load("https://www.shop.example/" + img)
                        .placeholder(R.drawable.img_default)//先设置默认图片
                        .into(imageView);
                imageViews.add(imageView);
            }
            //初始化头部轮播的视图
            initHeadTurn(newFruitTurns, imageViews);
            // Removing first keeps a single loop; the next tick comes 3000 ms after the carousel
            // is set up.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * 初始化头部轮播视图
     */
    private void initHeadTurn(ArrayList<TurnInfo> newFruitTurns, final ArrayList<ImageView> imageViews) {
        //设置viewPager的适配器
        FruitPagerAdapter vpAdapter = new FruitPagerAdapter();
        // The adapter gets the shared handler, the image views and the entries; imageViews and
        // newFruitTurns were built together, so they have the same length and order.
        vpAdapter.setActivity(getActivity());
        vpAdapter.setHandler(handler);
        vpAdapter.setList(imageViews);
        vpAdapter.setNewTurnInfos(newFruitTurns);
        vpAdapter.notifyDataSetChanged();

        //设置Vp的高度按照图片的比例缩放
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(
                UIUtil.getScreenWidth(), (int) ((double) UIUtil.getScreenWidth() / 2.3));
        // Height is the screen width divided by 2.3, truncated; for example, a screen 1080 pixels
        // wide gives 469 pixels.
        rlVp.setLayoutParams(rlParams);

        vpFruit.setAdapter(vpAdapter);
        //轮播图起始状态显示第三张
        vpFruit.setCurrentItem(2);

        //移走容器中的所有小灰点
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
        //给小点依次添加宽高边距
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView ivPoint = new ImageView(getActivity());
            //设置灰点图片
            ivPoint.setImageResource(R.drawable.shape_gray_dot);
            // One gray dot per image view, so a doubled carousel of [A, B] shows four dots.
            llPointContainer.addView(ivPoint, params);
        }


        //轮播图滚动移动灰点效果
        if (pageChangeListener != null) {
            vpFruit.removeOnPageChangeListener(pageChangeListener);
        }
        vpFruit.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            //滚动的状态
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            //滚动的事件
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is reduced modulo the image count to map it onto a dot; at the last
                // index of a cycle the dot stays where it is instead of sliding past the row.
                if (position % imageViews.size() != imageViews.size() - 1) {
                    //如果是最后一张就不移动了
                    //position + positionOffset 有了滚动的百分比,就有移动的距离
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (dotWidth +
                            15));//灰点和小灰点的间距
                    //设置移动的点的左边距
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout
                            .LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Example: 4 images, position 5, offset 0.5 and dotWidth 20 give (1 + 0.5) *
                    // (20 + 15) = 52 pixels; the 15 matches the right margin of each gray dot.
                    layoutParams.leftMargin = moveX;
                    ivDot.setLayoutParams(layoutParams);
                }
            }

            //选中状态
            @Override
            public void onPageSelected(int position) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Without this, the pending tick would keep firing after the view is gone and would read
        // the cleared vpFruit.
        handler.removeMessages(0);
    }
}

/*
 * Shows a looping banner carousel above a two-column product grid, each filled first from a cached
 * response and then from the network. Each response is cached under its request URL when its code
 * is "200", so the next launch can draw it before any request returns. Pull-to-refresh resets
 * `page` to 1 and reloads both parts. Load-more bumps `page` and appends to `guessLists`. The
 * carousel advances on message 0 of `handler` every 3000 ms. The moving indicator dot is placed
 * from the dot width measured at the first layout, and the `destroyed` flag stops the loop after
 * `onDestroy`.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.GuessAdapter;
import com.dalvotec.dalvotec.adapter.GuessPagerAdapter;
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

public class GuessActivity extends BaseAcitivityCopy {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    /* 刷新控件 */
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    private GuessAdapter guessAdapter;
    private GuessPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Each tick moves the carousel one page forward and queues the next tick, so exactly one
     * pending message keeps the loop going. Any code that starts the loop calls
     * `removeMessages(0)` first, so ticks do not pile up and speed up the rotation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick posted by a response that arrived after onDestroy ends the loop here.
            if (destroyed) {
                return;
            }
            int currentPosition = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Stays 0 until the indicator dot has been laid out. Until then, the slide offset in the page
     * listener uses only the 15 px gap per dot.
     */
    private int ivDotWidth = 0;
    /**
     * 1-based page number sent as the "page" parameter. Refresh sets it to 1, load-more increments
     * it before the request, and a failed load-more rolls it back.
     */
    private int page = 1;
    private boolean destroyed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        //走缓存
        //缓存轮播图
        String url = "https://www.shop.example/index.php?controller=goodsapp&action=guesslike_carousel";
        // The request URL doubles as the cache key. A cached carousel is drawn before the request
        // below runs, so the screen is not empty while it waits.
        String data = BackgroudUtil.getStringData(this, url, "");
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                //解析轮播图
                parseTurnData(turnData, true);
            }
        }
        // Fetched even when a cache hit was drawn. A successful response replaces the pager
        // adapter and overwrites the cache.
        loadData("https://www.shop.example/index.php?controller=goodsapp&action=guesslike_carousel", true, true);
        //缓存产品
        String listUrl = "https://www.shop.example/index.php?controller=goodsapp&action=guesslike_list";
        String listCache = BackgroudUtil.getStringData(this, listUrl, "");
        if (listCache != null) {
            ListInfoBean listData = GsonUtil.parseJsonToBean(listCache, ListInfoBean.class);
            if (listData != null) {
                //解析
                parseListData(listData, true);
            }
        }
        //请求数据
        loadListData("https://www.shop.example/index.php?controller=goodsapp&action=guesslike_list", true);

        // Global layout fires on every layout pass. The guard on 0 keeps the first non-zero width
        // and retries until the dot has really been measured.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });

        /* 刷新控件的监听 */
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the list request so it asks for the first page. The `true` flag
                // then makes `parseListData` clear the old items instead of appending.
                page = 1;
                loadData("https://www.shop.example/index.php?controller=goodsapp&action=guesslike_carousel", true, true);
                //请求数据
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=guesslike_list", true);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so the new value is sent. For example, going from
                // page 2 to 3, a failure in `onError` puts it back to 2, and the next load-more
                // asks for 3 again.
                page++;
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=guesslike_list", false);
            }
        });
    }

    /**
     * Posts the current `page` and, only on code "200", caches the raw response under `url` and
     * parses it. Any other code shows the server's `massage` as a toast. `completeRefresh` runs on
     * every path so the refresh or load-more indicator never stays spinning.
     */
    private void loadListData(String url, final boolean isRefresh) {
        OkHttpUtils.post().url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //请求失败
                        if (!isRefresh) {
                            page--;
                        }
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Unparseable JSON gives null here. The indicator is stopped and nothing
                        // else changes.
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData == null) {
                            refresh.completeRefresh();
                            return;
                        }
                        if (TextUtils.equals(listData.code, "200")) {
                            //请求成功,保存缓存
                            BackgroudUtil.saveStringData(GuessActivity.this, url, response);
                            //解析
                            parseListData(listData, isRefresh);
                        } else {
                            //请求失败
                            ToastUtil.showToast(listData.massage);
                        }
                        refresh.completeRefresh();
                    }
                });
    }

    //更新数据
    @Override
    public void loadData(String url, final boolean isRefresh, final boolean isTurn) {
        OkHttpUtils.post().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //请求失败
                refresh.completeRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isTurn) {
                    TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                    if (turnData == null) {
                        refresh.completeRefresh();
                        return;
                    }
                    // Same rule as the list: only code "200" is cached and shown. Otherwise the
                    // old carousel stays and the server message is toasted.
                    if (TextUtils.equals(turnData.code, "200")) {
                        //请求成功，保存缓存
                        BackgroudUtil.saveStringData(GuessActivity.this, url, response);
                        //解析轮播图
                        parseTurnData(turnData, isRefresh);
                    } else {
                        //请求失败
                        ToastUtil.showToast(turnData.massage);
                    }
                    refresh.completeRefresh();
                }
            }
        });
    }

    //产品信息
    ArrayList<ListInfo> guessLists = new ArrayList<>();

    /**
     * With `isRefresh` the old items are dropped, so page 1 replaces everything. Otherwise the new
     * page is appended after the items already shown.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            guessLists.clear();
        }
        // Drops the pending carousel tick so the repost below leaves a single tick in the queue.
        handler.removeMessages(0);
        guessLists.addAll(listData.data);
        if (guessLists != null && guessLists.size() > 0) {
            // Only the first `initList` call creates the adapter with the current time. Later
            // calls just notify it.
            for (int i = 0; i < guessLists.size(); i++) {
                String nowTime = BackgroudUtil.getNowTime();
                //填充数据
                initList(guessLists, nowTime);
            }
        }
        // The carousel is restarted whether or not the list has items.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Rebuilds a 2-column vertical grid layout manager on each call. The adapter is created once,
     * and only at creation does it get `nowTime`.
     */
    private void initList(ArrayList<ListInfo> guessLists, String nowTime) {
        //先获取焦点在请求焦点，否则自动滑动
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        // Vertical grid with 2 columns: items fill left then right, row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        rvFruit.setHasFixedSize(true);
        // Nested scrolling is turned off for the grid, so it does not run its own nested-scroll
        // handling.
        rvFruit.setNestedScrollingEnabled(false);
        if (guessAdapter == null) {
            guessAdapter = new GuessAdapter(this, guessLists, nowTime);
            rvFruit.setAdapter(guessAdapter);
        } else {
            guessAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns carousel data into one `ImageView` per entry. An empty list builds nothing and leaves
     * the current pager as it is.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> guessTurns = new ArrayList<>();
        ArrayList<TurnInfo> newGuessTurns = new ArrayList<>();
        if (isRefresh) {
            guessTurns.clear();
            // Every call here passes `true`, so the pending tick is removed before `initHeadTurn`
            // posts a new one.
            handler.removeMessages(0);
        }
        guessTurns.addAll(turnData.data);
        // Lists of 1 or 2 entries are doubled so the pager has enough pages to loop. For example,
        // [a, b] becomes [a, b, a, b] and [a] becomes [a, a]. Three or more entries are used as
        // they are.
        if (guessTurns != null && guessTurns.size() > 0 && guessTurns.size() < 3) {
            newGuessTurns.clear();
            for (int i = 0; i < guessTurns.size() * 2; i++) {
                newGuessTurns.add(guessTurns.get(i % guessTurns.size()));
            }
        } else {
            newGuessTurns = guessTurns;
        }
        //放置图片
        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newGuessTurns != null && newGuessTurns.size() > 0) {
            for (int i = 0; i < newGuessTurns.size(); i++) {
                String img = newGuessTurns.get(i).img;
                ImageView imageView = new ImageView(this);
                // Uses the application context with a placeholder drawable. Each image path is
                // appended to the fixed site prefix.
                Glide.with(MyApplication.context)
                        .load("https://www.shop.example/" + img)
                        .placeholder(R.drawable.img_default)
                        .into(imageView);
                imageViews.add(imageView);
            }
            //设置数据
            initHeadTurn(newGuessTurns, imageViews);
        }
    }

    private void initHeadTurn(final ArrayList<TurnInfo> newGuessTurns, final ArrayList<ImageView> imageViews) {
        //滚动
        if (pagerAdapter == null) {
            // A new adapter is set on every update so the pager picks up the new views.
            pagerAdapter = new GuessPagerAdapter(imageViews, handler, this, newGuessTurns);
            vpFruit.setAdapter(pagerAdapter);
            // The start index is a multiple of the page count, so `position % size` is 0 and the
            // first image shows. For example, 4 images give 20000.
            vpFruit.setCurrentItem(imageViews.size() * 5000);
            handler.sendEmptyMessageDelayed(0, 3000);
        } else {
            // Same steps as the first-time branch: a new adapter, the start position reset to a
            // multiple of the count, and a new tick.
            pagerAdapter = new GuessPagerAdapter(imageViews, handler, this, newGuessTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(imageViews.size() * 5000);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        //创建小点
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // The listener captures the current `imageViews` list. The old one is removed so a stale
        // page count never moves the dot.
        if (pageChangeListener != null) {
            vpFruit.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //prvek = pozice % velikost seznamu obrázků
                if (position % imageViews.size() != imageViews.size() - 1) {
                    //nemá poslední prvek
                    int moveX = (int) (((position % imageViews.size()) + positionOffset) * (ivDotWidth + 15));
                    // Worked example: with a 20 px dot, `position % size` = 1 and offset 0.5 give
                    // (1 + 0.5) × (20 + 15) = 52 px of left margin. On the last image the dot is
                    // left in place, so it never slides past the last dot.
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
        };
        vpFruit.addOnPageChangeListener(pageChangeListener);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // Closes the screen. Pending ticks are cleared in `onDestroy`.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set so that ticks posted by responses that arrive later stop in `handleMessage`.
        // `removeMessages` drops the one already queued.
        destroyed = true;
        handler.removeMessages(0);
    }
}

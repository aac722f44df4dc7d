/*
 * Shows recommended goods as an auto-advancing image carousel above a two-column grid, with
 * pull-to-refresh and load-more. onCreate first renders any response saved earlier for the
 * carousel and list URLs, then requests fresh data. A response with code "200" is saved under its
 * URL and rendered. The handler drives the carousel: each message moves the pager one item forward
 * and schedules the next message three seconds later, and the parse methods remove pending
 * messages before posting new ones. The page field is shared by refresh, load-more and the list
 * request, and onDestroy stops the loop.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.ItemRecommendAdapter;
import com.dalvotec.dalvotec.adapter.RecommendActPagerAdapter;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.bean.TurnInfoBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

//推荐商品页面
public class RecommendActivity extends BaseAcitivityCopy {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    /**
     * Each message advances the pager by one item and queues the next one 3000 ms later. Once
     * started, the loop runs until its messages are removed. For example, a pager started at 20000
     * shows 20003 after three ticks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick posted by a response that arrived after onDestroy ends the loop here.
            if (destroyed) {
                return;
            }
            int currentItem = vpFruit.getCurrentItem();
            currentItem++;
            vpFruit.setCurrentItem(currentItem);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    private RecommendActPagerAdapter pagerAdapter;
    /**
     * Width of the moving indicator dot, taken on the first layout pass that measures it. It stays
     * 0 before that, so earlier indicator offsets compute to 0.
     */
    private int ivDotWidth = 0;
    private ItemRecommendAdapter recommendAdapter;
    /**
     * List page to request. Refresh resets it to 1, load-more increments it, and a failed
     * load-more decrements it back.
     */
    private int page = 1;
    private boolean destroyed = false;
    /**
     * Kept so that initHeadTurn can remove the previous listener before adding one bound to the
     * new image list.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    /**
     * The grid adapter receives this same list object when it is created. A refresh clears it and
     * load-more appends to it, and afterwards the adapter is only notified.
     */
    ArrayList<ListInfo> recommendLists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // The lookup key is the same URL that loadData later passes to saveStringData, so a saved
        // carousel response is shown before the network call returns.
        String stringData = BackgroudUtil.getStringData(this, "https://www.mall.example/index.php?controller=goodsapp&action=recommendation_carousel", "");
        if (stringData != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(stringData, TurnInfoBean.class);
            if (turnData != null) {
                // Cached data is rendered as a refresh, so it replaces the carousel contents
                // rather than adding to them.
                parseTurnData(turnData, true);
            }
        }
        loadData("https://www.mall.example/index.php?controller=goodsapp&action=recommendation_carousel", true, true);

        String listCache = BackgroudUtil.getStringData(this, "https://www.mall.example/index.php?controller=secondkill_app&action=recommendation", "");
        if (listCache != null) {
            ListInfoBean listData = GsonUtil.parseJsonToBean(listCache, ListInfoBean.class);
            if (listData != null) {
                parseListData(listData, true);
            }
        }

        loadListData("https://www.mall.example/index.php?controller=secondkill_app&action=recommendation", true);

        // This listener fires on every layout pass. The zero check keeps only the first nonzero
        // measured width.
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
                // Resetting the page first makes the list request ask for page 1, and isRefresh
                // true makes parseListData clear the old items.
                page = 1;
                loadData("https://www.mall.example/index.php?controller=goodsapp&action=recommendation_carousel", true, true);
                loadListData("https://www.mall.example/index.php?controller=secondkill_app&action=recommendation", true);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request. If the request fails, onError rolls
                // it back, so the next load-more asks for the same page: page 2 becomes 3, the
                // request fails, and page returns to 2.
                page++;
                loadListData("https://www.mall.example/index.php?controller=secondkill_app&action=recommendation", false);
            }
        });
    }

    private void loadListData(final String url, final boolean isRefresh) {
        OkHttpUtils.post().url(url).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed refresh leaves page at 1. Either way the refresh indicator is stopped.
                if (!isRefresh)
                    page--;
                refresh.completeRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (listData == null) {
                    refresh.completeRefresh();
                    return;
                }
                // Only code "200" saves the response as the new cache and updates the list.
                // completeRefresh runs for every outcome, including a failed request.
                if (TextUtils.equals(listData.code, "200")) {
                    BackgroudUtil.saveStringData(RecommendActivity.this, url, response);
                    parseListData(listData, isRefresh);
                } else {
                    ToastUtil.showToast(listData.massage);
                }
                refresh.completeRefresh();
            }
        });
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
                    if (turnData == null) {
                        refresh.completeRefresh();
                        return;
                    }
                    if (TextUtils.equals(turnData.code, "200")) {
                        BackgroudUtil.saveStringData(RecommendActivity.this, url, response);
                        parseTurnData(turnData, isRefresh);
                    } else {
                        ToastUtil.showToast(turnData.massage);
                    }
                    refresh.completeRefresh();
                }
            }
        });
    }

    /**
     * A refresh clears the list so that page 1 replaces the old items; load-more appends. Pending
     * ticks are removed and one new tick is queued, so this path restarts the carousel timer.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh)
            recommendLists.clear();
        handler.removeMessages(0);
        recommendLists.addAll(listData.data);
        if (recommendLists != null && recommendLists.size() > 0) {
            // initList runs once for each item. After the first run the adapter exists, so later
            // runs only reconfigure the grid and notify the adapter.
            for (int i = 0; i < recommendLists.size(); i++) {
                String nowTime = BackgroudUtil.getNowTime();
                initList(recommendLists, nowTime);
            }
        }
        handler.sendEmptyMessageDelayed(0, 3000);

    }

    /**
     * The time string reaches the adapter only when the adapter is created. On later calls the
     * nowTime argument is not passed on.
     */
    private void initList(ArrayList<ListInfo> recommendLists, String nowTime) {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(layoutManager);
        rvFruit.setHasFixedSize(true);
        // With nested scrolling turned off, the grid does not scroll on its own as a nested child.
        rvFruit.setNestedScrollingEnabled(false);
        if (recommendAdapter == null) {
            recommendAdapter = new ItemRecommendAdapter(this, recommendLists, nowTime);
            rvFruit.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A list of one or two entries is doubled before views are built, so [A,B] becomes [A,B,A,B]
     * and [A] becomes [A,A]. Three or more entries are used as they are. An empty list builds no
     * views and leaves the carousel unchanged.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> recommendTurns = new ArrayList<>();
        ArrayList<TurnInfo> newRecomTurns = new ArrayList<>();
        if (isRefresh) {
            recommendTurns.clear();
            handler.removeMessages(0);
        }
        recommendTurns.addAll(turnData.data);
        if (recommendTurns != null && recommendTurns.size() > 0 && recommendTurns.size() < 3) {
            newRecomTurns.clear();
            for (int i = 0; i < recommendTurns.size() * 2; i++) {
                newRecomTurns.add(recommendTurns.get(i % recommendTurns.size()));
            }
        }else{
            newRecomTurns=recommendTurns;
        }
        // One ImageView is built per entry, loading its relative img path appended to the site
        // base address.
        ArrayList<ImageView> imageViews = new ArrayList<>();
        if (newRecomTurns != null && newRecomTurns.size() > 0) {
            for (int i = 0; i < newRecomTurns.size(); i++) {
                String img = newRecomTurns.get(i).img;
                ImageView imageView = new ImageView(this);
                GlideUitl.loadImg(MyApplication.context, "https://www.mall.example/" + img, imageView);
                imageViews.add(imageView);
            }
            initHeadTurn(newRecomTurns, imageViews);
        }

    }


    /**
     * Both branches replace the adapter with one built from the new lists and post a tick, without
     * first removing pending ticks.
     */
    private void initHeadTurn(final ArrayList<TurnInfo> newRecomTurns, final ArrayList<ImageView> imageViews) {
        if (pagerAdapter == null) {
            pagerAdapter = new RecommendActPagerAdapter(imageViews, handler, this, newRecomTurns);
            vpFruit.setAdapter(pagerAdapter);
            // Starting at size × 5000 leaves room to move in both directions. Because
            // onPageScrolled maps a position with position % size, starting at a multiple of the
            // size begins at the first image: 4 views start at 20000, and 20000 % 4 = 0.
            vpFruit.setCurrentItem(imageViews.size() * 5000);
            handler.sendEmptyMessageDelayed(0, 3000);
        } else {
            pagerAdapter = new RecommendActPagerAdapter(imageViews, handler, this, newRecomTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(imageViews.size() * 5000);
            pagerAdapter.notifyDataSetChanged();
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        // Old dots are removed and one gray dot is added per image view. A doubled list therefore
        // shows doubled dots, for example 4 dots for 2 entries.
        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 15 px right margin is the same 15 that onPageScrolled adds to the dot width for each
        // step.
        layoutParams.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, layoutParams);
        }
        // Without this removal, listeners bound to earlier image lists would keep moving the dot.
        if (pageChangeListener != null) {
            vpFruit.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The left margin is (position % size + offset) × (dot width + 15). With 4 images,
                // a dot width of 20, position 20001 and offset 0.5, that gives 1.5 × 35 = 52. On
                // the last image the dot is not moved, so it does not slide past the last dot
                // while the pager wraps to the first.
                if (position % imageViews.size() != imageViews.size() - 1) {
                    int moveX = (int) ((position % imageViews.size() + positionOffset) * (ivDotWidth + 15));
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


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag lets handleMessage drop any tick posted after this point, and removeMessages
        // clears the tick already queued.
        destroyed = true;
        handler.removeMessages(0);
    }
}

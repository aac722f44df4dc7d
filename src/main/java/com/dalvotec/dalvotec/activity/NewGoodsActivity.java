/*
 * Shows a season's new goods as an auto-advancing image carousel with a sliding indicator dot,
 * above a two-column grid that supports pull-to-refresh and load-more. onCreate first renders any
 * response cached under each endpoint URL, then requests fresh data. Responses with code "200" are
 * saved back under the same URL and passed through parseTurnData and initHeadTurn for the
 * carousel, or parseListData and initList for the grid. The handler drives the carousel by moving
 * one page and re-posting itself every 3000 ms; parseListData, parseTurnData and onDestroy remove
 * pending ticks before a restart. The field page is reset to 1 by refresh, incremented by
 * load-more and rolled back when a load-more fails.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.NewGoodsAdapter;
import com.dalvotec.dalvotec.adapter.NewGoodsPagerAdapter;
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
 * 新上商品
 */

public class NewGoodsActivity extends BaseAcitivityCopy {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    private NewGoodsPagerAdapter pagerAdapter;
    private NewGoodsAdapter goodsAdapter;
    /**
     * Message 0 is the carousel tick: each one moves the pager forward one item and posts the next
     * tick 3000 ms later, so the loop keeps running until its messages are removed.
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
     * Measured width of the moving indicator dot, filled in by the layout listener in onCreate;
     * while it is 0, the dot steps by only the 15 px gap.
     */
    private int ivDotWidth = 0;
    /**
     * Page number sent with list requests: set to 1 on refresh, incremented before a load-more,
     * and decremented again if that load-more fails.
     */
    private int page = 1;
    private boolean destroyed = false;
    /**
     * List shared with NewGoodsAdapter; cleared on refresh and appended to on load-more.
     */
    ArrayList<ListInfo> goodsLists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goods);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        //获取缓存的轮播数据
        String data = BackgroudUtil.getStringData(this, "https://www.store.example/index.php?controller=goodsapp&action=seasonal_carousel", "");
        // The cached string is the last carousel response that loadData saved under this same URL,
        // so the carousel can show before the request below replaces it.
        if (data != null) {
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                parseTurnData(turnData, true);
            }
        }
        // Both flags are true, so the response is parsed as carousel data and the pager is rebuilt
        // from scratch.
        loadData("https://www.store.example/index.php?controller=goodsapp&action=seasonal_carousel", true, true);
        //获取缓存的列表数据
        String listCache = BackgroudUtil.getStringData(this, "https://www.store.example/index.php?controller=goodsapp&action=seasonal_list", "");
        // The cached list is the last response loadListData saved under this URL; it is parsed
        // with isRefresh true, and the network result for page 1 later clears and replaces it.
        if (listCache != null) {
            ListInfoBean listData = GsonUtil.parseJsonToBean(listCache, ListInfoBean.class);
            if (listData != null) {
                parseListData(listData, true);
            }
        }
        loadListData("https://www.store.example/index.php?controller=goodsapp&action=seasonal_list", true);

        //添加获取dot宽度的区域
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener fires on every layout pass, but the width is read only while it is
                // still 0, so a zero measurement is retried on the next pass.
                if (ivDotWidth == 0) {
                    ivDotWidth = ivDot.getMeasuredWidth();
                }
            }
        });

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at 1 and requests the carousel and the list again; each
                // request's callback calls completeRefresh.
                page = 1;
                loadData("https://www.store.example/index.php?controller=goodsapp&action=seasonal_carousel", true, true);
                loadListData("https://www.store.example/index.php?controller=goodsapp&action=seasonal_list", true);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request so the next page is sent; if the request
                // fails, onError undoes this, so page 3 failing goes back to 2 and the next
                // load-more asks for 3 again.
                page++;
                loadListData("https://www.store.example/index.php?controller=goodsapp&action=seasonal_list", false);
            }
        });
    }

    /**
     * Posts page as the form field "page". On code "200" it caches the raw response under url and
     * merges the items through parseListData, replacing them when isRefresh is true and appending
     * otherwise. Any other code shows the server's massage text. Every path, including a parse
     * failure or a network error, ends with completeRefresh so the indicator stops.
     */
    private void loadListData(final String url, final boolean isRefresh) {
        OkHttpUtils.post().url(url).addParams("page", page + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isRefresh) {
                    page--;
                }
                refresh.completeRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (listData == null) {
                    refresh.completeRefresh();
                    return;
                }
                if (TextUtils.equals(listData.code, "200")) {
                    //缓存数据
                    BackgroudUtil.saveStringData(NewGoodsActivity.this, url, response);
                    parseListData(listData, isRefresh);
                } else {
                    ToastUtil.showToast(listData.massage);
                }
                refresh.completeRefresh();
            }
        });
    }

    /**
     * Only requests with isTurn true are processed: the response is parsed as a TurnInfoBean,
     * cached under url on code "200" and used to rebuild the carousel; any other code shows
     * massage. completeRefresh runs on errors and on every carousel path, while a response with
     * isTurn false is ignored.
     */
    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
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
                    if (TextUtils.equals(turnData.code, "200")) {
                        //缓存数据
                        BackgroudUtil.saveStringData(NewGoodsActivity.this, url, response);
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
     * Replaces or extends goodsLists with listData.data, then updates the grid using the current
     * time from BackgroudUtil.getNowTime. The pending carousel tick is removed first and a new one
     * is posted at the end, so each list update restarts the 3000 ms timer instead of adding a
     * second tick chain.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            goodsLists.clear();
        }
        handler.removeMessages(0);
        goodsLists.addAll(listData.data);
        if (goodsLists != null && goodsLists.size() > 0) {
            for (int i = 0; i < goodsLists.size(); i++) {
                String nowTime = BackgroudUtil.getNowTime();
                initList(goodsLists, nowTime);
            }
        }
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Sets rvFruit up as a vertical two-column grid. The first call installs a NewGoodsAdapter
     * with the given list and time; later calls keep that adapter and only notify it, so the
     * nowTime passed on those calls does not reach the adapter.
     */
    private void initList(ArrayList<ListInfo> goodsLists, String nowTime) {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        if (goodsAdapter == null) {
            goodsAdapter = new NewGoodsAdapter(this, goodsLists, nowTime);
            rvFruit.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 解析轮播数据
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> goodsTurns = new ArrayList<>();
        ArrayList<TurnInfo> newGoodsTurns = new ArrayList<>();
        if (isRefresh) {
            goodsTurns.clear();
            // initHeadTurn always posts a new tick, so the pending one is removed here; otherwise
            // two tick chains would advance the pager twice as often.
            handler.removeMessages(0);
        }
        goodsTurns.addAll(turnData.data);
        if (goodsTurns != null && goodsTurns.size() > 0) {
            // Fewer than 3 banners are repeated up to twice their count by cycling indices with i
            // % size: banners a, b become a, b, a, b, and a single banner becomes two copies.
            // Three or more banners are used as they are.
            if (goodsTurns.size() < 3) {
                newGoodsTurns.clear();
                for (int i = 0; i < goodsTurns.size() * 2; i++) {
                    newGoodsTurns.add(goodsTurns.get(i % goodsTurns.size()));
                }
            } else {
                newGoodsTurns = goodsTurns;
            }
            ArrayList<ImageView> imageViews = new ArrayList<>();
            if (newGoodsTurns != null && newGoodsTurns.size() > 0) {
                for (int i = 0; i < newGoodsTurns.size(); i++) {
                    //图片所对应的链接
                    String img = newGoodsTurns.get(i).img;
                    // Each entry gets its own ImageView, loaded through Glide with the application
                    // context from the site root plus the img path, and showing img_default until
                    // the image arrives.
                    ImageView imageView = new ImageView(this);
                    Glide.with(MyApplication.getContext()).load("https://www.store.example/" + img).placeholder(R.drawable.img_default).into(imageView);
                    imageViews.add(imageView);
                }
                initHeadTurn(newGoodsTurns, imageViews);
            }
        }

    }

    /**
     * Installs a new NewGoodsPagerAdapter over the image views (both branches do the same), starts
     * the pager far into its range and posts the first tick. It then builds one gray indicator per
     * image and adds a scroll listener that slides ivDot over them.
     */
    private void initHeadTurn(ArrayList<TurnInfo> newGoodsTurns, final ArrayList<ImageView> imageViews) {
        if (pagerAdapter == null) {
            pagerAdapter = new NewGoodsPagerAdapter(imageViews, handler, this, newGoodsTurns);
            vpFruit.setAdapter(pagerAdapter);
            // Starting at imageViews.size() * 5000 leaves many pages before the start and makes
            // position % size begin at 0: with 4 images the pager opens at item 20000, and 20000 %
            // 4 == 0, which is the first image.
            vpFruit.setCurrentItem(imageViews.size() * 5000);
            handler.sendEmptyMessageDelayed(0, 3000);
        } else {
            pagerAdapter = new NewGoodsPagerAdapter(imageViews, handler, this, newGoodsTurns);
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(imageViews.size() * 5000);
            handler.sendEmptyMessageDelayed(0, 3000);
        }

        llPointContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This 15 px right margin is the same gap used in the dot's step width, ivDotWidth + 15,
        // below.
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llPointContainer.addView(imageView, params);
        }
        // This method runs on every carousel rebuild, so old listeners are cleared; otherwise each
        // would keep moving ivDot using its own stale image count.
        vpFruit.clearOnPageChangeListeners();
        vpFruit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While scrolling away from the last image (index size - 1), the dot stays where
                // it is rather than sliding past the last indicator.
                if (position % imageViews.size() == imageViews.size() - 1) {

                } else {
                    // The dot's left margin follows the scroll fraction: with 4 images, position
                    // 20001 (index 1), offset 0.5 and a 20 px dot, moveX = (1 + 0.5) * (20 + 15) =
                    // 52.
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


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // removeMessages clears ticks already queued; the destroyed flag covers ticks that
        // callbacks finishing after this point would still post.
        handler.removeMessages(0);
    }
}

/*
 * Shows a product category page: an auto-advancing image carousel with a sliding indicator dot,
 * above a six-column product grid inside a pull-to-refresh layout. initTurn, called from
 * onCreateView, first renders any cached carousel and list responses and then requests both from
 * the network. Responses with code "200" are cached under their URL and rendered by the same parse
 * methods. The handler advances the carousel every 3 seconds by reposting message 0, and each
 * render removes pending messages before posting so that a re-render restarts one loop instead of
 * stacking another. page holds the list page number shared by refresh, load-more and the request.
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
import com.dalvotec.dalvotec.adapter.MeatAdapter;
import com.dalvotec.dalvotec.adapter.MeatPagerAdapter;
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

public class MeatFragment extends BaseFragment {

    Unbinder unbinder;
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
    private String TAG = "MeatFragment";
    /**
     * Each message moves the carousel one page forward and schedules the next in 3000 ms, so the
     * loop continues until message 0 is removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //切换viewPager的页面
            int currentPosition = vpFruit.getCurrentItem();
            //切换到下一个页面
            vpFruit.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };
    /**
     * Pixel width of the indicator dot, captured after layout; until then it is 0, and the dot
     * moves only 15 px per page.
     */
    private int dotWidth = 0;
    /**
     * List page sent as the "page" parameter. It is reset to 1 on pull-to-refresh, increased on
     * load-more, and stepped back when a load-more request fails.
     */
    private int page = 1;
    /**
     * Items accumulated across loaded pages; a refresh clears them and a load-more appends to
     * them.
     */
    ArrayList<ListInfo> meatLists = new ArrayList<>();
    /**
     * Kept so that the previous indicator listener can be removed before a new carousel installs
     * its own.
     */
    private ViewPager.OnPageChangeListener dotListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fruit page layout, so the field names follow that layout's ids.
        View view = View.inflate(getActivity(), R.layout.fragment_fruit, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Called right after binding because initTurn reads and configures the bound views.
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

    public void initTurn() {
        //turn
        String data = BackgroudUtil.getStringData(getActivity(), "https://www.farmshop.example/index.php?controller=goodsapp&action=aquatic_carousel", "");
        // Cached carousel JSON is rendered at once as a refresh, and the network request below
        // always follows, so the fresh response replaces the cached view.
        if (data != null) {
            LogUtil. d(TAG + "有缓存轮播数据");
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                LogUtil.d(TAG + "解析缓存轮播数据");
                parseTurnData(turnData, true);
            }
        }
        LogUtil.d(TAG + "没有缓存轮播数据, 网络加载");
        // The network load runs whether or not a cache was found, despite the log text.
        loadData("https://www.farmshop.example/index.php?controller=goodsapp&action=aquatic_carousel", true, true);

        String listCache = BackgroudUtil.getStringData(getActivity(), "https://www.farmshop.example/index.php?controller=goodsapp&action=aquaticgoods_list", "");
        // Same cache-then-network order for the list; the cached list is rendered as a refresh,
        // replacing any contents.
        if (listCache != null) {
            LogUtil.d(TAG + "有缓存列表数据");
            ListInfoBean listData = GsonUtil.parseJsonToBean(listCache, ListInfoBean.class);
            if (listData != null){
                LogUtil.d(TAG + "解析缓存列表数据");
                parseListData(listData, true);
            }
        }
        LogUtil.d(TAG + "没有缓存列表数据, 网络加载");
        //list
        loadListData("https://www.farmshop.example/index.php?controller=goodsapp&action=aquaticgoods_list", true);

        // The width is only known after layout, so it is read on each layout pass until it becomes
        // non-zero, and then kept.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Layout完成后回调
                        if (dotWidth == 0) {
                            dotWidth = ivDot.getWidth();
                        }
                    }
                });

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the list request fetch the first page, and isRefresh
                // true replaces the current items.
                page = 1;
                LogUtil.d(TAG + "下拉刷新加载轮播数据");
                loadData("https://www.farmshop.example/index.php?controller=goodsapp&action=aquatic_carousel", true, true);
                LogUtil.d(TAG + "下拉刷新加载列表数据");
                loadListData("https://www.farmshop.example/index.php?controller=goodsapp&action=aquaticgoods_list", true);
            }

            @Override
            public void onLoadMore() {
                // Load-more only fetches the next list page; the carousel is left as it is.
                page++;
                LogUtil.d(TAG + "上拉加载轮播数据");
                LogUtil.d(TAG + "上拉加载列表数据");
                loadListData("https://www.farmshop.example/index.php?controller=goodsapp&action=aquaticgoods_list", false);
            }
        });
    }

    /**
     * Posts the current page; isRefresh decides whether parseListData replaces the items or
     * appends to them.
     */
    private void loadListData(final String url, final boolean isRefresh) {
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", "" + page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again; for example, a failed page 3 drops page back to 2, and
                        // the retry requests 3.
                        if (!isRefresh) {
                            page--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // refresh is null after unbind, so late responses are dropped.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData != null && TextUtils.equals(listData.code, "200")) {
                            // The cache key is the URL without the page, so each successful page
                            // overwrites the previous one, and initTurn later renders whichever
                            // page was stored last.
                            BackgroudUtil.saveStringData(getActivity(), url, response);
                            parseListData(listData, isRefresh);
                        } else if (listData != null) {
                            ToastUtil.showToast(listData.massage);
                        }
                        refresh.completeRefresh();
                    }
                });
    }


    /**
     * Used here for the carousel only; the response is handled only when isTurn is true, and
     * otherwise it is dropped after the dialog closes.
     */
    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        if (refresh == null) {
                            return;
                        }
                        if (isTurn) {
                            TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            if (turnData != null && TextUtils.equals(turnData.code, "200")) {
                                BackgroudUtil.saveStringData(getActivity(), url, response);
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
     * Clears the items on refresh, appends the new page, rebuilds the grid, and restarts the
     * carousel timer; an empty result leaves the timer stopped.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if (isRefresh) {
            meatLists.clear();
        }
        handler.removeMessages(0);
        meatLists.addAll(listData.data);
        if (meatLists != null && meatLists.size() > 0){
            for (int i = 0; i < meatLists.size(); i++) {
                String nowTime = BackgroudUtil.getNowTime();
                initList(meatLists, nowTime);
            }
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Each call creates a fresh GridLayoutManager with span count 6 and a fresh MeatAdapter over
     * the whole list, so the grid is rebuilt rather than updated.
     */
    private void initList(ArrayList<ListInfo> meatLists, String nowTime) {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        MeatAdapter meatAdapter = new MeatAdapter(getActivity(), meatLists, nowTime);
        rvFruit.setAdapter(meatAdapter);
    }

    /**
     * Carousels with one or two entries are doubled through i % size: [A,B] becomes [A,B,A,B] and
     * [A] becomes [A,A]. Three or more entries are used unchanged.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> meatTurns = new ArrayList<>();
        ArrayList<TurnInfo> newMeatTurns = new ArrayList<>();
        if (isRefresh) {
            meatTurns.clear();
            handler.removeMessages(0);
        }
        meatTurns.addAll(turnData.data);
        if (meatTurns != null && meatTurns.size() > 0 && meatTurns.size() < 3){
            newMeatTurns.clear();
            for (int i = 0; i < meatTurns.size() * 2; i++) {
                newMeatTurns.add(meatTurns.get(i % meatTurns.size()));
            }
        }else {
            newMeatTurns = meatTurns;
        }
        ArrayList<ImageView> imageViews = new ArrayList<>();
        // An empty carousel builds no views, and the existing pager and timer are left as they
        // are, apart from the removal done on refresh.
        if (newMeatTurns != null && newMeatTurns.size() > 0){
            for (int i = 0; i < newMeatTurns.size(); i++) {
                String img = newMeatTurns.get(i).img;
                ImageView imageView = new ImageView(getActivity());
                //图片异步加载框架
                Glide.with(MyApplication.context).load("https://www.farmshop.example/" + img).placeholder(R.drawable.img_default).into(imageView);
                imageViews.add(imageView);
            }
            initHeadTurn(newMeatTurns, imageViews);
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    private void initHeadTurn(ArrayList<TurnInfo> newMeatTurns, ArrayList<ImageView> imageViews) {
        // Carousel height is the screen width divided by 2.3; a 1080 px wide screen gives (int)
        // 469.56, which is 469 px.
        LinearLayout.LayoutParams turnParams = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), (int) (UIUtil.getScreenWidth() / 2.3));
        rlVp.setLayoutParams(turnParams);
        MeatPagerAdapter pagerAdapter = new MeatPagerAdapter();
        pagerAdapter.setActivity(getActivity());
        pagerAdapter.setList(imageViews);
        pagerAdapter.setHandler(handler);
        pagerAdapter.setNewMeatTurnLists(newMeatTurns);
        if (pagerAdapter != null){
            vpFruit.setAdapter(pagerAdapter);
            // The carousel starts on page index 2 instead of 0.
            vpFruit.setCurrentItem(2);
            //新建小圆点
            llPointContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 15, 0);
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.shape_gray_dot);
                llPointContainer.addView(imageView, params);
            }
        /*
        vpFruit滑动监听去监听小圆点
         */
            if (dotListener != null) {
                vpFruit.removeOnPageChangeListener(dotListener);
            }
            dotListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //更新小圆点
            /*
            position%size != size - 1  (进入)
            表示当前pos没有到最后一页，小圆点跟随滑动，
            向右移动的距离为 (position%size + positionOffset) * (dot宽度 + 15)
            */
                    if (position % imageViews.size() != imageViews.size() - 1) {
                        int moveX = (int) ((position % imageViews.size() + positionOffset) * (dotWidth + 15));

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin = moveX;    // 小圆点向右移动，距离是移动dot宽度15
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
            vpFruit.addOnPageChangeListener(dotListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops the carousel loop after the views are unbound.
        handler.removeMessages(0);
    }
}

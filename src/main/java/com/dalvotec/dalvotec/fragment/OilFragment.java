/*
 * Shows a grain-oil page made of three parts: an image carousel in a ViewPager that advances every
 * three seconds, a six-column grid of list rows, and a pull-to-refresh layout around them.
 * initTurn runs from onCreateView after binding. It first parses any cached JSON for the carousel
 * and the list, then requests both from the server. Responses with code "200" are saved under
 * their URL and passed to parseTurnData or parseListData, which rebuild the views. Handler message
 * 0 drives autoplay, and each rebuild removes the pending tick before posting a new one. The page
 * field is shared by the refresh listener and loadListData. After onDestroyView the callbacks find
 * null views and stop.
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
import com.dalvotec.dalvotec.adapter.OilAdapter;
import com.dalvotec.dalvotec.adapter.OilPagerAdapter;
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

public class OilFragment extends BaseFragment {

    private String TAG = "OilFragment";
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;
    Unbinder unbinder;
    /**
     * Width of the moving indicator dot in pixels, read after layout. Until then it is 0, so
     * scrolling moves the dot only 15 pixels per page.
     */
    private int dotWidth = 0;
    /**
     * Autoplay tick: each message moves the pager forward one page and schedules the next tick
     * 3000 ms later, so the loop runs until message 0 is removed. Once unbind has set vpFruit to
     * null, the tick returns without re-posting, which ends the loop.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (vpFruit == null) {
                return;
            }
            int currentPosition = vpFruit.getCurrentItem();
            vpFruit.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }


    };
    /**
     * Page number sent to the list endpoint. Refresh sets it to 1, load-more raises it, and
     * loadListData's onError lowers it again.
     */
    private int page = 1;
    /**
     * Rows gathered across pages; a refresh clears it before the new page is appended.
     */
    ArrayList<ListInfo> oilLists = new ArrayList<>();
    /**
     * Kept so initHeadTurn can remove the old listener before adding a new one on each carousel
     * rebuild.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_fruit, null);
        // Binding must come before initTurn, which uses ivDot, refresh and the pager views right
        // away.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        initTurn();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initTurn() {
        //加载轮播图数据
        //先加载缓存数据
        String data = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=grain_oil_carousel", "");
        // Cached JSON, stored by the network callbacks under the same URL, is shown first so the
        // page has content before the request returns. The request below runs whether or not a
        // cache was parsed.
        if (data != null) {
            LogUtil.d(TAG + "有缓存轮播数据");
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(data, TurnInfoBean.class);
            if (turnData != null) {
                LogUtil.d(TAG + "解析缓存轮播数据");
                parseTurnData(turnData, true);
            }
        }
        LogUtil.d(TAG + "没有缓存轮播数据, 网络加载");
        //网络加载数据
        loadData("https://www.shop.example/index.php?controller=goodsapp&action=grain_oil_carousel", true, true);


        //加载列表数据
        String listCache = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=graingoods_list", "");
        if (listCache != null) {
            LogUtil.d(TAG + "有缓存列表数据");
            ListInfoBean listData = GsonUtil.parseJsonToBean(listCache, ListInfoBean.class);
            if (listData != null) {
                LogUtil.d(TAG + "解析缓存列表数据");
                parseListData(listData, true);
            }
        }
        LogUtil.d(TAG + "没有缓存列表数据, 网络加载");
        //网络加载
        loadListData("https://www.shop.example/index.php?controller=goodsapp&action=graingoods_list", true);

        //布局完成后获取指示点宽度
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered, so this check keeps the first measured width and
                // ignores later layout passes.
                if (dotWidth == 0) {
                    dotWidth = ivDot.getWidth();
                }
            }
        });

        // 设置刷新控件
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the carousel and the first list page, and page is reset before
                // loadListData reads it.
                page = 1;
                LogUtil.d(TAG + "下拉刷新加载轮播数据");
                loadData("https://www.shop.example/index.php?controller=goodsapp&action=grain_oil_carousel", true, true);
                LogUtil.d(TAG + "下拉刷新加载列表数据");
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=graingoods_list", true);
            }

            @Override
            public void onLoadMore() {
                // page goes up before the request and is set back if the request fails.
                page += 1;
                LogUtil.d(TAG + "上拉加载轮播数据");
                LogUtil.d(TAG + "上拉加载列表数据");
                loadListData("https://www.shop.example/index.php?controller=goodsapp&action=graingoods_list", false);
            }
        });
    }

    /**
     * Posts the current page number. isRefresh decides whether parseListData replaces or appends
     * the rows, and whether a failure rolls page back. The progress dialog is dismissed on both
     * paths.
     */
    private void loadListData(String url, final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(url)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // Only load-more raised page, so only load-more is undone. For example, if
                        // page 3 fails it returns to 2, and the next load-more asks for 3 again.
                        if (!isRefresh) {
                            page -= 1;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // refresh is null once the view is unbound, so a response that arrives
                        // after onDestroyView does nothing further.
                        if (refresh == null) {
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (listData == null) {
                            refresh.completeRefresh();
                            return;
                        }
                        if (TextUtils.equals(listData.code, "200")) {
                            //保存数据
                            BackgroudUtil.saveStringData(getActivity(), url, response);
                            parseListData(listData, isRefresh);
                        } else {
                            ToastUtil.showToast(listData.massage);
                        }
                        // Ends the refresh or load-more animation whether the server code was
                        // "200" or not.
                        refresh.completeRefresh();
                    }
                });
    }

    @Override
    public void loadData(String url, final boolean isRefresh, final boolean isTurn) {
        OkHttpUtils.post()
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
                        if (isTurn) {
                            TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            if (turnData == null) {
                                refresh.completeRefresh();
                                return;
                            }
                            if (TextUtils.equals(turnData.code, "200")) {
                                //保存数据
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                parseTurnData(turnData, isRefresh);
                            } else {
                                ToastUtil.showToast(turnData.massage);
                            }
                            refresh.completeRefresh();
                        }
                    }
                });
    }

    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        //解析
        if (isRefresh) {
            oilLists.clear();
        }
        //移除handler消息
        handler.removeMessages(0);

        oilLists.addAll(listData.data);
        if (oilLists != null && oilLists.size() > 0) {
            for (int i = 0; i < oilLists.size(); i++) {
                //设置当前时间
                String nowTime = BackgroudUtil.getNowTime();
                initList(oilLists, nowTime);
            }
            handler.sendEmptyMessageDelayed(0, 3000);

        }
    }

    //加载列表数据
    private void initList(ArrayList<ListInfo> oilLists, String nowTime) {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        OilAdapter oilAdapter = new OilAdapter(getActivity(), oilLists, nowTime);
        rvFruit.setAdapter(oilAdapter);

    }

    //解析轮播图数据
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        // Both lists are created fresh on each call, so a carousel rebuild never keeps banners
        // from an earlier response.
        ArrayList<TurnInfo> oilTurns = new ArrayList<>();
        ArrayList<TurnInfo> newOilTurns = new ArrayList<>();
        if (isRefresh) {
            oilTurns.clear();
            handler.removeMessages(0);
        }
        oilTurns.addAll(turnData.data);
        if (oilTurns != null && oilTurns.size() > 0) {
            // With fewer than three banners, the list is doubled by cycling through the indices.
            // Two banners a, b become a, b, a, b, and one banner becomes a, a. Three or more are
            // used as they are.
            if (oilTurns.size() < 3) {
                newOilTurns.clear();
                for (int i = 0; i < oilTurns.size() * 2; i++) {
                    newOilTurns.add(oilTurns.get(i % oilTurns.size()));
                }
            } else {
                newOilTurns = oilTurns;
            }

            ArrayList<ImageView> imageViews = new ArrayList<>();
            //创建轮播图片
            if (newOilTurns != null && newOilTurns.size() > 0) {
                for (int i = 0; i < newOilTurns.size(); i++) {
                    String img = newOilTurns.get(i).img;
                    // One ImageView per entry, loaded from the site root plus the img path, with a
                    // placeholder until the image arrives. Glide is given the application context,
                    // so the load is not tied to this fragment's lifecycle.
                    ImageView imageView = new ImageView(getActivity());
                    Glide.with(MyApplication.context)
                            .load("https://www.shop.example/" + img)
                            .placeholder(R.drawable.img_default)
                            .into(imageView);
                    imageViews.add(imageView);
                }
                initHeadTurn(newOilTurns, imageViews);
                handler.removeMessages(0);
                // Autoplay restarts 3000 ms after the new pages are set.
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }

    }

    //初始化头部轮播
    private void initHeadTurn(ArrayList<TurnInfo> newOilTurns, final ArrayList<ImageView> imageViews) {
        // The carousel area is screen width wide and width / 2.3 high. For example, 1080 px wide
        // gives (int) 469.56 = 469 px.
        LinearLayout.LayoutParams turnParams = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), (int) (UIUtil.getScreenWidth() / 2.3));
        rlVp.setLayoutParams(turnParams);
        //创建pagerAdapter
        OilPagerAdapter pagerAdapter = new OilPagerAdapter();
        //将imageViews放入adapter
        pagerAdapter.setActivity(getActivity());
        pagerAdapter.setHandler(handler);
        pagerAdapter.setList(imageViews);
        pagerAdapter.setNewOilTurnLists(newOilTurns);
        if (pagerAdapter != null) {
            vpFruit.setAdapter(pagerAdapter);

            vpFruit.setCurrentItem(2);
            //创建小点
            llPointContainer.removeAllViews();
            //设置layoutParams使其有边距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each dot gets a 15 px right margin. The same 15 is added to dotWidth when sliding
            // ivDot, so the indicator moves one dot plus its gap per page.
            params.setMargins(0, 0, 15, 0);


            // One gray dot per image view, so a doubled banner list also shows doubled dots.
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(R.drawable.shape_gray_dot);
                llPointContainer.addView(imageView, params);
            }
            // Removing the previous listener keeps rebuilds from stacking listeners that would all
            // move the dot.
            if (pageChangeListener != null) {
                vpFruit.removeOnPageChangeListener(pageChangeListener);
            }
            vpFruit.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // position % size maps the pager position to a dot index. While that index is
                    // the last dot, the margin is left unchanged, so the indicator does not slide
                    // past the last dot. Example with 4 dots, dotWidth 20, position 5 and offset
                    // 0.5: index 1, so moveX = (1 + 0.5) * 35 = 52.
                    if (position % imageViews.size() != imageViews.size() - 1) {
                        int moveX = (int) (((position % imageViews.size() + positionOffset) * (dotWidth + 15)));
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, which the network callbacks and the handler check
        // for. Removing message 0 then stops autoplay.
        unbinder.unbind();
        handler.removeMessages(0);
    }
}

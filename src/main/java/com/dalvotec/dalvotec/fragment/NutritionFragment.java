/*
 * Shows a carousel of banner images above a six-column grid of list items, filling both first from
 * cached JSON and then from network POST requests, with pull-to-refresh and paged load-more.
 * initTurn runs from onCreateView after view binding. It reads cached responses through
 * BackgroudUtil keyed by request URL, parses them with GsonUtil, then starts loadData for the
 * carousel and loadListData for the list. Responses with code "200" are saved back under the same
 * URL key before parsing. The shared handler advances the ViewPager every 3000 ms, and a
 * page-change listener slides ivDot across the gray dots using dotWidth measured after layout.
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
import com.dalvotec.dalvotec.adapter.NutritionAdapter;
import com.dalvotec.dalvotec.adapter.NutritionPagerAdapter;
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

//营养杂粮页面fragment
public class NutritionFragment extends BaseFragment {
    private String TAG="NutritionFragment";
    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;

    @BindView(R.id.rv_fruit)
    RecyclerView rvFruit;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls every bound field, which
     * is why the network callbacks check refresh for null.
     */
    Unbinder unbinder;
    @BindView(R.id.vp_fruit)
    ViewPager vpFruit;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;

    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    /**
     * Each message moves the pager one page forward and posts the next message 3000 ms later, so
     * once started the carousel keeps cycling until message 0 is removed; msg.what is not
     * inspected.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_fruit, null);
        // Binding must come before initTurn, which touches ivDot, refresh and the other bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        mActivity=getActivity();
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
     * Width of one indicator dot in pixels; it stays 0 until the first global layout, so indicator
     * offsets computed before then are 0.
     */
    private int dotWidth=0;
    protected String turnURL="https://www.farmshop.example/index.php?controller=goodsapp&action=nutrition_carousel";
    protected String listURL="https://www.farmshop.example/index.php?controller=goodsapp&action=nutritiongoods_list";
    /**
     * Page number sent with each list request: reset to 1 on refresh, incremented before load-more
     * and decremented again if that request fails.
     */
    private int page=1;
    /**
     * Items shown in the grid; cleared on refresh and appended to on load-more.
     */
    ArrayList<ListInfo> nutritionLists = new ArrayList<>();
    /**
     * Cached data is rendered at once as a refresh, then both network requests run whether or not
     * a cache hit occurred, so fresh results replace the cached view when they arrive.
     */
    public void initTurn() {
        // The cache key is the request URL, the same key the success callbacks write under.
        String stringData = BackgroudUtil.getStringData(getActivity(), turnURL, "");
        if(stringData!=null){
            LogUtil.d(TAG+"有缓存轮播数据");
            TurnInfoBean turnData = GsonUtil.parseJsonToBean(stringData, TurnInfoBean.class);
            if(turnData!=null){
                LogUtil.d(TAG+"解析缓存轮播数据");
                parseTurnData(turnData,true);
            }
        }
        LogUtil.d(TAG+"没有缓存轮播数据, 网络加载");
        loadData(turnURL, true, true);
        String listStringData = BackgroudUtil.getStringData(getActivity(), listURL, "");
        if(listStringData!=null){
            LogUtil.d(TAG+"有缓存列表数据");
            ListInfoBean listData = GsonUtil.parseJsonToBean(listStringData, ListInfoBean.class);
            if(listData!=null){
                LogUtil.d(TAG+"解析缓存列表数据");
                parseListData(listData,true);
            }
        }
        LogUtil.d(TAG+"没有缓存列表数据, 网络加载");
        loadListData(listURL,true);
        // Dot width is known only after layout; the listener records it once and leaves it
        // unchanged afterward, though it stays registered.
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取到宽度
                if(dotWidth==0){
                    dotWidth = ivDot.getWidth();
                }
            }
        });
        // Refresh resets paging and reloads both carousel and list; load-more fetches only the
        // next list page and appends it.
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                LogUtil.d(TAG+"下拉刷新加载轮播数据");
                loadData(turnURL, true, true);
                LogUtil.d(TAG+"下拉刷新加载列表数据");
                loadListData(listURL,true);
            }

            @Override
            public void onLoadMore() {
                page++;
                LogUtil.d(TAG+"上拉加载轮播数据");
                LogUtil.d(TAG+"上拉加载列表数据");
                loadListData(listURL,false);
            }
        });

    }

    /**
     * Posts the current page number; on a code "200" response it caches the raw body under the URL
     * and hands it to parseListData, where isRefresh decides replace versus append.
     */
    private void loadListData(final String url, final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils.post()
                .url(url)
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        if(!isRefresh){
                            // Undoes the increment from onLoadMore so the next attempt asks for
                            // the same page.
                            page--;
                        }
                        if(refresh!=null){
                            refresh.completeRefresh(); //停止刷新
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // The view was unbound while the request was in flight, so no UI work is
                        // done.
                        if(refresh==null){
                            return;
                        }
                        ListInfoBean listData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if(listData!=null && TextUtils.equals(listData.code,"200")){
                            // Every successful page, load-more pages included, is stored under the
                            // same URL key, so the cache holds the last page fetched.
                            BackgroudUtil.saveStringData(getActivity(), url, response);
                            parseListData(listData,isRefresh);
                        }else if(listData!=null){
                            // Non-200 responses show the server's massage field as a toast; a body
                            // that fails to parse gives a null bean and shows nothing.
                            ToastUtil.showToast(listData.massage);
                        }
                        refresh.completeRefresh(); //停止刷新
                    }
                });
    }

    @Override
    public void loadData(final String url, final boolean isRefresh, final boolean isTurn) {
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(refresh==null){
                            return;
                        }
                        if(isTurn){
                            TurnInfoBean turnData = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                            if(turnData!=null && TextUtils.equals(turnData.code,"200")){
                                BackgroudUtil.saveStringData(getActivity(), url, response);
                                parseTurnData(turnData,isRefresh);
                            }else if(turnData!=null){
                                ToastUtil.showToast(turnData.massage);
                            }
                            refresh.completeRefresh(); //停止刷新
                        }
                    }
                });
    }

    /**
     * Autoplay is cancelled while the list is rebuilt and restarted afterward only when the list
     * is non-empty.
     */
    private void parseListData(ListInfoBean listData, boolean isRefresh) {
        if(isRefresh){
            nutritionLists.clear();
        }
        handler.removeMessages(0);
        nutritionLists.addAll(listData.data);
        if(nutritionLists!=null && nutritionLists.size()>0){
            // Each iteration reinstalls the grid with the full list and a newly read current time;
            // the adapter from the last iteration is the one left on the RecyclerView.
            for(int i=0;i<nutritionLists.size();i++){
                String nowTime = BackgroudUtil.getNowTime();
                initList(nutritionLists,nowTime);
            }
            handler.sendEmptyMessageDelayed(0, 3000);//滑动
        }
    }



    /**
     * Six-column vertical grid; nested scrolling is off so it scrolls with its parent, and fixed
     * size tells the RecyclerView that adapter changes don't alter its own size.
     */
    private void initList(ArrayList<ListInfo> nutritionLists, String nowTime) {
        rvFruit.setFocusableInTouchMode(false);
        rvFruit.requestFocus();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6,GridLayoutManager.VERTICAL,false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFruit.setLayoutManager(gridLayoutManager);
        rvFruit.setHasFixedSize(true);
        rvFruit.setNestedScrollingEnabled(false);
        NutritionAdapter nutritionAdapter=new NutritionAdapter(getActivity(),nutritionLists,nowTime);
        rvFruit.setAdapter(nutritionAdapter);
    }

    /**
     * Builds the carousel pages from turnData and creates one ImageView per page, loading img
     * appended to a fixed host prefix through Glide with a placeholder.
     */
    private void parseTurnData(TurnInfoBean turnData, boolean isRefresh) {
        ArrayList<TurnInfo> nutritionTurns=new ArrayList<>();
        ArrayList<TurnInfo> newNutritionTurns=new ArrayList<>();
        if(isRefresh){
            nutritionTurns.clear(); //添加之前清空集合
            handler.removeMessages(0);
        }
        nutritionTurns.addAll(turnData.data);
        if(nutritionTurns != null && nutritionTurns.size()>0){
            // Three or more items are used as they are; fewer are repeated to 2n+1 entries, e.g. 1
            // item gives 3 pages and [A,B] gives [A,B,A,B,A].
            if(nutritionTurns.size()>=3){
                newNutritionTurns=nutritionTurns;
            }else{
                newNutritionTurns.clear();
                for(int i=0;i<nutritionTurns.size()*2+1;i++){
                    newNutritionTurns.add(nutritionTurns.get(i%nutritionTurns.size()));
                }
            }
            ArrayList<ImageView> imageViews=new ArrayList<>();
            if(newNutritionTurns != null && newNutritionTurns.size()>0){
                for(int i=0;i<newNutritionTurns.size();i++){
                    String img = newNutritionTurns.get(i).img;
                    ImageView imageView=new ImageView(getActivity());
                    Glide.with(MyApplication.context).load("https://www.farmshop.example/"+img).placeholder(R.drawable.img_default).into(imageView);
                    imageViews.add(imageView);
                }
                initHeadTurn(newNutritionTurns,imageViews);
                // Clearing first leaves exactly one pending advance for the new pager.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000);//滑动
            }
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The container is sized to screen width by width/2.3; e.g. a 1080 px wide screen gives
     * (int)469.56 = 469 px high.
     */
    private void initHeadTurn(ArrayList<TurnInfo> newNutritionTurns,final ArrayList<ImageView> imageViews) {
        //动态布局
        LinearLayout.LayoutParams turnParams = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), (int) (UIUtil.getScreenWidth()/2.3));
        rlVp.setLayoutParams(turnParams);


        NutritionPagerAdapter pagerAdapter=new NutritionPagerAdapter();

        pagerAdapter.setActivity(getActivity());
        pagerAdapter.setHandler(handler);


        pagerAdapter.setList(imageViews);
        pagerAdapter.setNewNutritionTurnLists(newNutritionTurns);
        if(pagerAdapter!=null){
            vpFruit.setAdapter(pagerAdapter);
            vpFruit.setCurrentItem(1);
            // Dots are rebuilt from scratch, one per pager entry, so their count matches
            // imageViews after each refresh; the 15 px right margin is the same 15 used in the
            // indicator offset.
            llPointContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 15, 0);
            for(int i=0;i<imageViews.size();i++){
                ImageView imageView=new ImageView(getActivity());
                imageView.setImageResource(R.drawable.shape_gray_dot);
                llPointContainer.addView(imageView,params);
            }
            // Drops the previous adapter's listener so repeated refreshes don't stack listeners
            // that each move the indicator.
            if(pageChangeListener!=null){
                vpFruit.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Offset = (dot index + scroll fraction) × (dotWidth + 15); e.g. 5 dots,
                    // dotWidth 20, position 7, offset 0.5 gives (2 + 0.5) × 35 = 87 px. Positions
                    // that map to the last dot don't move it, so it never slides past the last
                    // dot.
                    if(position % imageViews.size()!=imageViews.size()-1){   //如果是轮播图的最后一个位置就不滚动了
                        int moveX = (int) ((position%imageViews.size() + positionOffset)* (dotWidth+15));
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.leftMargin=moveX;
                        // FrameLayout params are set, so leftMargin takes effect only while
                        // ivDot's parent is a FrameLayout.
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        handler.removeMessages(0);
    }
}

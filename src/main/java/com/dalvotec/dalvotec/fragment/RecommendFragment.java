/*
 * Builds a scrolling home feed in one RecyclerView whose RecommendRefreshAdapter holds many
 * sections: carousel, icon banners, now-selling and presell lists, limited-time sale, hot picks,
 * guess-you-like and seasonal goods. On first visibility each section is first filled from the
 * response text stored under its request URL, then a POST through OkHttpUtils fetches fresh data.
 * Most handlers save a parsed response whose code is 200 back under that URL, set it on the
 * adapter and call notifyDataSetChanged. The shared refreshAdapter is created in initRecycler, so
 * that must run before any cached data or callback reaches it. The limited-time sale section is
 * also reloaded on visibility, resume and pull-to-refresh.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.RecommendRefreshAdapter;
import com.dalvotec.dalvotec.bean.GroupBannerBean;
import com.dalvotec.dalvotec.bean.HomeTurnBean;
import com.dalvotec.dalvotec.bean.LimitBuyBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.NewSeasonGoods;
import com.dalvotec.dalvotec.bean.PresellAndAvailBean;
import com.dalvotec.dalvotec.bean.PresellTitleListBean;
import com.dalvotec.dalvotec.bean.RecommendBean;
import com.dalvotec.dalvotec.bean.SeasonalBannerBean;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.bean.TurnInfoBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecommendFragment extends BaseFragment {

    /**
     * Holds the inflated layout so a later onCreateView returns the same view tree instead of
     * inflating again.
     */
    private View view;
    private Context context;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private String TAG = "RecommendFragment";

    /**
     * The one adapter behind every section; each load or parse method replaces one section through
     * a setter, then redraws the whole list with notifyDataSetChanged.
     */
    private RecommendRefreshAdapter refreshAdapter;
    private int page = 1;
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only once per fragment instance, because the null check keeps the
        // earlier view.
        if (view == null) view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binding is redone on every call because onDestroyView unbinds, which clears rvRecommend
        // and refresh.
        unbinder = ButterKnife.bind(this, view);
        // Stores the host activity in mActivity, a field this class inherits.
        mActivity = getActivity();
        return view ;
    }
    /**
     * Wires the swipe gesture of the bound SwipeRefreshLayout, so it needs ButterKnife binding to
     * have run first.
     */
    private void initPullTo() {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads only the limited-time sale section; the spinner is cleared in
                // loadLimitData's callbacks.
                loadLimitData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible to the user the limited-time sale is requested
        // again; on hide nothing is loaded.
        if (isVisibleToUser){
            loadLimitData();
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void onFragmentFirstVisible() {

            // These two calls must come first: every cached section below calls refreshAdapter,
            // which initRecycler creates.
            initPullTo();
            initRecycler();
            //轮播图数据

            String homeTurnStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=siteapp&action=site_carousel", "");
            // Reads the text that loadData saved under this same URL key; only a non-null string
            // that parses to a bean is shown, before the network copy arrives.
            if (homeTurnStr != null) {
                HomeTurnBean homeTurnBean = GsonUtil.parseJsonToBean(homeTurnStr, HomeTurnBean.class);
                if (homeTurnBean != null) {
                    parseListData(homeTurnBean);
                }
            }

            // isTurn false selects the HomeTurnBean branch of loadData, so this both refreshes the
            // carousel and saves it under the URL key read just above.
            loadData("https://www.shop.example/index.php?controller=siteapp&action=site_carousel", true, false);

            // The now-selling list follows the cache-then-network order: parseAvailData runs on
            // the stored copy, then loadAvailData replaces it.
            String availDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=boutique_nowsell", "");
            if (availDataStr != null) {
                PresellAndAvailBean availBean = GsonUtil.parseJsonToBean(availDataStr, PresellAndAvailBean.class);
                if (availBean != null) {
                    parseAvailData(availBean);
                }
            }
            loadAvailData();

//预售
            String presellDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_presell", null);
            if (presellDataStr != null) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(presellDataStr, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    refreshAdapter.setPresellBannerBean(groupBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            // Fetches the same presell banner URL; a successful reply overwrites both the stored
            // copy and the banner just set from it.
            loadPresellIconGoods();

            String nowSellDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_nowsell", null);
            if (nowSellDataStr != null) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(nowSellDataStr, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    refreshAdapter.setNowSellBannerBean(groupBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            loadNowPresellIconGoods();
//            分类精选
            String areaDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_cat", null);
            if (areaDataStr != null) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(areaDataStr, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    refreshAdapter.setAreaBannerBean(groupBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            //加载分类精选
            loadAreaIconGoods();

//            拼团
            String groupDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_group", null);
            if (groupDataStr != null) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(groupDataStr, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    refreshAdapter.setGroupBannerBean(groupBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            loadGroupIconGoods();

//            新品
            String seasonDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_season", null);
            if (seasonDataStr != null) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(seasonDataStr, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    refreshAdapter.setNewGoodBannerBean(groupBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            loadNewSeasonIconGoods();

            // This season_goods key is shared by loadSeasonalIconGoods and loadNewGoods, which
            // both save under it; the same text is parsed here as SeasonalBannerBean and later as
            // NewSeasonGoods.
            String seasonalDateStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=season_goods", null);
            if (seasonalDateStr != null) {
                SeasonalBannerBean seasonalBannerBean = GsonUtil.parseJsonToBean(seasonalDateStr, SeasonalBannerBean.class);
                if (seasonalBannerBean != null) {
                    refreshAdapter.setSeasonalBannerBean(seasonalBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            loadSeasonalIconGoods();

            // Same cache-then-network pattern for the like banner, applied through
            // setLikeBannerBean and then refreshed by loadLikeIconGoods.
            String likeDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_like", null);
            if (likeDataStr != null) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(likeDataStr, GroupBannerBean.class);
                if (likeDataStr != null) {
                    refreshAdapter.setLikeBannerBean(groupBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            loadLikeIconGoods();

            // The assemble icon section reuses GroupBannerBean for its parsed shape.
            String assembleDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=assembleapp&action=spelled_icon", null);
            if (assembleDataStr != null) {
                GroupBannerBean homeAssembleIconBean = GsonUtil.parseJsonToBean(assembleDataStr, GroupBannerBean.class);
                if (homeAssembleIconBean != null) {
                    refreshAdapter.setAssembleBannerBean(homeAssembleIconBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }

            loadHomeAssemble();


            // Unlike the banner sections, the cached presell list is applied only when its stored
            // code equals 200.
            String preStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=boutique_presell", "");
            if (preStr != null) {
                PresellAndAvailBean presellBean = GsonUtil.parseJsonToBean(preStr, PresellAndAvailBean.class);
                if (presellBean != null && 200 == presellBean.getCode()) {
                    parsePresellData(presellBean);
                }
            }

            loadPresellData();

            // Cached hot recommendations are applied only when the stored code is 200, then
            // loadRecommendData replaces them.
            String hotDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=secondkill_app&action=recommendation", "");
            if (hotDataStr != null) {
                RecommendBean hotBean = GsonUtil.parseJsonToBean(hotDataStr, RecommendBean.class);
                if (hotBean != null && 200 == hotBean.getCode()) {
                    parseHotData(hotBean);
                }
            }

            loadRecommendData();

//            好货推荐
            loadRecommendIconGoods();

            //猜你喜欢
            String guessDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=guesslike_list", "");
            if (guessDataStr != null) {
                ListInfoBean guessBean = GsonUtil.parseJsonToBean(guessDataStr, ListInfoBean.class);
                    // ListInfoBean carries its code as a string, so the check is a string
                    // comparison with "200" rather than an int test.
                    if (guessBean != null && guessBean.getCode().equals("200")) {
                            parseGuessData(guessBean);
                              }
                }
            loadHomeLike();

                //新品
            String newGoodsStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=season_goods", null);
            if (newGoodsStr != null) {
                NewSeasonGoods newBean = GsonUtil.parseJsonToBean(newGoodsStr, NewSeasonGoods.class);
                if (newBean != null) {
                    parseSeasonData(newBean);
                }
                }

            loadNewGoods();

            //限时秒杀
            String limitDataStr = BackgroudUtil.getStringData(getActivity(), "https://www.shop.example/index.php?controller=secondkill_app&action=SingleGoodskill", null);
            if (limitDataStr != null) {
                LimitBuyBean limitListBean = GsonUtil.parseJsonToBean(limitDataStr, LimitBuyBean.class);
                if (limitListBean != null) {
                    parseLimitData(limitListBean);
                }
            }

            // Requested last here, and again from setUserVisibleHint, onResume and
            // pull-to-refresh, so several of these requests may be in flight at once.
            loadLimitData();
            // The title list has no stored copy and its reply is not saved, so it appears only
            // after this request succeeds.
            loadPrasellTitleDate();


}

    /**
     * POSTs to the assemble icon endpoint; a failed call is dropped and whatever the section
     * already shows stays.
     */
    private void loadHomeAssemble() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=assembleapp&action=spelled_icon")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean homeAssembleIconBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                if (homeAssembleIconBean != null) {
                    // Only a code of 200 is stored and shown; any other code shows the server
                    // message in a toast and keeps the previous banner.
                    if (homeAssembleIconBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(),"https://www.shop.example/index.php?controller=assembleapp&action=spelled_icon",response);
                        refreshAdapter.setAssembleBannerBean(homeAssembleIconBean);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(homeAssembleIconBean.getMassage());

                    }
        }
        }
        });

    }

    /**
     * Fetches navigation titles for the presell area and sets them on the adapter only when the
     * code is 200.
     */
    private void loadPrasellTitleDate() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=siteapp&action=index_navigation_next")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Logs the raw reply at error level before parsing.
                Log.e("打印数据啊23",response);
                PresellTitleListBean presellTitleListBean = GsonUtil.parseJsonToBean(response, PresellTitleListBean.class);
                if (presellTitleListBean != null) {
                    if (200 == presellTitleListBean.getCode()){
                        refreshAdapter.setPresellTitleListBean(presellTitleListBean);
                        refreshAdapter.notifyDataSetChanged();

                    }else {
                        ToastUtil.showToast(presellTitleListBean.getMassage());
                    }

                }
            }
        });
    }

    /**
     * Same shape as the other icon-banner loaders: on code 200 save the reply under the URL, set
     * the group banner and redraw; otherwise toast the message.
     */
    private void loadGroupIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=indeximg_group")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    if (groupBannerBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(),"https://www.shop.example/index.php?controller=goodsapp&action=indeximg_group",response);
                        refreshAdapter.setGroupBannerBean(groupBannerBean);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(groupBannerBean.getMassage());

                    }
                }
            }
        });
    }



    /**
     * The category banner loader has no else branch, so a non-200 code or an unparsable reply is
     * ignored with no toast.
     */
    private void loadAreaIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=indeximg_cat")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                // The null check comes first so getCode is never called on a failed parse.
                if (groupBannerBean != null && groupBannerBean.getCode() == 200) {
                    BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_cat", response);
                    refreshAdapter.setAreaBannerBean(groupBannerBean);
                    refreshAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Refreshes the now-selling banner; success overwrites the copy stored under this URL that
     * onFragmentFirstVisible read.
     */
    private void loadNowPresellIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=indeximg_nowsell")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    if (groupBannerBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(),"https://www.shop.example/index.php?controller=goodsapp&action=indeximg_nowsell",response);
                        refreshAdapter.setNowSellBannerBean(groupBannerBean);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(groupBannerBean.getMassage());

                    }
                }
            }
        });
    }

    /**
     * Refreshes the presell banner with the same save, set and notify steps, and toasts getMassage
     * on a non-200 code.
     */
    private void loadPresellIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=indeximg_presell")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    if (groupBannerBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(),"https://www.shop.example/index.php?controller=goodsapp&action=indeximg_presell",response);
                        refreshAdapter.setPresellBannerBean(groupBannerBean);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(groupBannerBean.getMassage());

                    }
                }
            }
        });
    }

    /**
     * Refreshes the new-season icon banner from the indeximg_season endpoint.
     */
    private void loadNewSeasonIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=indeximg_season")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    if (groupBannerBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_season",response);
                        // The adapter is notified right after the new banner is set.
                        refreshAdapter.setNewGoodBannerBean(groupBannerBean);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(groupBannerBean.getMassage());

                    }
                }
            }
        });
    }


    /**
     * Posts to season_goods, the same endpoint loadNewGoods uses, but maps the reply to
     * SeasonalBannerBean for the seasonal banner.
     */
    private void loadSeasonalIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=season_goods")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("当季新品数据",response);
                // A parse that yields null is skipped silently; only a parsed bean with a non-200
                // code produces a toast.
                SeasonalBannerBean seasonalBannerBean = GsonUtil.parseJsonToBean(response, SeasonalBannerBean.class);
                if (seasonalBannerBean != null) {
                    if (seasonalBannerBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(),"https://www.shop.example/index.php?controller=goodsapp&action=season_goods",response);
                        // As with the new-goods banner, the adapter is notified right after the
                        // setter.
                        refreshAdapter.setSeasonalBannerBean(seasonalBannerBean);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(seasonalBannerBean.getMassage());

                    }
                }
            }
        });
    }
    /**
     * Loads the recommend banner; its saved reply is written under this URL but is not read back
     * anywhere in this class.
     */
    private void loadRecommendIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=indeximg_recommend")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    if (groupBannerBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(),"https://www.shop.example/index.php?controller=goodsapp&action=indeximg_recommend",response);
                        refreshAdapter.setRecommendBannerBean(groupBannerBean);
                        refreshAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(groupBannerBean.getMassage());

                    }
                }
            }
        });
    }



    /**
     * Loads the like banner, following the same rule: save and show only on code 200, toast the
     * message otherwise.
     */
    private void loadLikeIconGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=indeximg_like")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GroupBannerBean groupBannerBean = GsonUtil.parseJsonToBean(response, GroupBannerBean.class);
                if (groupBannerBean != null) {
                    if (groupBannerBean.getCode() == 200){
                        BackgroudUtil.saveStringData(getActivity(),"https://www.shop.example/index.php?controller=goodsapp&action=indeximg_like",response);
                        refreshAdapter.setLikeBannerBean(groupBannerBean);
                        refreshAdapter.notifyDataSetChanged();

                    } else{
                        ToastUtil.showToast(groupBannerBean.getMassage());
                    }
                }
            }
        });
    }




    /**
     * Second request to season_goods, parsed as NewSeasonGoods and routed to parseSeasonData for
     * the season goods list.
     */
    private void loadNewGoods() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=season_goods")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d("当季新品数据加载成功response=======" + response);
                NewSeasonGoods newGoodsBean = GsonUtil.parseJsonToBean(response, NewSeasonGoods.class);
                // The early return stops a failed parse from reaching getCode.
                if (newGoodsBean == null) return;
                if (newGoodsBean.getCode() == 200) {
                    BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=season_goods", response);
                    // Saving before parsing means the stored copy is the raw reply that
                    // onFragmentFirstVisible will parse on the next first visit.
                    parseSeasonData(newGoodsBean);
                } else {
                    ToastUtil.showToast(newGoodsBean.getMassage());
                }

            }
        });
    }




    /**
     * Copies the season goods into a fresh ArrayList before handing it to the adapter, so the
     * adapter never receives the bean's own list object.
     */
    private void parseSeasonData(NewSeasonGoods newGoodsBean) {
        ArrayList<NewSeasonGoods.DataBean> newGoodsLists = new ArrayList<>();
        newGoodsLists.addAll(newGoodsBean.getData());
        refreshAdapter.setSeasonData(newGoodsLists);
        refreshAdapter.notifyDataSetChanged();

    }

    /**
     * Prepares a list for setSecondTurnData: a list with one or two items is doubled so a carousel
     * has more entries to cycle through.
     */
    private void parseSecondTurn(TurnInfoBean areaTurn) {
        ArrayList<TurnInfo> areaTurns = new ArrayList<>();
        ArrayList<TurnInfo> newAreaTurns = new ArrayList<>();
        areaTurns.addAll(areaTurn.data);
        // with fewer than three items, repeat the list twice
        if (areaTurns != null && areaTurns.size() > 0 && areaTurns.size() < 3) {
            newAreaTurns.clear();
            // The index wraps with modulo; with two items a and b the loop runs 4 times and yields
            // a, b, a, b, and with one item a it yields a, a.
            for (int i = 0; i < areaTurns.size() * 2; i++) {
                newAreaTurns.add(areaTurns.get(i % areaTurns.size()));
            }
        } else {
            // Zero items or three and more are passed through unchanged, so an empty list reaches
            // the adapter as empty.
            newAreaTurns = areaTurns;
        }

        refreshAdapter.setSecondTurnData(newAreaTurns);
        refreshAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the vertical list and the scroll hook that gates pull-to-refresh; it also creates
     * refreshAdapter, which every loader needs.
     */
    private void initRecycler() {
        // Turning off focus in touch mode and requesting focus is a common way to stop a child
        // view from taking focus and scrolling the list on first layout.
        rvRecommend.setFocusableInTouchMode(false);
        rvRecommend.requestFocus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvRecommend.setLayoutManager(layoutManager);
        // The adapter redraws through notifyDataSetChanged rather than item changes, and fixed
        // size only tells the RecyclerView that its own bounds do not depend on content.
        rvRecommend.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass scroll events to an enclosing
        // nested-scrolling parent.
        rvRecommend.setNestedScrollingEnabled(false);
        // The adapter is created only once per fragment instance, so the section data it holds
        // survives a view being rebuilt.
        if (refreshAdapter == null) {
            refreshAdapter = new RecommendRefreshAdapter(getActivity());
            rvRecommend.setAdapter(refreshAdapter);
        } else {
            refreshAdapter.notifyDataSetChanged();
        }

        rvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // pull-to-refresh only while the list is scrolled to the top
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Worked values: a first child whose top is at minus 120 px disables the refresh
                // gesture, and a top of 0 or an empty list enables it.
                refresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Refreshes the now-selling list; success saves the reply and passes it through
     * parseAvailData, any other code shows a toast.
     */
    private void loadAvailData() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=boutique_nowsell")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                PresellAndAvailBean availBean = GsonUtil.parseJsonToBean(response, PresellAndAvailBean.class);
                // A null parse returns before the code check, so no toast appears when the reply
                // is not valid JSON for the bean.
                if (availBean == null) return;
                if (availBean.getCode() == 200) {
                    BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=boutique_nowsell", response);

                    parseAvailData(availBean);
                } else {
                    ToastUtil.showToast(availBean.getMassage());
                }
            }
        });

    }


    /**
     * 预售请求数据
     **/
    private void loadPresellData() {
        // Refreshes the presell list; there is no else branch, so a non-200 reply is ignored
        // without a toast.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=boutique_presell")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("预售数据", response);
                PresellAndAvailBean preBean = GsonUtil.parseJsonToBean(response, PresellAndAvailBean.class);
                // The code check comes after the null check in the same condition, so a failed
                // parse never calls getCode.
                if (preBean != null && preBean.getCode() == 200) {
                    BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=boutique_presell", response);
                    parsePresellData(preBean);
                }
            }
        });
    }
    /**
     * 限时秒杀
     **/
    public void loadLimitData() {
        // Every call starts a new request; both callbacks stop the refresh spinner, so a pull
        // always ends whether the request fails or succeeds.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=secondkill_app&action=SingleGoodskill")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("限时秒杀数据", response);
                LimitBuyBean limitBuyBean = GsonUtil.parseJsonToBean(response, LimitBuyBean.class);
                if (limitBuyBean != null) {
                    // The reply is saved and shown whenever it parses, with no check of its code,
                    // unlike most other loaders here.
                    BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=secondkill_app&action=SingleGoodskill", response);
                    parseLimitData(limitBuyBean);
                }
                // refresh can be null here, because ButterKnife clears bound views in unbind()
                // from onDestroyView and a response may arrive after that. This and onError are the
                // places that stop the pull-to-refresh spinner.
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 人气推荐
     **/
    public void loadRecommendData() {
        // Loads the hot recommendation list; success saves the reply and passes it through
        // parseHotData, any other code shows a toast.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=secondkill_app&action=recommendation")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG + "人气推荐数据请求成功response======" + response);
                RecommendBean hotRecommendBean = GsonUtil.parseJsonToBean(response, RecommendBean.class);
                // Returning on a null parse avoids calling getCode on a missing bean.
                if (hotRecommendBean == null) return;
                if (hotRecommendBean.getCode() == 200) {
                    BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=secondkill_app&action=recommendation", response);

                    parseHotData(hotRecommendBean);
                } else {
                    ToastUtil.showToast(hotRecommendBean.getMassage());
                }
            }
        });
    }

    /**
     * 猜你喜欢
     **/
    public void loadHomeLike() {
        // The only request here that sends a body parameter, is_flg set to 1, along with the POST.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=guesslike_list")
                .addParams("is_flg", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG + "猜你喜欢列表数据请求成功response=====" + response);
                ListInfoBean guessData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (guessData != null) {
                    // TextUtils.equals handles a null code, which compares unequal to "200" and
                    // leads to the toast branch.
                    if (TextUtils.equals(guessData.code, "200")) {
                        BackgroudUtil.saveStringData(getActivity(), "https://www.shop.example/index.php?controller=goodsapp&action=guesslike_list", response);
                        parseGuessData(guessData);
                    } else {
                        ToastUtil.showToast(guessData.massage);
                    }
                }
            }
        });

    }

    /**
     * Copies the guess-you-like items from the bean's public data field into a new list for the
     * adapter; cached and fresh replies both come through here.
     */
    private void parseGuessData(ListInfoBean guessData) {
        ArrayList<ListInfo> guessLists = new ArrayList<>();
        guessLists.addAll(guessData.data);

        refreshAdapter.setGuessData(guessLists);
        refreshAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the hot recommendation items into a new list before setHotData, so cached and network
     * data take the same path.
     */
    private void parseHotData(RecommendBean hotRecommendBean) {
        ArrayList<RecommendBean.DataBean> HotLists = new ArrayList<>();
        HotLists.addAll(hotRecommendBean.getData());

        refreshAdapter.setHotData(HotLists);
        refreshAdapter.notifyDataSetChanged();
    }
    /**
     * The sale bean holds a single DataBean, so it is wrapped in a one-element list for
     * setLimitData.
     */
    private void parseLimitData(LimitBuyBean limitBuyBean) {
        ArrayList<LimitBuyBean.DataBean> limitList = new ArrayList<>();
        limitList.add(limitBuyBean.getData());

        // The adapter is given both the whole bean and the one-element list, and both are set
        // before one notify.
        refreshAdapter.setLimitDataed(limitBuyBean);
        refreshAdapter.setLimitData(limitList);
        refreshAdapter.notifyDataSetChanged();
    }
    /**
     * Loads the carousel for the URL given; the saved reply uses that URL as its key, matching the
     * read in onFragmentFirstVisible.
     */
    @Override
    public void loadData(final String url, boolean isRefresh, final boolean isTurn) {
        OkHttpUtils.post().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(TAG + "加载首页轮播数据response======" + response);
                // When isTurn is true the reply is only logged and nothing is parsed, saved or
                // shown.
                if (!isTurn) {
                    HomeTurnBean homeTurnBean = GsonUtil.parseJsonToBean(response, HomeTurnBean.class);
                    if (homeTurnBean == null) return;
                    if (200 == homeTurnBean.getCode()) {
                        // Saving under the caller's url keeps the key identical to the one read
                        // back on the next first visit.
                        BackgroudUtil.saveStringData(getActivity(), url, response);
                        List<HomeTurnBean.DataBean> recommendLists = new ArrayList<>();
                        recommendLists.addAll(homeTurnBean.getData());
                        refreshAdapter.setHomeTurn(recommendLists);
                        refreshAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.showToast(homeTurnBean.getMassage());
                    }
                }
            }
        });
    }

    /**
     * Copies the cached carousel items into a new list for setHomeTurn; it mirrors the success
     * branch of loadData.
     */
    private void parseListData(HomeTurnBean homeTurnBean) {
        ArrayList<HomeTurnBean.DataBean> recommendLists = new ArrayList<>();
        recommendLists.addAll(homeTurnBean.getData());
        refreshAdapter.setHomeTurn(recommendLists);
        refreshAdapter.notifyDataSetChanged();
    }

        /**
         * Copies the now-selling items into a new list and hands it to setAvilData; public, and
         * used by both the cached and the network path.
         */
        public void parseAvailData(PresellAndAvailBean data) {
        ArrayList<PresellAndAvailBean.DataBean> availList = new ArrayList<>();
            availList.addAll(data.getData());
        refreshAdapter.setAvilData(availList);
        refreshAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the presell items into a new list for setPreData; callers check for code 200 before
     * calling it.
     */
    public void parsePresellData(PresellAndAvailBean data) {
        ArrayList<PresellAndAvailBean.DataBean> preList = new ArrayList<>();
            preList.addAll(data.getData());
        refreshAdapter.setPreData(preList);
        refreshAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // After unbinding, rvRecommend and refresh are null until onCreateView binds again, so
        // callbacks that touch refresh check it first.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the limited-time sale each time the fragment resumes, in addition to visibility
        // changes and pull-to-refresh.
        loadLimitData();
    }



}

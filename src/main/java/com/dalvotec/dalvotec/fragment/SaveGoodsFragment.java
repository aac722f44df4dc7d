/*
 * Shows the user's collected goods as a paged vertical list: once the activity is created it
 * requests page 1, and the pull-to-refresh and load-more gestures reset or advance PAGE_NO before
 * calling initDate again. initDate posts the stored UserId and current page to the collection
 * endpoint, parses the reply with GsonUtil, appends the items to dataBeanLists (clearing it first
 * only on a refresh) and hands the whole list to the adapter. Both callbacks dismiss the progress
 * dialog and end the refresh layout's animation, and a failed load-more rolls PAGE_NO back so the
 * next attempt asks for the same page.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.SaveGoodsAdapter;
import com.dalvotec.dalvotec.bean.MyCollectionBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收藏单品
 */
public class SaveGoodsFragment extends BaseFragment {

    @BindView(R.id.rv_save_goods)
    RecyclerView rvSaveGoods;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;
    private SaveGoodsAdapter saveGoodsAdapter;
    private List<MyCollectionBean.DataBean> dataBeanList;
    private String userId;
    /**
     * Page number sent with each request; starts at 1, is reset to 1 on refresh, is incremented on
     * load-more and is decremented again when that request fails.
     */
    private int PAGE_NO = 1;
    /**
     * Accumulates every page loaded since the last refresh; the adapter receives this whole list,
     * not a single page, after each successful reply.
     */
    private List<MyCollectionBean.DataBean> dataBeanLists = new ArrayList<>();
    private boolean isRefresh = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fargment_save_goods, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvSaveGoods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        saveGoodsAdapter = new SaveGoodsAdapter(getActivity(), dataBeanList);
        rvSaveGoods.setAdapter(saveGoodsAdapter);
        // The first load passes false, so nothing is cleared; dataBeanLists is still empty here,
        // so the result is the same as for a refresh.
        initDate(false);

        setRefresh();

    }
    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                initDate(true);
            }

            @Override
            public void onLoadMore() {
                // Advancing first makes initDate send the next page; e.g. after pages 1 and 2 have
                // loaded this requests page 3, and a failure brings PAGE_NO back to 2.
                PAGE_NO++;
                initDate(false);
            }
        });
    }
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, refresh becomes null, which is why the callbacks check it before
        // calling completeRefresh.
        unbinder.unbind();
    }

    /*请求网络数据*/
    public void initDate(final boolean isRefresh){
        showProgressDialog();
        // The user id is reread from shared preferences on every request, and an empty string is
        // sent when none is stored.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=mycollection")
                .addParams("user_id", userId)
                .addParams("page", "" + PAGE_NO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getString needs the fragment attached to its activity, so the message is
                        // only logged while isAdded() holds.
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }

                        dismissProgressDialog();
                        // Only a load-more advanced PAGE_NO, so only that case is undone; a
                        // refresh stays at page 1.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        // The reply can arrive after onDestroyView, when refresh is already null.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MyCollectionBean collectionBean = GsonUtil.parseJsonToBean(response, MyCollectionBean.class);
                        LogUtil.d(response);
                        if (null != collectionBean) {
                            // Code 500 takes the same path as 200, so a missing or empty data list
                            // shows the server's message as a toast.
                            if (collectionBean.getCode() == 200 || 500 == collectionBean.getCode()) {
                              //解析数据
                                if (isRefresh){
                                    dataBeanLists.clear();
                                }
                                // An empty page adds nothing: after a load-more the earlier items
                                // stay, after a refresh the list stays empty.
                                if (null != collectionBean.getData() && collectionBean.getData().size() > 0){
                                    dataBeanLists.addAll(collectionBean.getData());
                                }else {
                                    ToastUtil.showToast(collectionBean.getMassage());
                                }
                                saveGoodsAdapter.refreshDate(dataBeanLists);

                            } else {
                                ToastUtil.showToast(collectionBean.getMassage());
                            }
                        } else if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });

    }
}

/*
 * Shows the user's collected topics as a paged vertical list backed by dataBeanList, which is
 * created empty and shared with the adapter from the start. The first load runs as a refresh,
 * while pull-to-refresh resets PAGE_NO to 1 and load-more increments it, each then calling
 * initDate. initDate posts the stored UserId and page, parses the reply into MyCollectSpecialBean,
 * clears the list on a refresh, appends the returned items and passes the full list to the
 * adapter. Either callback hides the progress dialog and stops the refresh animation, and a failed
 * load-more decrements PAGE_NO so the same page is requested next time.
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
import com.dalvotec.dalvotec.adapter.SaveSubjectAdapter;
import com.dalvotec.dalvotec.bean.MyCollectSpecialBean;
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
 * 收藏专题
 */
public class SaveSubjectFragment extends BaseFragment {
    @BindView(R.id.rv_save_subject)
    RecyclerView rvSaveSubject;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;
    private String userId;
    private SaveSubjectAdapter saveSubjectAdapter;
    /**
     * Current page, starting at 1; a failed load-more returns it to the last page that loaded.
     */
    private int PAGE_NO = 1;
    /**
     * Holds all topics loaded since the last refresh; the adapter is built on this same list and
     * also receives it through refreshDate after each successful reply.
     */
    private List<MyCollectSpecialBean.DataBean> dataBeanList = new ArrayList<>();
    private boolean isRefresh = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_save_subject, null);
        // The Unbinder is kept so onDestroyView can release these views.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvSaveSubject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        saveSubjectAdapter = new SaveSubjectAdapter(getActivity(), dataBeanList);
        rvSaveSubject.setAdapter(saveSubjectAdapter);
        // Passing true clears dataBeanList before appending, so items this instance already holds
        // are replaced rather than shown twice.
        initDate(true);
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
                // e.g. with pages 1 and 2 loaded, PAGE_NO becomes 3 and the reply is appended
                // after the existing topics.
                PAGE_NO++;
                initDate(false);
            }
        });
    }
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }
    /**
     * saveSubjectAdapter must exist before this runs, because onResponse calls it on any 200 or
     * 500 reply; onActivityCreated creates it before the first call.
     */
    public void initDate(final boolean isRefresh) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=special_page")
                .addParams("user_id", userId)
                .addParams("page",""+PAGE_NO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // getString only works while the fragment is attached, so logging is
                        // skipped otherwise.
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }

                        dismissProgressDialog();
                        // Only load-more advanced PAGE_NO, so only it is rolled back.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        // The reply may arrive after onDestroyView, when unbinding has set refresh
                        // to null.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MyCollectSpecialBean collectionBean = GsonUtil.parseJsonToBean(response, MyCollectSpecialBean.class);
                        LogUtil.d(response);
                        if (null != collectionBean) {
                            // 500 is handled like 200: the list is updated and, when no data came
                            // back, the server message is shown.
                            if (200 == collectionBean.getCode() || 500 == collectionBean.getCode()) {
                                //解析数据
                                if (isRefresh) {
                                    dataBeanList.clear();
                                }
                                // A null or empty page leaves the list as it was, or empty if this
                                // was a refresh, and shows the server message.
                                if (null != collectionBean.getData() && collectionBean.getData().size() > 0) {
                                    dataBeanList.addAll(collectionBean.getData());
                                } else {
                                    ToastUtil.showToast(collectionBean.getMassage());
                                }
                                saveSubjectAdapter.refreshDate(dataBeanList);

                            } else {
                                ToastUtil.showToast(collectionBean.getMassage());
                            }
                        }else if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));

                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which the null checks on refresh in the callbacks
        // rely on.
        unbinder.unbind();
    }
}

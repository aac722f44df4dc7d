/*
 * Shows the after-sale application records as a paged RecyclerView loaded from a POST endpoint.
 * The fragment loads page one once the activity is created. Pull-to-refresh resets PAGE_NO and
 * replaces the list, while load-more increments PAGE_NO and appends. An ApplayServiceEvent with
 * its flag set empties the adapter's list at once and reloads page one. The subscription starts in
 * onCreateView and ends in onDestroyView.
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
import com.dalvotec.dalvotec.adapter.AfterSaleApplyAdapter;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.event.ApplayServiceEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:售后申请记录
 */

public class AfterSaleApplyRecordFragment extends BaseFragment {
    @BindView(R.id.rv_apply_record)
    RecyclerView rvApplyRecord;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    private List<MyCustomerRecordList.DataBean> dataBeans;
    private AfterSaleApplyAdapter afterSaleApplyAdapter;
    private String userId;
    /**
     * Page index for the next request; raised before a load-more call and lowered again if that
     * call fails.
     */
    private int PAGE_NO = 1;

    /**
     * Rows accumulated over all loaded pages and passed to the adapter on every accepted response.
     */
    private List<MyCustomerRecordList.DataBean> dataBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_after_sale_record, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so onEvent only runs while the views are
        // bound.
        EventBus.getDefault().register(this);
        mActivity =getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvApplyRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // dataBeans is never assigned here, so the adapter begins with null until refreshDate
        // supplies the list.
        afterSaleApplyAdapter = new AfterSaleApplyAdapter(getActivity(), dataBeans);
        rvApplyRecord.setAdapter(afterSaleApplyAdapter);
        // The listener must be set before loading, because every response path ends the refresh
        // state.
        setRefresh();
        loadCustomerRecordData(true);
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing waits for the response, so current rows remain shown during the reload.
                PAGE_NO = 1;
                loadCustomerRecordData(true);
            }

            @Override
            public void onLoadMore() {
                // If this load fails, onError subtracts one again, so a retry asks for the same
                // page.
                PAGE_NO++;
                loadCustomerRecordData(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is dropped before views are unbound, so no event handler runs against
        // unbound views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplayServiceEvent event) {
        // Drops a sticky copy, if there is one, so re-registration does not redeliver it.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isRefursh) {
            // The adapter's own list is emptied right away, before the reload answers.
            afterSaleApplyAdapter.getDataBeanList().clear();
            PAGE_NO = 1;
            loadCustomerRecordData(true);
        }
    }

    /**
     * isRefresh is captured by the callback and decides whether the accumulated list is replaced
     * or extended.
     */
    public void loadCustomerRecordData(final boolean isRefresh) {
        showProgressDialog();
        // Looked up on each call, so the current stored user is the one sent.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.mall.example/index.php?controller=myorderapp&action=order_record_list")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getString requires the fragment to be attached, and this callback may arrive
                // after it has left.
                if (isAdded()) {
                    LogUtil.d(getString(R.string.app_request_failure));
                }
                dismissProgressDialog();
                // A failed load-more undoes its increment; for example, a failed request for page
                // 4 sets PAGE_NO back to 3.
                if (!isRefresh) {
                    PAGE_NO--;
                }
                // After onDestroyView, ButterKnife has nulled the bound view, so this is skipped.
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // A null refresh view means the views are unbound; returning here leaves the
                // adapter and toasts untouched for a destroyed view.
                if (refresh == null) {
                    return;
                }
                MyCustomerRecordList callBackResult = GsonUtil.parseJsonToBean(response, MyCustomerRecordList.class);
                LogUtil.d(response);
                if (callBackResult != null) {
                    // Both 200 and 500 are treated as list results, and other codes only show the
                    // server message.
                    if (callBackResult.getCode() == 200 || callBackResult.getCode() == 500) {
                        // Only a refresh replaces the rows; load-more keeps them and appends.
                        if (isRefresh) {
                            dataBeanList.clear();
                        }
                        // Empty or missing data still reaches refreshDate, so a refresh with no
                        // records leaves the list empty and shows the server message.
                        if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                            dataBeanList.addAll(callBackResult.getData());
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }

                        afterSaleApplyAdapter.refreshDate(dataBeanList);
                    } else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                // Runs for every response while the views are bound, including unparsable ones;
                // onError also ends it.
                refresh.completeRefresh();
            }
        });
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }
}

/*
 * Shows the after-sale service list as a paged RecyclerView fed by a POST endpoint.
 * onActivityCreated attaches the adapter and the pull listener, then loads page one. A
 * pull-to-refresh resets PAGE_NO to 1 and replaces the accumulated list, while load-more bumps
 * PAGE_NO and appends to it. An ApplayServiceEvent with its flag set also reloads page one. The
 * EventBus subscription and the view bindings live from onCreateView until onDestroyView.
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
import com.dalvotec.dalvotec.adapter.AfterSaleServiceAdapter;
import com.dalvotec.dalvotec.bean.MyCustomerServiceBean;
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
 * Describe:售后申请
 */

public class AfterSaleApplyFragment extends BaseFragment {
    @BindView(R.id.rv_after_sale)
    RecyclerView rvAfterSale;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    private List<MyCustomerServiceBean.DataBean> dataBeans;
    private AfterSaleServiceAdapter afterSaleServiceAdapter;

    /**
     * Page number sent with each request; onLoadMore increments it before the call, and onError
     * steps it back.
     */
    private int PAGE_NO = 1;
    private String userId;
    /**
     * Rows gathered across pages; cleared only by refresh loads and handed whole to the adapter
     * after each accepted response.
     */
    private List<MyCustomerServiceBean.DataBean> dataBeanList = new ArrayList<>();
    private boolean isRefresh = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_after_sale_apply, null);
        unbinder = ButterKnife.bind(this, view);
        // Registration here pairs with the unregister in onDestroyView, so events only arrive
        // while the bound views exist.
        EventBus.getDefault().register(this);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvAfterSale.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // dataBeans is never assigned in this class, so the adapter starts with null and gets rows
        // only through refreshDate.
        afterSaleServiceAdapter = new AfterSaleServiceAdapter(getActivity(), dataBeans);
        rvAfterSale.setAdapter(afterSaleServiceAdapter);

        // The listener is attached before the first load, so the refresh layout it later completes
        // is already wired.
        setRefresh();

        loadCustomerServiceData(true);
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list itself is cleared in onResponse, not here, so the old rows stay visible
                // until the new page arrives.
                PAGE_NO = 1;
                loadCustomerServiceData(true);
            }

            @Override
            public void onLoadMore() {
                // Example: a move from page 2 to 3 that fails makes onError lower PAGE_NO back to
                // 2, so the next load-more asks for 3 again.
                PAGE_NO++;
                loadCustomerServiceData(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplayServiceEvent event) {
        // Removes the event if it was posted sticky, so a later registration does not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isRefursh) {
            PAGE_NO=1;
            loadCustomerServiceData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isRefresh chooses replace (true) or append (false) and is captured by the callback; it
     * shadows the field of the same name.
     */
    public void loadCustomerServiceData(final boolean isRefresh) {
        showProgressDialog();
        // Read on every call, so a change of the stored user is picked up on the next load.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.mall.example/index.php?controller=myorderapp&action=sales_order_list")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getString needs an attached fragment; the callback can arrive after the fragment
                // is detached.
                if (isAdded()) {
                    LogUtil.d(getString(R.string.app_request_failure));
                }
                dismissProgressDialog();
                // The PAGE_NO > 1 guard keeps the page from dropping below 1.
                if (!isRefresh && PAGE_NO > 1) {
                    PAGE_NO--;
                }
                // ButterKnife nulls bound views on unbind, so a late callback after onDestroyView
                // skips this.
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                MyCustomerServiceBean callBackResult = GsonUtil.parseJsonToBean(response, MyCustomerServiceBean.class);
                if (callBackResult != null) {
                    // Codes 200 and 500 are both handled as list results, and any other code only
                    // shows the server message.
                    if (callBackResult.getCode() == 200 || callBackResult.getCode() == 500) {
                        if (isRefresh) {
                            dataBeanList.clear();
                        }
                        // On a refresh with no data, the cleared list still goes to the adapter
                        // below, so the screen empties and the message is shown.
                        if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                            dataBeanList.addAll(callBackResult.getData());
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                        afterSaleServiceAdapter.refreshDate(dataBeanList);
                    } else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                // Runs for every response, including unparsable ones; onError does the same.
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }
        });
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }
}

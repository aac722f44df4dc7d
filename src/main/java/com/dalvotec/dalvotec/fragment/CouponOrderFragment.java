/*
 * Shows a paged, pull-to-refresh list of records that the server returns for the stored user with
 * status "1". After the views are bound, onActivityCreated connects a vertical RecyclerView to an
 * adapter sharing recordListBean, fetches page 1, and then routes refresh and load-more to
 * loadTicketOrderData. Each response clears the shared list on refresh or appends to it on load
 * more, then hands it to the adapter. PAGE is advanced by load-more and stepped back when that
 * request errors.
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
import com.dalvotec.dalvotec.adapter.CouponOrderAdapter;
import com.dalvotec.dalvotec.bean.MyInvoiceRecordListBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CouponOrderFragment extends BaseFragment {
    /**
     * ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    private String userId;
    /**
     * 1-based page counter. Refresh sets it to 1 and load-more raises it before requesting. An
     * error rolls it back, e.g. 4 → 5 → 4, so the same page is requested again.
     */
    private int PAGE = 1;

    private CouponOrderAdapter adapter;
    /**
     * Shared with the adapter and changed in place, so it must keep the same instance.
     */
    private List<MyInvoiceRecordListBean.DataBean> recordListBean = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_coupon_order, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CouponOrderAdapter(getActivity(), recordListBean);
        rvRecycler.setAdapter(adapter);

        // The first fetch is a refresh, so the list starts cleared.
        loadTicketOrderData(PAGE + "", true);
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE = 1;
                loadTicketOrderData(PAGE + "", true);
            }

            @Override
            public void onLoadMore() {
                PAGE++;
                loadTicketOrderData(PAGE + "", false);
            }
        });
    }

    /**
     * page is sent as a form parameter, hence a string. isRefresh selects clearing versus
     * appending and whether an error undoes the PAGE increment.
     */
    public void loadTicketOrderData(String page, boolean isRefresh) {
        showProgressDialog();
        // Read on every call, with an empty string when no user id is stored.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=order_invoice_list")
                .addParams("user_id", userId)
                .addParams("page", page)
                .addParams("status", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                        dismissProgressDialog();
                        // Undoes only a load-more's increment, because a refresh never advanced
                        // PAGE.
                        if (!isRefresh) {
                            PAGE--;
                        }
                        // The views may already be unbound when the callback arrives, so refresh
                        // can be null.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MyInvoiceRecordListBean callBackResult = GsonUtil.parseJsonToBean(response, MyInvoiceRecordListBean.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            // Codes 200 and 500 update the list. Any other code shows the server
                            // message and leaves the list untouched.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                if (isRefresh) {
                                    recordListBean.clear();
                                }
                                // With no rows, the server message is shown instead. A refresh in
                                // that case leaves the list empty.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    recordListBean.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                                // The adapter is notified even when nothing was appended, so a
                                // cleared list appears empty.
                                adapter.refreshDate(recordListBean);
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Stops the refresh or load-more indicator in every branch.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });
    }

    /**
     * BaseFragment requires this, but it does nothing here. Loading is done by
     * loadTicketOrderData.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

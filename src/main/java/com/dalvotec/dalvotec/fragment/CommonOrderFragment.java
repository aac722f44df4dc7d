/*
 * Shows a paged, pull-to-refresh list of records that the server returns for the stored user with
 * status "0". onActivityCreated connects a vertical RecyclerView to an adapter that shares
 * recordListBean, loads page 1, and then hooks the refresh and load-more gestures to
 * loadCommonOrderData. Each response either replaces the shared list (refresh) or appends to it
 * (load more), and then passes the list back to the adapter. PAGE is the page counter that the
 * listener advances, and a failed load-more steps it back. The views bound in onCreateView are
 * used in onActivityCreated, so that order matters.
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
import com.dalvotec.dalvotec.adapter.CommonOrderAdapter;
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

public class CommonOrderFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder;

    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    private String userId;
    /**
     * Current 1-based page. A refresh resets it to 1, and a load-more raises it before the
     * request. If that request errors, it drops back again, e.g. 2 → 3 → 2, so the next load-more
     * asks for page 3 again.
     */
    private int PAGE = 1;

    private CommonOrderAdapter adapter;
    /**
     * This same list instance goes to the adapter and is changed in place by the response handler,
     * so it is never reassigned.
     */
    private List<MyInvoiceRecordListBean.DataBean> recordListBean = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_common_order, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CommonOrderAdapter(getActivity(), recordListBean);
        rvRecycler.setAdapter(adapter);

        // The first page loads as a refresh, so the list is cleared before any rows are added.
        loadCommonOrderData(PAGE + "", true);
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE = 1;
                loadCommonOrderData(PAGE + "", true);
            }

            @Override
            public void onLoadMore() {
                PAGE++;
                loadCommonOrderData(PAGE + "", false);
            }
        });
    }

    /**
     * The page is passed as a string because it is sent as a form parameter. isRefresh chooses
     * between clearing and appending, and decides whether an error rolls PAGE back.
     */
    public void loadCommonOrderData(String page, boolean isRefresh) {
        showProgressDialog();
        // The user id is read again on each call, so a changed login is picked up. An empty string
        // is sent when none is stored.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=order_invoice_list")
                .addParams("user_id", userId)
                .addParams("page", page)
                .addParams("status", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                        dismissProgressDialog();
                        // Only load-more advanced PAGE, so only it is undone here.
                        if (!isRefresh) {
                            PAGE--;
                        }
                        // The callback can arrive after onDestroyView has unbound the views, so
                        // refresh may be null.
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
                            // Codes 200 and 500 both take the list-update path. Any other code
                            // only toasts the server message and leaves the list as it was.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                if (isRefresh) {
                                    recordListBean.clear();
                                }
                                // A missing or empty page shows the server message instead. After
                                // a refresh, the list then stays empty because it was cleared
                                // above.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    recordListBean.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                                // The adapter is notified even when nothing was added, so a
                                // cleared list is also redrawn as empty.
                                adapter.refreshDate(recordListBean);
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Ends the refresh or load-more indicator on every parsed or unparsed
                        // response.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });
    }

    /**
     * Required by BaseFragment but empty here. Loading goes through loadCommonOrderData instead.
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

/*
 * Shows the signed-in user's cancelled orders in a vertical list, with pull-to-refresh and
 * load-more paging. Each page is fetched by a POST that carries the stored user id and PAGE_NO.
 * The response is parsed with Gson and either replaces or extends dataBeanList, and the adapter is
 * then told to redraw from it. PAGE_NO is shared state: it is reset to 1 on first visibility and
 * on refresh, raised before a load-more, and stepped back when a load-more fails. The refresh
 * layout is closed after every response or error.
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
import com.dalvotec.dalvotec.adapter.CancelAdapter;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CancleFragment extends BaseFragment {
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;
    private String userId;

    /**
     * Page to request next, starting at 1; after the first load and two load-mores it is 3.
     */
    private int PAGE_NO = 1;//当前页码

    private CancelAdapter adapter;
    /**
     * Handed to CancelAdapter at construction and again through refreshDate after each parsed
     * response.
     */
    private List<MineAllOrdersBeans.DataBean> dataBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_cancle, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // List setup is done here because the views are bound in onCreateView.
        rvRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CancelAdapter(getActivity(), dataBeanList);
        rvRecycler.setAdapter(adapter);

        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page and clears old rows.
                PAGE_NO = 1;
                loadAllOrders(true);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so loadAllOrders sends the next page number.
                PAGE_NO += 1;
                loadAllOrders(false);
            }
        });

    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first time the fragment becomes visible, page 1 is loaded and any old rows are
        // cleared.
        PAGE_NO = 1;
        loadAllOrders(true);
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * 获取已取消的订单
     *
     * @param isRefresh 是否清空原有数据后重新加载
     */
    public void loadAllOrders(final boolean isRefresh) {
        showProgressDialog();
        // Read again on each call; an empty string is sent if no id is stored.
        userId = SharePrefsHelper.getString("UserId", "");

        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=cancellation_order")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // getString needs the fragment attached, and the callback may arrive after
                        // it has detached.
                        if (CancleFragment.this.isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page; a failed page 3 leaves PAGE_NO at 2.
                        if (!isRefresh && PAGE_NO > 1) {
                            PAGE_NO -= 1;
                        }
                        // The field may be null once ButterKnife has unbound the views in
                        // onDestroyView.
                        if (refresh != null)
                            refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MineAllOrdersBeans result = GsonUtil.parseJsonToBean(response, MineAllOrdersBeans.class);
                        LogUtil.d(response);
                        if (result != null) {
                            // Both 200 and 500 are accepted as data replies; any other code shows
                            // the server's message.
                            if (200 == result.getCode() || 500 == result.getCode()) {
                                // Clearing first makes page 1 replace the list instead of
                                // appending to it.
                                if (isRefresh) {
                                    dataBeanList.clear();
                                }

                                // An empty page adds nothing and only shows a toast, so a refresh
                                // that returns no rows leaves the list empty.
                                if (result.getData() != null && result.getData().size() > 0) {
                                    dataBeanList.addAll(result.getData());
                                } else if (CancleFragment.this.isAdded()) {
                                    ToastUtil.showToast(getString(R.string.app_data_empty));
                                }
                            } else {
                                if (!isRefresh && PAGE_NO > 1) {
                                    PAGE_NO -= 1;
                                }
                                ToastUtil.showToast(result.getMassage());
                            }
                            // Runs for every parsed result, including rejected codes, so the list
                            // is redrawn either way.
                            adapter.refreshDate(dataBeanList);
                        } else if (CancleFragment.this.isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        if (refresh != null)
                            refresh.completeRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; callbacks that run later find refresh null.
        unbinder.unbind();
    }
}

/*
 * Shows a paged list of orders fetched by a POST request carrying the stored user id and a page
 * number, reloaded by pull-to-refresh, load-more and an EventBus event. Refresh, first visibility
 * and the event reset the page to 1 and replace the list, while load-more increments the page and
 * appends to it. The shared page counter is rolled back when a load-more attempt fails.
 * onCreateView binds the views and registers for events, then onActivityCreated attaches the
 * adapter and refresh listener that later loads rely on.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.adapter.ReceiveAdapter;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.event.RefreshReceiveEvent;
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

public class ReceiveFragment extends BaseFragment {
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rv_receive)
    RecyclerView rvReceive;
    Unbinder unbinder;
    /**
     * One-based page sent to the server, shared by the refresh, load-more and event paths; it
     * holds the last page requested.
     */
    private int PAGE_NO = 1;
    /**
     * Accumulates every loaded page and is pushed to the adapter after each handled response;
     * cleared only when a refresh gets code 200 or 500.
     */
    private List<MineAllOrdersBeans.DataBean> receiveLists = new ArrayList<>();
    private ReceiveAdapter receiveAdapter;
    private List<MineAllOrdersBeans.DataBean> dataBeanList;
    private String userId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_receive, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again when the view is recreated, but unregistering happens only in
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = getActivity();
        initHome();
        return view;
    }

    private void initHome() {
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("main", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvReceive.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        receiveAdapter = new ReceiveAdapter(getActivity(), dataBeanList);
        rvReceive.setAdapter(receiveAdapter);
        setRefresh();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load happens here, from BaseFragment's first-visibility hook, not when the
        // view is created.
        PAGE_NO = 1;
        loadAllOrders(true);
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                loadAllOrders(true);
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request; the callbacks lower it again on
                // failure, so page 2 becoming 3 and then failing leaves 2, and the next load-more
                // asks for 3 again.
                PAGE_NO++;
                loadAllOrders(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is what the response callbacks test through the
        // refresh field.
        unbinder.unbind();
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * isRefresh picks whether a handled response replaces or extends the list, and whether a
     * failure rolls the page counter back.
     */
    public void loadAllOrders( final boolean isRefresh) {
        showProgressDialog();
        //获得用户ID
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?controller=myorderapp&action=order_receiving")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        dismissProgressDialog();
                        // A response arriving after onDestroyView finds the views unbound, so it
                        // returns before touching them; the page rollback above still runs first.
                        if (refresh == null) {
                            return;
                        }
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("待收货页面数据",response);
                        dismissProgressDialog();
                        if (refresh == null) {
                            if (!isRefresh) {
                                PAGE_NO--;
                            }
                            return;
                        }
                        MineAllOrdersBeans callBackResult = GsonUtil.parseJsonToBean(response, MineAllOrdersBeans.class);
                        // Codes 200 and 500 are both handled as answers: an empty or missing data
                        // list only shows the server message, yet the possibly cleared list is
                        // still pushed to the adapter, so a refresh with no data empties the
                        // screen.
                        if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                            if (isRefresh) {
                                receiveLists.clear();
                            }
                            if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                refresh.setVisibility(View.VISIBLE);
                                llDefault.setVisibility(View.GONE);
                                receiveLists.addAll(callBackResult.getData());
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                            receiveAdapter.refreshDate(receiveLists);
                        } else {
                            if (!isRefresh) {
                                PAGE_NO--;
                            }
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Ends whichever indicator is active, refresh or load-more, on every path
                        // that still has views.
                        refresh.completeRefresh();

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshReceiveEvent event) {
        // Removing the event stops a sticky post from being delivered again on a later
        // registration, which would trigger another reload.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isRefresh) {
            PAGE_NO = 1;
            loadAllOrders(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events can arrive while the view is destroyed; the
        // resulting load then stops in its callbacks at the refresh null check.
        EventBus.getDefault().unregister(this);
    }
}

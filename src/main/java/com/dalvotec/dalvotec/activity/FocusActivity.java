/*
 * Shows the signed-in user's followed stores in a paged list with pull-to-refresh and load-more,
 * and lets the user unfollow a store. initDate() posts the user id and page number, and on a 200
 * or 500 reply it either replaces the collected list (refresh) or extends it (load more) before
 * passing it to the adapter. The adapter calls back through delete(), which posts a cancel
 * request; on 200 the adapter is told to drop that entry. PAGE_NO is shared by the refresh
 * listener and the request callbacks.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.FocusStoreBaseAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MyFocousBeanList;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.view.SwipeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FocusActivity extends BaseAcitivity implements FocusStoreBaseAdapter.CallBackDate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_focus)
    RecyclerView rvFocus;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    private FocusStoreBaseAdapter adapter;
    private List<MyFocousBeanList.DataBean> dataBean;
    /**
     * Gathers the rows of every page loaded so far; only a refresh clears it.
     */
    private List<MyFocousBeanList.DataBean> dataBeanList = new ArrayList<>();
    private SwipeLayout openSwipeLayout = null;
    private String userId;
    /**
     * Page number sent to the server, counted from 1.
     */
    private int PAGE_NO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // The adapter is created before any request returns; rows reach it later through
        // refreshDate() in initDate().
        adapter = new FocusStoreBaseAdapter(this, dataBean, openSwipeLayout, this);
        rvFocus.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvFocus.setAdapter(adapter);
        setRefresh();
        initDate(true);
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.d("下拉刷新", "下拉操作");
                // A refresh restarts at page 1, while load-more raises the page before its
                // request, so after page 2 has loaded the next load-more asks for page 3.
                PAGE_NO = 1;
                initDate(true);
            }

            @Override
            public void onLoadMore() {
                PAGE_NO += 1;
                initDate(false);
            }
        });
    }


    @Override
    public void loadData() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void initDate(final boolean isRefresh) {


        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.agrishop.example/index.php?controller=myaccountapp&action=myfollow")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        // A failed load-more rolls the page back, so the next attempt asks for the
                        // same page again; a failed refresh leaves it at 1.
                        if (!isRefresh) {
                            PAGE_NO -= 1;
                        }
                        refresh.completeRefresh();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MyFocousBeanList myFocousBeanList = GsonUtil.parseJsonToBean(response,
                                MyFocousBeanList.class);
                        LogUtil.d(response);
                        if (myFocousBeanList != null) {
                            // A 500 reply is handled like a 200. On a refresh, the list is cleared
                            // even when the reply has no rows, so the adapter can receive an empty
                            // list while the server's message is shown.
                            if (200 == myFocousBeanList.getCode() || 500 == myFocousBeanList.getCode()) {
                                if (isRefresh) {
                                    dataBeanList.clear();
                                }
                                if (myFocousBeanList.getData() != null && myFocousBeanList.getData().size() > 0) {
                                    dataBeanList.addAll(myFocousBeanList.getData());
                                } else {
                                    ToastUtil.showToast(myFocousBeanList.getMassage());
                                }

                                adapter.refreshDate(dataBeanList);
                            } else {
                                ToastUtil.showToast(myFocousBeanList.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // completeRefresh() is called on every reply path, so the refresh or
                        // load-more indicator always stops.
                        refresh.completeRefresh();
                    }
                });
    }

    /**
     * Uses the userId stored by the latest initDate() call and the entry's fid as the id; the
     * adapter removes the entry only after a 200 reply, so a failure leaves the row in place.
     */
    public void cancleFocusState(final MyFocousBeanList.DataBean dataBean) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.agrishop.example/index.php?controller=myaccountapp&action=cancel_watch")
                .addParams("user_id", userId)
                .addParams("id", dataBean.getFid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        LogUtil.d(getString(R.string.app_request_failure));
                        ToastUtil.showToast(getString(R.string.app_request_failure));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response,
                                CallBackResult.class);
                        LogUtil.d(response);
                        if (callBackResult == null) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        } else if (callBackResult.getCode() == 200) {
                            adapter.cancleFocus(dataBean);
                            ToastUtil.showToast("取消关注成功");
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }

                    }
                });
    }

    @Override
    public void delete(MyFocousBeanList.DataBean dataBean) {
        cancleFocusState(dataBean);
    }
}

/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more, and also
 * fetches the user's tax data for the same adapter. After the view is bound, onActivityCreated
 * sets up the list and the refresh listener, then sends both POST requests, each keyed by the user
 * id read from shared preferences. PAGE_NO is shared state: refresh sets it to 1, load-more raises
 * it, and a failed load-more lowers it again. Rows from each page build up in recordLists, which
 * is cleared only when a refresh response arrives, and the whole list is then handed to the
 * adapter.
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
import com.dalvotec.dalvotec.adapter.RechargeRecordAdapter;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.bean.MyRechargeRecordList;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 充值记录
 */
public class RechargeRecordFragment extends BaseFragment {

    @BindView(R.id.rv_recharge_record)
    RecyclerView rvRechargeRecord;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    private RechargeRecordAdapter rechargeRecordAdapter;

    private List<MyRechargeRecordList.DataBean> dataBeanList;
    /**
     * One-based page number, sent as the "page" parameter of each records request.
     */
    private int PAGE_NO = 1;
    /**
     * Holds rows from every page loaded so far, and the same list instance is passed to the
     * adapter after each response.
     */
    private    List<MyRechargeRecordList.DataBean> recordLists = new ArrayList<MyRechargeRecordList.DataBean>();
    Unbinder unbinder;
    private String userId;

    private GoodsArrayBean taxData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_recharge_record, null);
        // Binding must happen here, because onActivityCreated uses the bound views; unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dataBeanList is never assigned in this class, so rows reach the adapter only through
        // refreshDate.
        rechargeRecordAdapter = new RechargeRecordAdapter(getActivity(),dataBeanList);
        rvRechargeRecord.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        rvRechargeRecord.setAdapter(rechargeRecordAdapter);
        setRefresh();

        //调充值记录接口
        loadRecordsData(true);

        //调税务接口
        loadTaxData();

    }

    /**
     * 加载税务信息
     */
    private void loadTaxData() {
        // Each request shows and dismisses the progress dialog on its own, and both start at
        // nearly the same time.
        showProgressDialog();
        String userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://shop.example/index.php?controller=myaccountapp&action=getMyInvoice")
                .addParams("user_id", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getString needs an attached fragment, and a failure that arrives after detach
                // would otherwise throw IllegalStateException.
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // A null result means the body could not be parsed into the bean.
                GoodsArrayBean callBackResult = GsonUtil.parseJsonToBean(response, GoodsArrayBean.class);
                if (callBackResult == null) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                    return;
                }
                // Only code 200 counts as success here, while the records request also accepts
                // 500.
                if (callBackResult.getCode() == 200) {
                    rechargeRecordAdapter.setTaxData(callBackResult);
                } else {
                    ToastUtil.showToast(callBackResult.getMassage());
                }

            }
        });
    }

    private void setRefresh() {
        //刷新
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the request fetch the first page, and the response handler
                // clears the old rows.
                PAGE_NO = 1;
                loadRecordsData(true);
            }

            @Override
            public void onLoadMore() {
                // For example, after page 1 a load-more sends page=2; if that request fails,
                // onError sets PAGE_NO back to 1, so the next load-more asks for page 2 again.
                PAGE_NO++;
                loadRecordsData(false);
            }
        });
    }



    /**
     * Left empty; this fragment loads data through loadRecordsData instead.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views become null, which is why the callbacks check refresh
        // before using it.
        unbinder.unbind();
    }

    /**
     * isRefresh decides whether the response replaces the list or adds to it, and whether a
     * failure rolls back PAGE_NO.
     */
    public void loadRecordsData(final boolean isRefresh){
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://shop.example/index.php?controller=myaccountapp&action=online_details_recharge")
                .addParams("user_id",userId)
                .addParams("page",""+PAGE_NO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                        dismissProgressDialog();
                        // Only load-more raised the page, so only load-more rolls it back.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        // The response can arrive after onDestroyView has unbound the views.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MyRechargeRecordList callBackResult =
                                GsonUtil.parseJsonToBean(response, MyRechargeRecordList.class);

                        if (callBackResult != null){
                            //根据 code 判断是否请求成功（200 或 500）
                            if(200 == callBackResult.getCode() ||  500 == callBackResult.getCode()){
                                if(isRefresh){
                                    recordLists.clear();
                                }

                                // An empty page shows the server message and keeps the rows
                                // already loaded, except after a refresh, where the list is left
                                // empty.
                                if(callBackResult.getData()!=null && callBackResult.getData().size()>0){
                                    recordLists.addAll(callBackResult.getData());
                                }else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }

                                //刷新列表
                                rechargeRecordAdapter.refreshDate(recordLists);
                            }else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        }else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        //刷新完成
                        if (refresh != null) {
                            // This ends either kind of refresh, so the layout can take the next
                            // pull or load-more.
                            refresh.completeRefresh();
                        }
                    }
                });
    }
}

/*
 * Lists the current user's received coupons for one status value, with pull-to-refresh and
 * load-more paging. onActivityCreated issues the first request with the status set through
 * setStatus. Each request posts the user id from shared preferences, the status and the page
 * number. Codes 200 or 500 replace or extend couponLists, which is then handed to the adapter. The
 * adapter calls back deliverGood, which opens a centered popup; confirming posts a
 * DeliverGoodsEvent and finishes the hosting activity 100 ms later.
 */
package com.dalvotec.dalvotec.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.ReceiveCouponAdapter;
import com.dalvotec.dalvotec.bean.MyReceivedTicketBean;
import com.dalvotec.dalvotec.event.DeliverGoodsEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ReceiveCouponFragment extends BaseFragment implements ReceiveCouponAdapter.CallbackDate {

    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    @BindView(R.id.rv_receive)
    RecyclerView rvReceive;
    Unbinder unbinder;
    private ReceiveCouponAdapter receiveCouponAdapter;
    /**
     * Never assigned in this file, so the adapter starts with null and first receives rows through
     * refreshDate.
     */
    private List<MyReceivedTicketBean.DataBean> dataBeanList;
    /**
     * Accumulated across pages; cleared only when a refresh reply arrives.
     */
    private List<MyReceivedTicketBean.DataBean> couponLists = new ArrayList<>();
    /**
     * Sent unchanged as the status parameter; "" until setStatus changes it.
     */
    private String status = "";
    /**
     * Page sent with each request. Refresh resets it to 1 and load-more increments it. A failed
     * load-more rolls it back by one.
     */
    private int PAGE_NO = 1;
    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_receive_coupon, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        rvReceive.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Passes this fragment as the CallbackDate, so the adapter reaches deliverGood through it.
        receiveCouponAdapter = new ReceiveCouponAdapter(getActivity(), dataBeanList, this);
        rvReceive.setAdapter(receiveCouponAdapter);

        // Page 1 with replace, using whatever status was set before the fragment's activity was
        // created.
        loadAllTicket(status, PAGE_NO, true);


        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                PAGE_NO = 1;
                loadAllTicket(status, PAGE_NO, true);
            }

            @Override
            public void onLoadMore() {
                PAGE_NO++;
                loadAllTicket(status, PAGE_NO, false);
            }
        });

    }

    /**
     * Assigns PAGE_NO from the argument, so an outside call with page 1 also resets the paging
     * that load-more continues from.
     */
    public void loadAllTicket(final String status, int page, final boolean isRefresh) {

        showProgressDialog();
        PAGE_NO = page;

        // Read again on every request; "" is sent if no user id is stored.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=search_ticket")
                .addParams("user_id", userId)
                .addParams("status", status)
                .addParams("page", "" + PAGE_NO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // Undoes the increment from onLoadMore, so the next load-more retries the
                        // same page.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }

                        // getString needs an attached fragment, so logging and the toast are
                        // skipped once it is detached.
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtil.e("数据啊123456",response);

                        dismissProgressDialog();

                        MyReceivedTicketBean callBackResult = GsonUtil.parseJsonToBean(response, MyReceivedTicketBean.class);
                        LogUtil.d(response);
                        LogUtil.d("选中的加载类型========" + status);
                        if (callBackResult != null) {
                            // 500 is handled like 200, so either code clears the list on refresh
                            // and refreshes the adapter.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                if (isRefresh) {
                                    couponLists.clear();
                                }
                                // An empty or missing page shows the server message but still
                                // refreshes the adapter. An empty refresh therefore clears the
                                // list on screen.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    couponLists.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }

                                // Passes the same list instance each time.
                                receiveCouponAdapter.refreshDate(couponLists);

                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }

                        } else {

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
        unbinder.unbind();
    }

    /**
     * Only stores the value; the list is not reloaded until the next refresh or load.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void loadData(String path, boolean isRefresh, boolean isTurn) {


    }

    @Override
    public void deliverGood() {
        showDeliveryTipsWindow();

    }


    /**
     * Dims the activity window to 0.5 while the popup is shown. onDismiss restores it to 1.0, and
     * both buttons reach that path because each calls dismiss.
     */
    private void showDeliveryTipsWindow() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_copy_tips_window, null);
        //创建PopopWindow实例
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);


        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvdeliver = (TextView) view.findViewById(R.id.tv_deliver);

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        // Shown centered over the activity's decor view.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });

        tvdeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

                // Posted before the activity is finished, so the delivery result goes out first.
                EventBus.getDefault().post(new DeliverGoodsEvent(true));

                // finish runs 100 ms after the event on the main thread.
                UIUtil.getMainThreadHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        getActivity().finish();

                    }
                }, 100);

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                BackgroudUtil.setBackground(getActivity(), 1.0f);

            }
        });

    }
}

/*
 * Shows the user's orders awaiting shipment as a paged list and lets the user ask for one order to
 * be shipped. loadAllOrders posts the stored user id and PAGE_NO. It appends each returned page to
 * deliveryLists, clearing it first on a refresh, and hands the whole list to the adapter. PAGE_NO
 * is shared by the first-visible hook, the refresh and load-more listeners and the EventBus
 * handler; all of them except load-more reset it to 1. The adapter calls back into remindOrder,
 * which posts a reminder for one order and, on success, updates that row and opens a popup over a
 * dimmed screen.
 */
package com.dalvotec.dalvotec.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.adapter.DeliveryAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.event.RefreshDeliveryOrderEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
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

/*
 * 待发货
 * */
public class DeliveryFragment extends BaseFragment implements DeliveryAdapter.CallbackDate {


    @BindView(R.id.tv_home)
    TextView tvHome;
    /**
     * Released in onDestroyView. After that the bound views are null, which the response callbacks
     * detect by checking refresh.
     */
    Unbinder unbinder;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rv_delivery)
    RecyclerView rvDelivery;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * One-based server page number. Every full reload sets it back to 1 before requesting, and
     * only load-more raises it.
     */
    private int PAGE_NO = 1;
    /**
     * Only passed to the adapter's constructor. The rows shown after a load come from
     * deliveryLists through refreshDate.
     */
    private List<MineAllOrdersBeans.DataBean> dataBeanList;
    /**
     * Holds every page loaded since the last refresh and is handed whole to the adapter after each
     * successful response, so the adapter always sees the full list.
     */
    private List<MineAllOrdersBeans.DataBean> deliveryLists = new ArrayList<>();
    private DeliveryAdapter deliveryAdapter;
    private String userId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.fragment_delevery, null);
        unbinder = ButterKnife.bind(this, inflate);
        mActivity = getActivity();
        // Registered once, when the first view is created, and unregistered in onDestroy. onEvent
        // receives RefreshDeliveryOrderEvent only while this registration holds.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initHome();
        return inflate;
    }

    private void initHome() {
        // Opens MainActivity with the extra "main" set to 1.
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
        // The adapter and the refresh listener are created here, after onCreateView has bound the
        // views. Load responses call deliveryAdapter, so it has to exist before any load
        // completes.
        rvDelivery.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        deliveryAdapter = new DeliveryAdapter(getActivity(), dataBeanList, this);
        rvDelivery.setAdapter(deliveryAdapter);
        setRefresh();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first display always starts from page 1 with a load that clears the list.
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
                // The page is advanced before the request goes out; a load-more that fails or
                // returns no rows steps it back.
                PAGE_NO++;
                loadAllOrders(false);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound fields here, so a response that arrives later finds refresh
        // null and returns early.
        unbinder.unbind();
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }


    /***
     * 加载待发货数据
     */

    public void loadAllOrders(final boolean isRfresh) {
        // Posts user_id, read from shared preferences, and the current PAGE_NO. isRfresh true
        // replaces the list; false appends to it. Example: after two load-mores PAGE_NO is 3. If
        // that third request fails, PAGE_NO drops back to 2, so the next load-more asks for page 3
        // again.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myorderapp&action=order_deliver").addParams("user_id", userId).addParams("page", PAGE_NO + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getString needs an attached fragment, so the log call is skipped once the
                // fragment is detached.
                if (isAdded())
                    LogUtil.d(getString(R.string.app_request_failure));
                dismissProgressDialog();
                if (!isRfresh) {
                    PAGE_NO--;
                }
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // A null refresh means the views were unbound, so the response is dropped without
                // touching the list or PAGE_NO.
                if (refresh == null) {
                    return;
                }
                MineAllOrdersBeans callBackResult = GsonUtil.parseJsonToBean(response, MineAllOrdersBeans.class);
                LogUtil.d(response);
                if (null != callBackResult) {
                    // A 500 code is handled like 200; its rows, if any, are added, and an empty
                    // data list falls into the no-rows branch.
                    if (callBackResult.getCode() == 200 || 500 == callBackResult.getCode()) {
                        if (isRfresh)
                            deliveryLists.clear();
                        // With no rows, the default view shows if no rows remain. After a refresh
                        // the adapter then gets the emptied list.
                        if (null != callBackResult.getData() && callBackResult.getData().size() > 0) {
                            refresh.setVisibility(View.VISIBLE);
                            llDefault.setVisibility(View.GONE);
                            deliveryLists.addAll(callBackResult.getData());
                        } else {
                            // The server message is shown for any response without rows, including
                            // the end of a load-more sequence.
                            ToastUtil.showToast(callBackResult.getMassage());
                            if (!isRfresh) {
                                PAGE_NO--;
                            }
                            if (deliveryLists.isEmpty()) {
                                refresh.setVisibility(View.GONE);
                                llDefault.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs after both branches, so the adapter receives the current list even
                        // when it is empty.
                        deliveryAdapter.refreshDate(deliveryLists);
                    } else {
                        // For any other code the list keeps its rows, and only a load-more's page
                        // step is undone.
                        if (!isRfresh) {
                            PAGE_NO--;
                        }
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                } else {
                    // For an unparsable body PAGE_NO is left as it is, so a load-more that ends
                    // here keeps its advanced page.
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                // Stops the pull or load-more spinner on every response, parsed or not. The error
                // callback stops it too.
                refresh.completeRefresh();
            }

        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDeliveryOrderEvent event) {
        // Removes the event in case it was posted as sticky, so a later registration does not
        // receive it again. Only isrefresh true triggers a reload from page 1.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            PAGE_NO = 1;
            loadAllOrders(true);
        }
    }

    /***
     * 提醒发货
     */

    public void remindOrders(MineAllOrdersBeans.DataBean dataBean, final int position) {


        // Posts user_id and the order's id without a progress dialog. position is captured for the
        // callback so that only that adapter row is updated.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myorderapp&action=order_remind").addParams("user_id", userId).addParams("order_id", dataBean.getId()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) {
                    LogUtil.d(getString(R.string.app_request_failure));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                LogUtil.d(response);
                if (null != callBackResult) {
                    if (200 == callBackResult.getCode()) {
                        // On code 200 the adapter is updated through its position overload, and
                        // then the confirmation popup opens.
                        deliveryAdapter.refreshDate(position);
                        showDeliveryTipsWindow("您好!提醒发货已经通知商家,请您耐心等待");
                    } else {
                        ToastUtil.showToast("提醒发货失败");
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }


    @Override
    public void remindOrder(MineAllOrdersBeans.DataBean dataBean, int position) {
        remindOrders(dataBean, position);

    }

    /**
     * Shows a centred popup with the given text and dims the activity to 0.5 alpha. The dismiss
     * listener restores 1.0 however the popup is closed.
     */
    private void showDeliveryTipsWindow(String content) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_delivery_tips_window, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(inflate);

        TextView tvComplete = inflate.findViewById(R.id.tv_complete);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText(content);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // After the popup closes, every row of the adapter is redrawn.
                deliveryAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Because of the isRegistered check there, a
        // recreated view does not register the fragment a second time.
        EventBus.getDefault().unregister(this);

    }

}

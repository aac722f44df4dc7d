/*
 * Shows the signed-in user's orders that await payment in a pull-to-refresh list, and lets the
 * user pay for or cancel them. loadAllOrders fetches rows page by page, collects them in payLists
 * and hands the whole list to PayAdapter, which reports row actions back through submitDate and
 * cancelOrder. Cancelling posts to the server, then reloads page one and broadcasts
 * RefreshAllOrderEvent; a RefreshPayOrderEvent posted elsewhere triggers the same reload. PAGE_NO
 * is shared by the refresh listener, the request and its callbacks, and each request reads the
 * user id from shared preferences again.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.dalvotec.dalvotec.activity.ConfirmationOrderActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.PaySuccessActivity;
import com.dalvotec.dalvotec.adapter.PayAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.bean.PaySuccessDateBean;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.bean.alipay.AliPayResult;
import com.dalvotec.dalvotec.event.RefreshAllOrderEvent;
import com.dalvotec.dalvotec.event.RefreshPayOrderEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.PayUtils;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待支付界面
 */

public class PayFragment extends BaseFragment implements PayAdapter.CallbackDate{
    /**
     * One-based page number sent as the page parameter; the refresh paths reset it to 1, load-more
     * advances it, and a failed load-more steps it back.
     */
    private int PAGE_NO = 1;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    Unbinder unbinder;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    private List<MineAllOrdersBeans.DataBean> dataBeanList;


    private PayAdapter payAdapter;
    /**
     * Rows from every page loaded since the last refresh, in arrival order; the adapter is always
     * given this whole list, never only the newest page.
     */
    private List<MineAllOrdersBeans.DataBean>payLists=new ArrayList<>();
    private String userId;
    /**
     * Pay type of the order most recently passed to orderRechargePost; its reply callback reads
     * this field to decide how to decode the response.
     */
    private String payType;


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_pay, null);
        unbinder = ButterKnife.bind(this, view);
        // The check prevents a duplicate registration when the view is rebuilt while the fragment
        // lives on; unregistering happens only in onDestroy, so events can still arrive after the
        // view is gone.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mActivity = getActivity();
        initHome();
        return view;
    }

    /**
     * Makes the placeholder's home link open MainActivity with the extra "main" set to 1.
     */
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
        // The adapter exists before any page has loaded; rows reach it later through refreshDate
        // in loadAllOrders.
        payAdapter = new PayAdapter(getActivity(), dataBeanList, this);
        rvPay.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rvPay.setAdapter(payAdapter);

        setRefresh();
    }

    @Override
    protected void onFragmentFirstVisible() {
        PAGE_NO = 1;
        loadAllOrders(true);
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    private void setRefresh() {
        // Pull-down reloads from page one and replaces the list; pull-up requests the next page
        // and appends to it. For example, with pages 1 and 2 shown, load-more sets PAGE_NO to 3;
        // if that request fails, the callbacks set it back to 2, so the next pull asks for page 3
        // again.
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                loadAllOrders(true);
            }
            @Override
            public void onLoadMore() {
                PAGE_NO = PAGE_NO + 1;
                loadAllOrders(false);

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the list callbacks that arrive after this point find them
        // null and leave them alone.
        unbinder.unbind();
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bean", (Serializable) dataBeanList);
    }


    /**
     * 网络请求
     */

    public void loadAllOrders(final boolean isRfresh){
        // With isRfresh true the reply's rows replace payLists; with false they are appended, and
        // any failed reply undoes the page increment made by onLoadMore.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?controller=myorderapp&action=order_payment")
                .addParams("user_id",userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        if (!isRfresh) {
                            PAGE_NO--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // A reply that lands after onDestroyView finds the views unbound and is
                        // dropped without touching the list or the page number.
                        if (refresh == null) {
                            return;
                        }
                        MineAllOrdersBeans callBackResult = GsonUtil.parseJsonToBean(response, MineAllOrdersBeans.class);
                        if (callBackResult != null) {
                            // Codes 200 and 500 are both handled as a result page; any other
                            // parsed code counts as a failed page.
                            if (200 == (callBackResult.getCode()) || 500 == (callBackResult.getCode())) {
                                if (isRfresh) {
                                    payLists.clear();
                                }
                                // The list is swapped in for the placeholder when rows arrive; an
                                // empty or null page shows the message and, if no rows remain, the
                                // placeholder.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    refresh.setVisibility(View.VISIBLE);
                                    llDefault.setVisibility(View.GONE);
                                    payLists.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                    if (payLists.isEmpty()) {
                                        refresh.setVisibility(View.GONE);
                                        llDefault.setVisibility(View.VISIBLE);
                                    }
                                }
                                payAdapter.refreshDate(payLists);
                            }
                            else {
                                if (!isRfresh) {
                                    PAGE_NO--;
                                }
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                            // A parsed reply reaches this call, and the error callback makes the
                            // same call; an unparseable body skips it.
                            refresh.completeRefresh();
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    /**
     * 支付弹出框
     */
    private void showPayWindow(final MineAllOrdersBeans.DataBean dataBean) {
        // Fills a bottom popup with the order's number, payable amount, stock-up days and delivery
        // note, labels its pay method, and starts payment through orderRechargePost on confirm.
        final PopupWindow popWindow = new PopupWindow(getActivity());
        View view = View.inflate(getActivity(), R.layout.layout_pay_window, null);
        popWindow.setContentView(view);


        TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvDeliver = (TextView) view.findViewById(R.id.tv_deliver);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvBalance = (TextView) view.findViewById(R.id.tv_balance);


        tvNumber.setText(dataBean.getOrder_no());
        tvAmount.setText(dataBean.getPayable_amount());
        tvTime.setText(dataBean.getStockup_time()+"天");
        tvDeliver.setText("此订单由示例商城委托第三方示例物流免费配送");

        String pay_type = dataBean.getPay_type();
        // Pay type codes map to the labels for balance ("1"), WeChat ("19") and Alipay ("20"); any
        // other code leaves the label as the layout defines it.
        switch (pay_type) {
            case "1":
                tvBalance.setText("余额");
                break;
            case "19":
                tvBalance.setText("微信");
                break;
            case "20":
                tvBalance.setText("支付宝");
                break;
        }


        // The popup spans the full screen width and is anchored to the bottom of the decor view,
        // lifted by the height from getBottomStatusHeight less 10 pixels.
        int height = WindowHeightUtils.getBottomStatusHeight(getActivity());
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
        // The window behind is dimmed to half alpha here; the dismiss listener restores full
        // alpha, so the close icon, the confirm button and any other dismissal all undo the
        // dimming.
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, height -10);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRechargePost(dataBean);
                // Written as soon as the payment request is queued, before its reply arrives.
                SharePrefsHelper.putString("CURRENT_RECHARGE_TYPE", "3");
                popWindow.dismiss();
            }
        });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }

    /**
     * Asks the server to start payment for one order, sending the user id, order id, order number
     * and pay type. The shape of the reply depends on the pay type: balance ("1") replies carry
     * the finished payment, Alipay ("20") replies carry data for PayUtils.alipay, and every other
     * type is decoded as WeChat order info for PayUtils.wechatPay.
     */
    public void orderRechargePost(final MineAllOrdersBeans.DataBean dataBean) {
        userId = SharePrefsHelper.getString("UserId", "");
        payType = dataBean.getPay_type();
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?controller=paymentapp&action=OrderPay")
                .addParams("user_id",userId)
                .addParams("oid", dataBean.getId())
                .addParams("order_no", dataBean.getOrder_no())
                .addParams("pay_type", dataBean.getPay_type())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The branch follows the payType field, so it matches the order most
                        // recently passed to this method.
                        if (payType.equals("1")){
                            PaySuccessDateBean paySuccessBean = GsonUtil.parseJsonToBean(response, PaySuccessDateBean.class);
                            if (paySuccessBean != null) {
                                // A successful balance payment opens PaySuccessActivity with the
                                // decoded bean and finishes the host activity, so going back does
                                // not return to this list.
                                if (paySuccessBean.getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", paySuccessBean);
                                    UIUtil.openActivity(getActivity(), PaySuccessActivity.class, bundle);
                                    getActivity().finish();
                                } else {
                                    ToastUtil.showToast(paySuccessBean.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }

                        }else if (payType.equals("20")){
                            AliPayResult aliPayResult = GsonUtil.parseJsonToBean(response, AliPayResult.class);
                            if (aliPayResult != null) {
                                if (aliPayResult.getCode() == 200) {
                                    PayUtils.getInstance(getActivity()).alipay(getActivity(), aliPayResult.getData());
                                } else {
                                    ToastUtil.showToast(aliPayResult.getMassage());
                                }
                            }else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }

                        } else {
                            WxInfo callBackResult = GsonUtil.parseJsonToBean(response, WxInfo.class);
                            if (callBackResult != null) {
                                if (callBackResult.getCode() == 200) {
                                    PayUtils.getInstance(getActivity()).wechatPay(callBackResult);
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                            }else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPayOrderEvent event) {
        // Removing the event stops a sticky copy from reaching a later subscriber again; only
        // events with isrefresh set reload page one.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh){
            PAGE_NO = 1;
            loadAllOrders(true);
        }
    }

    @Override
    public void submitDate(MineAllOrdersBeans.DataBean dataBean) {
        // Paying from a row opens ConfirmationOrderActivity with the row under "dateBean" and type
        // "5", then finishes the host activity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean",dataBean);
        bundle.putString("type","5");
        UIUtil.openActivity(getActivity(), ConfirmationOrderActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void cancelOrder(MineAllOrdersBeans.DataBean dataBean) {
        orderCancel(dataBean);
    }

    /**
     * 取消订单
     * @param dataBean
     */
    public void orderCancel(final MineAllOrdersBeans.DataBean dataBean){
        showProgressDialogNew();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://shop.example/index.php?controller=myorderapp&action=qxorderstatus")
                .addParams("user_id", userId)
                .addParams("id",dataBean.getId())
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
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (callBackResult != null) {
                            // On code 200 the pay list reloads from page one, and
                            // RefreshAllOrderEvent tells other subscribers to refresh as well;
                            // other codes only show the server's message.
                            if (200==callBackResult.getCode()){
                                ToastUtil.showToast(callBackResult.getMassage());

                                PAGE_NO = 1;
                                loadAllOrders(true);
                                EventBus.getDefault().post(new RefreshAllOrderEvent(true));
                            }
                            else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; it runs once per fragment rather than once
        // per view.
        EventBus.getDefault().unregister(this);
    }
}

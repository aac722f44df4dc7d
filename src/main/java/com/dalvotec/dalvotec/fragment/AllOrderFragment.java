/*
 * Shows the signed-in user's orders as a paged list and carries out the order actions that the
 * adapter reports back through its callbacks. Paging state is shared by PAGE_NO and orderLists.
 * First visibility, pull-to-refresh and a RefreshAllOrderEvent reset to page 1 and replace the
 * list, while load-more advances the page and appends. Adapter callbacks open a confirmation popup
 * for delete or cancel, post a shipping reminder, or hand an order to the confirmation screen. A
 * successful delete or cancel reloads page 1 and posts events so the other order lists reload too.
 * EventBus registration starts in onCreateView and ends in onDestroy.
 */
package com.dalvotec.dalvotec.fragment;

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
import com.dalvotec.dalvotec.activity.ConfirmationOrderActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.adapter.AllOrderAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.event.RefreshAllOrderEvent;
import com.dalvotec.dalvotec.event.RefreshCompleteOrderEvent;
import com.dalvotec.dalvotec.event.RefreshObligationEvent;
import com.dalvotec.dalvotec.event.RefreshPayOrderEvent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment implements AllOrderAdapter.CallBackDate {


    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. Unbinding nulls the
     * bound views, which is why the network callbacks test refresh for null before touching any
     * view.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.tv_home)
    TextView tvHome;
    private AllOrderAdapter allOrderAdapter;
    /**
     * 1-based page number sent as the "page" parameter. Refresh paths set it to 1, and load-more
     * raises it before the request. A failed load-more lowers it again: for example, 3 becomes 4
     * on load-more and returns to 3 on error, so the next load-more asks for page 4 again.
     */
    private int PAGE_NO = 1;
    /**
     * Holds the orders of every page loaded so far. It is cleared when a refresh response
     * brings a page, empty or not.
     */
    private List<MineAllOrdersBeans.DataBean> orderLists = new ArrayList<>();
    private String userId;
    private List<MineAllOrdersBeans.DataBean> dataBeanList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment container does not receive the view here; the
        // caller of onCreateView attaches it.
        View view = View.inflate(getActivity(), R.layout.fragment_all_order, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // The instance stays registered until onDestroy, but onCreateView can run again when the
        // view is recreated. The check stops EventBus from rejecting a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // Built here, after onCreateView has bound rvOrder and refresh, because both are needed
        // before the refresh listener is attached below.
        allOrderAdapter = new AllOrderAdapter(getActivity(), dataBeanList, this);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvOrder.setAdapter(allOrderAdapter);

        setRefreshListener();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The first load waits for this hook instead of running when the view is created, and it
        // always starts from page 1.
        PAGE_NO = 1;
        loadAllOrders(true);

    }

    @Override
    public void loadData(String url, boolean refresh, boolean isTurn) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAllOrderEvent event) {

        // Removing the event keeps a sticky copy from being delivered again when a subscriber
        // registers later. isrefresh false leaves the list untouched.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            PAGE_NO = 1;
            loadAllOrders(true);
        }
    }

    private void setRefreshListener() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO=1;
                loadAllOrders(true);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so loadAllOrders sends the next page. The error
                // callback undoes this only for load-more calls.
                PAGE_NO ++;
                loadAllOrders(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * pid and msg go into the argument bundle, which the framework keeps when the fragment is
     * recreated. llContainer is not stored.
     */
    public static final AllOrderFragment newInstance(int pid, String msg, LinearLayout llContainer) {
        AllOrderFragment f = new AllOrderFragment();
        Bundle b = new Bundle();
        b.putInt("pid", pid);
        b.putString("msg", msg);
        f.setArguments(b);
        return f;
    }

    /**
     * Posts the stored user id (an empty string when none is saved) and PAGE_NO. With isRefresh
     * true, the returned page replaces orderLists; with false, it is appended. For example, page 1
     * with 10 orders followed by page 2 with 10 leaves 20 in the list. Both callbacks dismiss the
     * progress dialog shown here.
     */
    public void loadAllOrders(boolean isRefresh) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=order")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // The rollback happens before the null check below, so the page number
                        // stays correct even when the view is already gone.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        // A null refresh means onDestroyView has unbound the views, so nothing
                        // here may touch them.
                        if (refresh == null) {
                            return;
                        }
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        if (refresh == null) {
                            return;
                        }
                        MineAllOrdersBeans callBackResult = GsonUtil.parseJsonToBean(response, MineAllOrdersBeans.class);
                        if (callBackResult != null) {
                            // Codes 200 and 500 are both handled as list replies. Any other code
                            // only shows the server message and keeps the current list.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                // An empty or missing page shows the server message. On load-more
                                // it leaves the list as it is, which is how the end of the list
                                // shows; on refresh it clears the list and shows the empty-state view.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {

                                    if (isRefresh) {
                                        // The list is cleared only once a non-empty page has
                                        // arrived, so a refresh that fails keeps the orders
                                        // already shown.
                                        orderLists.clear();
                                    }

                                    if (callBackResult.getData() != null && callBackResult.getData().size() > 0){
                                        refresh.setVisibility(View.VISIBLE);
                                        llDefault.setVisibility(View.GONE);
                                        orderLists.addAll(callBackResult.getData());
                                    }else {
                                        ToastUtil.showToast(callBackResult.getMassage());
                                    }
                                    // The adapter receives the same orderLists reference on every
                                    // call, holding all pages loaded so far.
                                    allOrderAdapter.refreshDate(orderLists);

                                } else {
                                    if (isRefresh) {
                                        orderLists.clear();
                                        allOrderAdapter.refreshDate(orderLists);
                                        refresh.setVisibility(View.GONE);
                                        llDefault.setVisibility(View.VISIBLE);
                                    }
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                            // Stops both the pull and the load-more indicator.
                            refresh.completeRefresh();
                        } else {
                            // Reached when the body cannot be parsed into MineAllOrdersBeans. The
                            // indicator is still stopped so the layout does not stay in a loading
                            // state.
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                            refresh.completeRefresh();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Until this runs, events can arrive while
        // the view is destroyed, and the null check on refresh covers that case.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitDate(MineAllOrdersBeans.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateBean", dataBean);
        bundle.putString("type", "4");
        UIUtil.openActivity(getActivity(), ConfirmationOrderActivity.class, bundle);
        getActivity().finish();
    }


    @Override
    public void cancelOrder(MineAllOrdersBeans.DataBean callbackDataBean, int type) {
        // Dialog type 1 means delete on confirm. The adapter's type only selects which text the
        // dialog shows.
        showCancleWindow(callbackDataBean, 1,type);
    }

    @Override
    public void pendingPayment(MineAllOrdersBeans.DataBean dataBean) {
        // Dialog type 2 means cancel on confirm, whatever textType is given.
        showCancleWindow(dataBean, 2,2);
    }

    @Override
    public void remindOrder(MineAllOrdersBeans.DataBean dataBean, int position) {
        // The position is kept so that, after a successful reminder, only that row of the adapter
        // is updated.
        remindOrders(dataBean, position);
    }

    /**
     * type picks the confirm action and textType picks the text within type 1. Any other pair keeps
     * the layout's own text, and confirm then only closes the window.
     */
    private void showCancleWindow(MineAllOrdersBeans.DataBean callbackDataBean, int type, int textType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_cancle_window_old, null);
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Type 2 uses the cancel text whatever textType is. Within type 1, textType 1 and 2 choose
        // between two texts, but both lead to deleteOrders on confirm.
        if (type == 1 && textType ==1) {
            tvContent.setText("您确定删除该订单吗？删除之后不能恢复。");
        }else if (type ==2) {
            tvContent.setText("您确定取消该订单吗？取消之后不能恢复。");
        }else if (type == 1 && textType == 2){
            tvContent.setText(getString(R.string.confirm_noEvaluate_order));
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half alpha while the popup is open. The dismiss listener below
        // restores it.
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores the background before
                // the request starts.
                popupWindow.dismiss();
                if (type == 1 && (textType ==1 || textType ==2)){
                    deleteOrders(callbackDataBean);
                }else if (type ==2) {
                    pendingPayOrders(callbackDataBean);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Confirm, the close icon and any other dismissal all pass through here, so the dimming is
        // always undone, whichever way the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });

    }


    /**
     * Shows no progress dialog. On code 200, the adapter updates only the row at position, then
     * the tips popup confirms that the reminder was sent. Other codes show the server message.
     */
    public void remindOrders(MineAllOrdersBeans.DataBean dataBean, int position) {
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=order_remind")
                .addParams("user_id", userId)
                .addParams("order_id", dataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode()) {

                                allOrderAdapter.refreshDate(position);

                                showDeliveryTipsWindow("您好!提醒发货已经通知商家,请您耐心等待");
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }


                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    /**
     * 发货提示
     */
    private void showDeliveryTipsWindow(String content) {
        // Shared by the reminder flow and by delete success, each passing its own message. It dims
        // and restores the background the same way as showCancleWindow.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_delivery_tips_window, null);
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        TextView tvComplete = view.findViewById(R.id.tv_complete);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                // Redraws every row after the popup closes, so list changes made while it was open
                // show up.
                allOrderAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }


    /**
     * The order id is sent as "oid". On code 200, this list reloads from page 1, and the completed
     * and obligation lists are told to reload through EventBus before the success popup appears.
     */
    public void deleteOrders(MineAllOrdersBeans.DataBean callbackDataBean) {
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=order_delete")
                .addParams("user_id", userId)
                .addParams("oid", callbackDataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode()) {

                                // Reset before the reload so the refreshed list starts at the
                                // first page, and load-more continues from page 2.
                                PAGE_NO = 1;
                                loadAllOrders(true);
                                EventBus.getDefault().post(new RefreshCompleteOrderEvent(true));
                                EventBus.getDefault().post(new RefreshObligationEvent(true));

                                showDeliveryTipsWindow("订单删除成功");
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }


    /**
     * The order id is sent as "id". On success, this list reloads from page 1, and the paid and
     * obligation lists are told to reload. A network error is only logged, so the user sees the
     * dialog close with no message.
     */
    public void pendingPayOrders(MineAllOrdersBeans.DataBean callbackDataBean) {
        showProgressDialogNew();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=qxorderstatus")
                .addParams("user_id", userId)
                .addParams("id", callbackDataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        LogUtil.d(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);

                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode()) {

                                ToastUtil.showToast(callBackResult.getMassage());

                                PAGE_NO = 1;
                                loadAllOrders(true);
                                EventBus.getDefault().post(new RefreshPayOrderEvent(true));
                                EventBus.getDefault().post(new RefreshObligationEvent(true));
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.get_date_error));
                        }
                    }
                });

    }
}

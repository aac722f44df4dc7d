/*
 * Lists the user's completed orders page by page and lets the user delete one after confirming in
 * a popup. Loads start from onFragmentFirstVisible, from a RefreshCompleteOrderEvent on the
 * EventBus, or from pull-to-refresh and load-more. All of these go through loadAllOrders, which
 * reads PAGE_NO and fills dataBeanList, the list that the adapter shares. The adapter calls back
 * through CallBackDate.cancelOrder, which opens a confirm popup. Its confirm button calls
 * deleteOrders, and a successful delete reloads page 1 and shows a tip popup. The EventBus
 * registration in onCreateView is paired with the unregister in onDestroyView.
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
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.adapter.CompleteOrderAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.event.RefreshCompleteOrderEvent;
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

public class CompleteOrderFragment extends BaseFragment implements CompleteOrderAdapter.CallBackDate {
    /**
     * The binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Placeholder block shown when the list has no rows at all.
     */
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.image_default)
    ImageView imageDefault;

    private CompleteOrderAdapter adapter;
    private List<MineAllOrdersBeans.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Current 1-based page. Callers set it before calling loadAllOrders, which reads it rather
     * than taking a page argument.
     */
    private int PAGE_NO = 1;
    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_complete_order, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        mActivity = getActivity();
        // Must run after ButterKnife.bind, because it uses the bound tvHome.
        initHome();
        return view;
    }

    private void initHome() {
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // Sends the extra "main" with value 1 for MainActivity to read.
                intent.putExtra("main", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Passes this fragment as the adapter's CallBackDate, so row actions come back to
        // cancelOrder.
        adapter = new CompleteOrderAdapter(getActivity(), dataBeanList, CompleteOrderFragment.this);
        rvRecycler.setAdapter(adapter);
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                loadAllOrders(true);
            }

            @Override
            public void onLoadMore() {
                PAGE_NO++;
                loadAllOrders(false);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        PAGE_NO = 1;
        loadAllOrders(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCompleteOrderEvent event) {
        // Removes the event from EventBus's sticky store, so a copy sent with postSticky is not
        // delivered again after it has been handled.
        EventBus.getDefault().removeStickyEvent(event);
        // An event whose flag is false is consumed without reloading.
        if (event.isrefresh) {
            PAGE_NO = 1;
            loadAllOrders(true);
        }
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {
    }

    /**
     * isRefresh decides whether the list is cleared and whether a failure rolls PAGE_NO back. The
     * page itself comes from the field.
     */
    public void loadAllOrders(boolean isRefresh) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=order_completion")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a load-more advanced PAGE_NO, so only it is undone, e.g. 3 back to
                        // 2.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        if (CompleteOrderFragment.this.isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                        dismissProgressDialog();
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // Returns early once the view is unbound or the fragment is detached, so
                        // the code below can use refresh, llDefault and getString without checks.
                        // The progress dialog is dismissed first so it never stays open.
                        if (refresh == null || !CompleteOrderFragment.this.isAdded()) {
                            return;
                        }
                        MineAllOrdersBeans callBackResult = GsonUtil.parseJsonToBean(response, MineAllOrdersBeans.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            // Codes 200 and 500 both update the list. Other codes roll back a
                            // load-more and show the server message.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                if (isRefresh) {
                                    dataBeanList.clear();
                                }
                                // Rows hide the placeholder. An empty page shows the placeholder
                                // and a toast only when no rows are listed.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    refresh.setVisibility(View.VISIBLE);
                                    llDefault.setVisibility(View.GONE);
                                    dataBeanList.addAll(callBackResult.getData());
                                } else if (dataBeanList.isEmpty()) {
                                    llDefault.setVisibility(View.VISIBLE);
                                    ToastUtil.showToast(getString(R.string.app_data_empty));
                                }
                            } else {
                                if (!isRefresh) {
                                    PAGE_NO--;
                                }
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                            // Runs for every parsed response, including error codes, so the
                            // adapter redraws whatever the list now holds.
                            adapter.refreshDate(dataBeanList);
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // refresh was checked non-null above, so no guard is needed here.
                        refresh.completeRefresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void cancelOrder(MineAllOrdersBeans.DataBean callbackDataBean) {
        showCancleWindow(callbackDataBean);
    }

    /**
     * Shows a centred confirm popup for one order. The 0.5f background call made before showing is
     * paired with the 1f call in the dismiss listener, and that listener runs however the popup is
     * closed.
     */
    private void showCancleWindow(final MineAllOrdersBeans.DataBean callbackDataBean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_cancle_window_old, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first lets the dismiss listener reset the background before the
                // request starts.
                popupWindow.dismiss();
                deleteOrders(callbackDataBean);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1f);
            }
        });

    }

    /**
     * Posts the order id with the stored user id. No progress dialog is shown. Code 200 reloads
     * page 1 and shows a tip; any other code toasts the server message.
     */
    public void deleteOrders(final MineAllOrdersBeans.DataBean callbackDataBean) {
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=order_delete")
                .addParams("user_id", userId)
                .addParams("oid", callbackDataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CompleteOrderFragment.this.isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode()) {
                                // Rebuilds the list from the first page with clearing, so the
                                // deleted order disappears.
                                PAGE_NO = 1;
                                loadAllOrders(true);
                                // Shows a fixed message in the tip popup.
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
     * One-button popup that shows content centred on screen. It uses the same 0.5f/1f background
     * pairing as the confirm popup, with the reset done in the dismiss listener.
     */
    private void showDeliveryTipsWindow(String content) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_delivery_tips_window, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        TextView tvComplete, tvContent;
        tvComplete = view.findViewById(R.id.tv_complete);
        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1f);
            }
        });
    }
}

/*
 * Lists the user's group-buy orders with status "2" page by page in a pull-to-refresh list, and
 * lets the user cancel one through a confirmation popup. onCreateView binds views, registers on
 * EventBus and reads the user id. onActivityCreated then creates the adapter and the refresh
 * listener. Loading starts on first visibility, on a refresh event, on pull-to-refresh, or after a
 * cancel succeeds. Every load goes through loadPayData, which shares page and myList with these
 * triggers. Load-more raises page first, and loadPayData lowers it again on failure.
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
import com.dalvotec.dalvotec.activity.AssembleActivity;
import com.dalvotec.dalvotec.adapter.PayAssembleAdapter;
import com.dalvotec.dalvotec.bean.CallBackBean;
import com.dalvotec.dalvotec.bean.MyAssembleAllBean;
import com.dalvotec.dalvotec.event.RefreshAllOrderEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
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

public class PayAssembleFragment extends BaseFragment implements PayAssembleAdapter.CallbackPay {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    Unbinder unbinder;
    /**
     * Created in onActivityCreated. loadPayData's response handler uses it, so it must exist
     * before any response arrives.
     */
    private PayAssembleAdapter assembleAdapter;
    private MyAssembleAllBean myAssembleAllBean;
    private int page = 1;
    /**
     * Read once in onCreateView and sent with each list request and each cancel request.
     */
    private String userId;
    /**
     * Rows shared with the adapter; refreshDate is given this list after each change.
     */
    private List<MyAssembleAllBean.DataBean> myList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.assemble_all_order, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // The guard stops a second registration when the view is recreated, because EventBus
        // throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 得到登录用户的Id
        userId = SharePrefsHelper.getString("UserId", "");
        initHome();
        return view;
    }

    // 收到刷新事件后重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAllOrderEvent event) {
        // Removing the event keeps a sticky copy from being delivered again when the fragment
        // registers again. Only events with isrefresh set cause a reload from page 1.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            page =1;
            loadPayData(true);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        page =1;
        // The first load starts here, from page 1.
        loadPayData(true);
    }


    private void initHome() {
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AssembleActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page using user_id, status "2" and page. isRefresh decides between replacing
     * and appending, and whether a failure rolls page back.
     */
    private void loadPayData(boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=assembleapp&action=my_regiment_list")
                .addParams("user_id", userId)
                .addParams("status", "2")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        if (!isRefresh) {
                            // Undoes the load-more increment; for example, a failure on page 4
                            // returns page to 3.
                            page--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                        // getString needs an attached fragment, so the toast is skipped when the
                        // failure arrives after detach.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        myAssembleAllBean = GsonUtil.parseJsonToBean(response, MyAssembleAllBean.class);
                        if (myAssembleAllBean != null) {
                            // A refresh with no rows clears myList and shows the empty state. A
                            // load-more with no rows leaves myList and the adapter as they were,
                            // and page keeps the value load-more gave it. The refresh state is
                            // still ended.
                            if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size() > 0) {
                                if (isRefresh) {
                                    myList.clear();
                                }
                                if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size() > 0) {
                                    if (refresh != null) {
                                        // Shows the list and hides the empty state, reversing what
                                        // an earlier empty refresh did.
                                        refresh.setVisibility(View.VISIBLE);
                                    }
                                    if (llDefault != null) {
                                        llDefault.setVisibility(View.GONE);
                                    }
                                    myList.addAll(myAssembleAllBean.getData());
                                } else {
                                    ToastUtil.showToast(myAssembleAllBean.getMassage());
                                }
                                //设置适配器的数据
                                assembleAdapter.refreshDate(myList);
                            } else if (isRefresh) {
                                myList.clear();
                                assembleAdapter.refreshDate(myList);
                                if (refresh != null) {
                                    refresh.setVisibility(View.GONE);
                                }
                                if (llDefault != null) {
                                    llDefault.setVisibility(View.VISIBLE);
                                }
                            }

                            //结束刷新状态
                            if (refresh != null) {
                                refresh.completeRefresh();
                            }
                        }
                    }
                });
    }

    private void setRefreshListener() {
        // Refresh resets page to 1 and replaces the rows; load-more raises page and appends.
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPayData(true);

            }

            @Override
            public void onLoadMore() {
                page += 1;
                loadPayData(false);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built over myList here, after the views are bound and before the first
        // load is triggered.
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        assembleAdapter = new PayAssembleAdapter(getActivity(), myList, this);
        rvOrder.setAdapter(assembleAdapter);
        setRefreshListener();
    }

    /**
     * This fragment loads through loadPayData, and this override does nothing.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void cancelPayAssemble(MyAssembleAllBean.DataBean dataBean, int position) {
        showCancelPayTipsWindow(dataBean, position);
    }

    // 弹出的取消提示框
    private void showCancelPayTipsWindow(final MyAssembleAllBean.DataBean dataBean, final int position) {

        // Builds a centred confirmation popup over the activity's decor view. The close image only
        // dismisses it, and the confirm text dismisses it and sends the cancel request.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_delete_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        tvContent.setText("支付取消后不可恢复，您确定要取消吗?");
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The background is dimmed with 0.5f while the popup shows. The dismiss listener restores
        // 1.0f, so every way of closing the popup resets the dimming.
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // 图片点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 完成点击事件
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request is sent and the adapter refreshed right away. The row itself
                // is removed only when the server answers with code 200.
                popupWindow.dismiss();
                deleteAssemblePayOrder(dataBean,position);
                assembleAdapter.notifyDataSetChanged();
            }
        });

        // 关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }

    /**
     * Asks the server to cancel the order given by getR_id. Nothing changes locally until it
     * answers, and onError leaves the list as it is and shows the request-failure toast.
     */
    private void deleteAssemblePayOrder(MyAssembleAllBean.DataBean dataBean, final int position) {
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=assembleapp&action=assembleCancelOrder")
                .addParams("user_id", userId)
                .addParams("order_id", dataBean.getR_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 数据解析
                        CallBackBean backBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                        // Any other code, or a response that fails to parse, shows a fixed message
                        // and leaves the list unchanged.
                        if (backBean != null && backBean.getCode() == 200) {
                            // Removes the row at the position taken when the popup opened. It then
                            // reloads from page 1.
                            assembleAdapter.refreshDate(position);
                            page = 1;
                            loadPayData(true);
                        }
                        else{
                            ToastUtil.showToast("参数传递有误");
                        }
                    }
                });

    }
}

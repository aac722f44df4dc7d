/*
 * Shows the user's orders awaiting evaluation as a paged list and offers deletion of an order
 * after a confirmation popup. loadAllOrders posts the stored user id and PAGE_NO. It appends the
 * returned rows to evaluateLists, clearing it first on a refresh, and passes the whole list to the
 * adapter. The list reloads from page 1 on first visibility, on every onResume, on pull-to-refresh
 * and on a RefreshObligationEvent with isrefresh set; load-more advances PAGE_NO. The adapter
 * calls deleteDate, which opens the popup; its confirm button calls deleteOrders, which updates
 * the row at that position when the server answers 200.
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
import com.dalvotec.dalvotec.adapter.EvaluateAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.event.RefreshObligationEvent;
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
 * 待评价
 * */
public class EvaluateFragment extends BaseFragment implements EvaluateAdapter.CallbackData {


    @BindView(R.id.tv_home)
    TextView tvHome;
    /**
     * Released in onDestroyView together with the EventBus registration; after that the bound
     * views are null.
     */
    Unbinder unbinder;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Read from shared preferences in loadAllOrders and reused by deleteOrders, which does not
     * read it itself. A delete therefore sends the id from the last list load.
     */
    private String userId;
    private EvaluateAdapter evaluateAdapter;
    private List<MineAllOrdersBeans.DataBean> dataBeanList;
    /**
     * Holds every page loaded since the last refresh and is handed whole to the adapter after each
     * successful response.
     */
    private List<MineAllOrdersBeans.DataBean> evaluateLists = new ArrayList<>();
    /**
     * One-based server page number. Reloads set it to 1, and only load-more raises it.
     */
    private int PAGE_NO = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_evaluate, null);
        unbinder = ButterKnife.bind(this, view);
        // Registers on every view creation; onDestroyView unregisters, so the registration lasts
        // exactly as long as the view.
        EventBus.getDefault().register(this);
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
        rvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        evaluateAdapter = new EvaluateAdapter(getActivity(), dataBeanList, this);
        rvEvaluate.setAdapter(evaluateAdapter);
        setRefresh();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // onResume also reloads page 1, so the first display can send two refresh loads. Each
        // response clears evaluateLists before adding, so the rows are not doubled.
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
                // The page is advanced before the request goes out. A load-more that fails on the
                // network or gets an error code steps it back; an empty one still leaves PAGE_NO
                // one higher.
                PAGE_NO++;
                loadAllOrders(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering together with unbinding keeps events from reaching onEvent while the bound
        // views are null.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground discards the loaded pages and starts again from page 1.
        PAGE_NO = 1;
        loadAllOrders(true);
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /****
     * 加载待评价数据
     */
    public void loadAllOrders(final boolean isRefresh) {
        // Posts user_id, read from shared preferences, and PAGE_NO. isRefresh true replaces the
        // list; false appends. Example: after one load-more PAGE_NO is 2. A network failure or an
        // error code sets it back to 1.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=serviceapp&action=evaluated_list").addParams("user_id", userId).addParams("page", PAGE_NO + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                // Only a load-more has advanced the page, so only a load-more is stepped back; the
                // failure is then shown as a toast.
                if (!isRefresh)
                    PAGE_NO--;
                if (null != refresh)
                    refresh.completeRefresh();
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // A null refresh means the views were unbound, so the late response is dropped.
                if (null == refresh)
                    return;
                MineAllOrdersBeans callBackResult = GsonUtil.parseJsonToBean(response, MineAllOrdersBeans.class);
                LogUtil.e("待评价数据" + response);
                if (null != callBackResult) {
                    // A 500 code is treated like 200. An empty or missing data list shows the
                    // server message, and the empty-state view when no rows remain.
                    if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                        // The clearing happens only after a 200 or 500 code. A refresh that gets
                        // another code or an unparsable body keeps the old rows on screen.
                        if (isRefresh)
                            evaluateLists.clear();
                        if (null != callBackResult.getData() && callBackResult.getData().size() > 0) {
                            refresh.setVisibility(View.VISIBLE);
                            llDefault.setVisibility(View.GONE);
                            evaluateLists.addAll(callBackResult.getData());
                        } else {
                            if (evaluateLists.isEmpty()) {
                                refresh.setVisibility(View.GONE);
                                llDefault.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                        // Runs after both branches, so the adapter always receives the current
                        // list, even when it is empty.
                        evaluateAdapter.refreshDate(evaluateLists);
                    } else {
                        // Any other code leaves the list unchanged, undoes a load-more's page step
                        // and shows the server message.
                        if (!isRefresh)
                            PAGE_NO--;
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                } else {
                    // For an unparsable body PAGE_NO is not stepped back.
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                if (null != refresh)

                    refresh.completeRefresh();
            }
        });
    }


    /****
     * 待评价删除订单
     */
    public void deleteOrders(final String orderId, final int position) {

        // Posts user_id and the order id without a progress dialog. position is captured so that
        // the callback updates only that adapter row.
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myorderapp&action=delOrder").addParams("user_id", userId).addParams("id", orderId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(getString(R.string.app_request_failure));
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                LogUtil.d(response);
                if (null != callBackResult) {
                    if (callBackResult.getCode() == 200) {
                        // On code 200 the adapter is updated through its position overload. Every
                        // parsed response shows the server message.
                        evaluateAdapter.refreshDate(position);
                        ToastUtil.showToast(callBackResult.getMassage());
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
     * type picks the prompt: 1 asks to confirm deleting the order, 2 uses the other confirmation
     * string, and any other value keeps the layout's own text. All three choices lead to the same
     * deleteOrders call.
     */
    private void showDeleteWindow(final String id, final int position, int type) {
        View inflate = View.inflate(getActivity(), R.layout.layout_delete_window, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(inflate);

        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        if (type == 1) {
            tvContent.setText(getString(R.string.confirm_delete_order));
        } else if (type == 2) {
            tvContent.setText(getString(R.string.confirm_noEvaluate_order));
        }
        popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half alpha; the dismiss listener sets it back to 1.0.
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending the delete, so the dismiss listener restores the
                // background without waiting for the response.
                popupWindow.dismiss();
                deleteOrders(id, position);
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
    public void deleteDate(String id, int position, int type) {
        showDeleteWindow(id, position, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshObligationEvent event) {
        // Removes the event in case it was posted as sticky, so a later registration does not
        // receive it again. Only isrefresh true reloads from page 1.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            PAGE_NO = 1;
            loadAllOrders(true);
        }
    }
}

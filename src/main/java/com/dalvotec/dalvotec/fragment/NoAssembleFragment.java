/*
 * Lists the user's orders from the my_regiment_list endpoint, filtered by status "3", in a
 * pull-to-refresh RecyclerView that pages through the shared page counter. onCreateView binds
 * views, registers for RefreshAllOrderEvent and starts the first request. onActivityCreated then
 * builds the adapter over myList; every response callback relies on assembleAdapter existing by
 * the time it runs. Rows are deleted through the adapter's CallbackDelete: a confirmation popup
 * triggers del_regiment, and a successful delete reloads from page 1. A pull-to-refresh, a refresh
 * event and a delete all reset page to 1 and replace myList, while load-more appends to it.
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
import android.view.WindowManager;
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
import com.dalvotec.dalvotec.adapter.NoAssembleAdapter;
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

public class NoAssembleFragment extends BaseFragment implements NoAssembleAdapter.CallbackDelete {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    Unbinder unbinder;
    private MyAssembleAllBean myAssembleAllBean;
    /**
     * One-based page number sent as a string with each request. It is reset to 1 for replacing
     * loads and incremented for load-more.
     */
    private int page = 1;
    /**
     * The same instance is held by the adapter and changed in place, so clear and addAll here are
     * what the adapter shows.
     */
    private List<MyAssembleAllBean.DataBean> myList = new ArrayList<>();
    private NoAssembleAdapter assembleAdapter;
    private String userId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.assemble_all_order, null);
        unbinder = ButterKnife.bind(this, view);
        // Stores the host activity in the base class's mActivity field.
        mActivity = getActivity();
        // The check avoids EventBus's exception on double registration if onCreateView runs again
        // for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read once per view creation; when no id is stored, an empty string is sent with every
        // request.
        userId = SharePrefsHelper.getString("UserId", "");
        // The first load replaces, so any rows kept from an earlier view are cleared.
        loadFareData(true);
        initHome();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAllOrderEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            // The page is reset before loading, so a refresh event always reloads from the first
            // page.
            page = 1;
            loadFareData(true);
        }
    }

    private void loadFareData(boolean isRefresh) {
        // Dismissed in both the error and the response callback.
        showProgressDialog();
        OkHttpUtils.post().url("https://www.shop-app.example/index.php?controller=assembleapp&action=my_regiment_list")
                .addParams("user_id", userId)
                .addParams("status", "3")
                .addParams("page", page + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only load-more rolls page back. For example, a failed load of page 3 returns
                // page to 2, so the next load-more asks for page 3 again.
                if (!isRefresh) {
                    page--;
                }
                // View fields become null after unbind, so a response arriving after onDestroyView
                // must not touch them.
                if (refresh != null)
                    refresh.completeRefresh();
                // getString needs the fragment to be attached to an activity.
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // When parsing gives null, nothing below runs, completeRefresh included.
                myAssembleAllBean = GsonUtil.parseJsonToBean(response, MyAssembleAllBean.class);
                if (null != myAssembleAllBean) {
                    // A missing or empty data list on a refresh clears myList and shows the default
                    // view; on a load-more it leaves them unchanged.
                    if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size() > 0) {
                        // Load-more appends instead. For example, 10 rows plus a page 2 of 10 rows
                        // gives 20.
                        if (isRefresh) {
                            myList.clear();
                        }

                        if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size() > 0) {
                            if (refresh != null)
                                refresh.setVisibility(View.VISIBLE);
                            if (llDefault != null)
                                llDefault.setVisibility(View.GONE);
                            myList.addAll(myAssembleAllBean.getData());
                        } else {
                            ToastUtil.showToast(myAssembleAllBean.getMassage());
                        }
                        // The adapter receives the same myList instance it was built with.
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
                    // Ends the pull or load-more indicator after any parsed response, whether or
                    // not it had data.
                    if (refresh != null)
                        refresh.completeRefresh();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Passing this registers the fragment as the adapter's delete callback.
        assembleAdapter = new NoAssembleAdapter(getActivity(), myList,this);
        rvOrder.setAdapter(assembleAdapter);
        setRefreshListener();
    }

    private void setRefreshListener() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1 and replaces the list.
                page = 1;
                loadFareData(true);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request. It is moved back if that load fails on the
                // network, but not if it returns nothing.
                page++;
                loadFareData(false);
            }
        });
    }

    private void initHome() {
        // tvHome lives in the default view shown when the list is empty, and it opens
        // AssembleActivity.
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AssembleActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(String url, boolean isLoadMore, boolean isPullRefresh) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Called by the adapter with the row's bean and position; nothing is deleted until the popup
     * is confirmed.
     */
    @Override
    public void deleteAssemble(MyAssembleAllBean.DataBean dataBean, int position) {
        showDeleteTipsWindow(dataBean,position);
    }
    private void showDeleteTipsWindow(MyAssembleAllBean.DataBean dataBean, final int position) {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_delete_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // dim the activity while the popup is shown
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        // Shown centred over the activity's decor view.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the request is sent, and notifyDataSetChanged runs at
                // once, before any delete response arrives.
                popupWindow.dismiss();
                deleteAssemblePayOrder(dataBean,position);
                assembleAdapter.notifyDataSetChanged();
            }
        });
        // Every way of closing the popup (close icon, confirm, or an external dismiss) restores
        // full activity opacity here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1f);
            }
        });
    }
    private void deleteAssemblePayOrder( MyAssembleAllBean.DataBean dataBean,int postion) {

        // The row is identified to the server only by its r_id, together with the user id.
        OkHttpUtils.post().url("https://www.shop-app.example/index.php?controller=assembleapp&action=del_regiment")
                .addParams("user_id",userId)
                .addParams("r_id", dataBean.getR_id())
                .build().execute(new StringCallback() {
            // A failed delete request shows the request-failure toast and leaves the row in place.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                CallBackBean backBean = GsonUtil.parseJsonToBean(response,CallBackBean.class);
                // On code 200, the row at postion is removed locally and the list is then reloaded
                // from the server from page 1 with isRefresh true.
                if(backBean != null && backBean.getCode() == 200){
                    assembleAdapter.refreshDate(postion);
                    page = 1;
                    loadFareData(true);
                }else {
                    // Falls back to the request-failure text when the response cannot be parsed.
                    ToastUtil.showToast(backBean != null ? backBean.getMessage() : getString(R.string.app_request_failure));
                }
            }
        });
    }
}

/*
 * Shows the signed-in user's entries with status "4" in a paged, pull-to-refresh list, and lets
 * the list's adapter ask for an entry to be deleted. loadFareData posts the page request, parses
 * it with GsonUtil, and updates myList, which is the same list the adapter was built with, before
 * calling refreshDate. Views and EventBus are set up in onCreateView, the adapter and refresh
 * listener in onActivityCreated, and the first load happens in onFragmentFirstVisible. A
 * RefreshAllOrderEvent or a successful delete reloads the list from page 1. Deleting goes through
 * a confirmation popup and then a POST.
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
import com.dalvotec.dalvotec.adapter.FinishAssembleAdapter;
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

public class FinishAssembleFragment extends BaseFragment implements FinishAssembleAdapter.CallbackDelete{
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;
    @BindView(R.id.image_default)
    ImageView imageDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    /**
     * 1-based page number sent with each request: refresh and delete set it to 1, a load-more
     * raises it first, and a failed load-more lowers it again, e.g. 2 to 3 and back to 2 on error.
     */
    private int page = 1;
    private MyAssembleAllBean myAssembleAllBean;
    /**
     * The same instance is given to the adapter in onActivityCreated; a refresh clears it and a
     * load-more appends to it.
     */
    private List<MyAssembleAllBean.DataBean> myList = new ArrayList<>();
    private FinishAssembleAdapter assembleAdapter;
    private String userId;
    private FinishAssembleAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.assemble_all_order, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Paired with the unregister in onDestroyView, so events are only received while the view
        // exists.
        EventBus.getDefault().register(this);
        userId = SharePrefsHelper.getString("UserId", "");
        initHome();

        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Uses the current page value, which is 1 unless it has been changed since the fragment
        // was created.
        loadFareData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAllOrderEvent event) {
        // Takes the event out of EventBus's sticky store in case it was posted sticky, so it is
        // handled once.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isrefresh) {
            page = 1;
            loadFareData(true);
        }
    }

    /**
     * Posts user_id, status "4" and the current page; isRefresh decides whether results replace
     * myList or are appended to it.
     */
    private void loadFareData(final boolean isRefresh) {
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=my_regiment_list")
                .addParams("user_id", userId).addParams("status", "4").addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a load-more raised page before the request, so only that case is rolled
                // back and a retry asks for the same page.
                if (!isRefresh) {
                    page--;
                }
                // ButterKnife's unbind sets bound views to null, so a late callback must check
                // each view before using it.
                if (refresh != null) {
                    refresh.completeRefresh();
                }
                // getString needs the fragment to be attached, so the toast is skipped once it has
                // been removed.
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                myAssembleAllBean = GsonUtil.parseJsonToBean(response, MyAssembleAllBean.class);
                if (myAssembleAllBean != null) {
                    // An empty or missing page on a refresh clears myList and shows the empty
                    // state; on a load-more it changes neither myList nor the adapter.
                    if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size() > 0) {
                        if (isRefresh) {
                            myList.clear();
                        }
                        if (myAssembleAllBean.getData() != null && myAssembleAllBean.getData().size() > 0) {
                            if (refresh != null) {
                                refresh.setVisibility(View.VISIBLE);
                            }
                            if (llDefault != null) {
                                llDefault.setVisibility(View.GONE);
                            }
                            myList.addAll(myAssembleAllBean.getData());
                        } else {
                            ToastUtil.showToast(myAssembleAllBean.getMassage());
                        }

                        // Hands the updated shared list to the adapter after a page with entries
                        // has been added.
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

                    // Stops the pull or load-more animation once the parsed response has been
                    // applied.
                    if (refresh != null) {
                        refresh.completeRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // loadFareData's response handler and the delete callback both call assembleAdapter, so it
        // has to be set here before any response comes back.
        assembleAdapter = new FinishAssembleAdapter(getActivity(), myList, this);
        rvOrder.setAdapter(assembleAdapter);
        // Must run after binding, because it dereferences refresh.
        setRefreshListener();
    }

    private void setRefreshListener() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadFareData(true);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request; loadFareData's onError lowers it again if the
                // request fails.
                page++;
                loadFareData(false);
            }
        });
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

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deleteAssemble(MyAssembleAllBean.DataBean dataBean, int position) {
        showDeleteTipsWindow(dataBean, position);
    }

    /**
     * While the popup is shown the activity background is dimmed to 0.5, and the dismiss listener
     * puts it back to 1.0 whichever button closes the popup.
     */
    private void showDeleteTipsWindow(final MyAssembleAllBean.DataBean dataBean, final int position) {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_delete_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popupView);
        TextView tvComplete = (TextView) popupView.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) popupView.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.iv_image);

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Dismissing first restores the background through the dismiss listener, and only
                // then is the delete request sent.
                deleteAssemblePayOrder(dataBean, position);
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
     * Deletes by r_id. On code 200 the list is reloaded from page 1 with isRefresh true and the
     * adapter is told the removed position; any other code shows the server message.
     */
    private void deleteAssemblePayOrder(MyAssembleAllBean.DataBean dataBean, final int position) {
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=del_regiment")
                .addParams("user_id", userId).addParams("r_id", dataBean.getR_id()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CallBackBean backBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                        if (backBean != null && backBean.getCode() == 200) {
                            // Paging is reset because loadFareData(true) clears myList and loads
                            // only the first page again.
                            page = 1;
                            loadFareData(true);
                            assembleAdapter.refreshDate(position);
                        } else {
                            ToastUtil.showToast(backBean != null ? backBean.getMessage() : getString(R.string.app_request_failure));
                        }
                    }
                });
    }
}

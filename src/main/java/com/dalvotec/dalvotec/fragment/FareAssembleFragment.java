/*
 * Shows the signed-in user's entries with status "1" in a paged, pull-to-refresh list, and lets
 * the list's adapter ask for an entry to be cancelled or shared. Data flows from loadFareData's
 * POST through GsonUtil into myList, the same list the adapter was built with, so every change to
 * myList is followed by refreshDate. Views are bound and EventBus registered in onCreateView, the
 * adapter and refresh listener are set up in onActivityCreated, and the first load happens in
 * onFragmentFirstVisible; a FareAssembleEvent can force a reload from page 1. Cancelling goes
 * through a confirmation popup and then a POST. Sharing loads the entry's image first, and a
 * completed WeChat share closes the share dialog and opens a tips popup.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AssembleActivity;
import com.dalvotec.dalvotec.adapter.FareAssembleAdapter;
import com.dalvotec.dalvotec.bean.CallBackBean;
import com.dalvotec.dalvotec.bean.MyAssembleAllBean;
import com.dalvotec.dalvotec.event.FareAssembleEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.view.share.ShareDialog;
import com.dalvotec.dalvotec.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FareAssembleFragment extends BaseFragment implements FareAssembleAdapter.CallbackCancle {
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
     * 1-based page number sent with every list request: a refresh sets it to 1, a load-more raises
     * it before the request, and a failed load-more lowers it again, e.g. 3 to 4 on load-more and
     * back to 3 on error.
     */
    private int page = 1;
    private MyAssembleAllBean myAssembleAllBean;
    /**
     * The same instance is handed to the adapter in onActivityCreated, so a refresh clears it and
     * a load-more appends to it rather than replacing it.
     */
    private List<MyAssembleAllBean.DataBean> myList = new ArrayList<>();
    private FareAssembleAdapter assembleAdapter;
    private String userId;
    /**
     * These four fields carry the entry being shared from shareAssembled to shareAssembleData
     * across the asynchronous image load; a second share started before the first image arrives
     * overwrites them.
     */
    private String r_id;
    private String goods_name;
    private int differ_num;
    private Bitmap bitmap;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the bound fields from this view, and onDestroyView releases them
        // through unbinder.
        View view = View.inflate(getActivity(), R.layout.assemble_all_order, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Read on each view creation with "" as the default, and sent unchanged as user_id in
        // every request.
        userId = SharePrefsHelper.getString("UserId", "");
        // Paired with the unregister in onDestroyView, so FareAssembleEvent is only received while
        // the view exists.
        EventBus.getDefault().register(this);
        initHome();

        return view;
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
     * Posts user_id, status "1" and the current page; isRefresh chooses between replacing myList
     * (page 1) and appending to it (later pages), and it also decides how an empty or failed page
     * is handled.
     */
    private void loadFareData(final boolean isRefresh) {
        showProgressDialog();
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=my_regiment_list")
                .addParams("user_id", userId).addParams("status", "1").addParams("page", "" + page)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a load-more raised page before the request, so only that case is rolled
                // back so that retrying asks for the same page again.
                if (!isRefresh) {
                    page--;
                }
                // ButterKnife's unbind sets bound views to null, so a response arriving after
                // onDestroyView must check each view before using it.
                if (refresh != null) {
                    refresh.completeRefresh();
                }
                // getString needs the fragment to be attached, so the failure toast is skipped
                // once it has been removed.
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // When the response cannot be parsed into the bean, only the refresh spinner is
                // stopped and the list keeps its old content.
                myAssembleAllBean = GsonUtil.parseJsonToBean(response, MyAssembleAllBean.class);
                if (myAssembleAllBean != null) {
                    // A missing or empty data array on a refresh clears myList and shows the empty
                    // state; on a load-more it leaves them untouched.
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
                    // Ends the pull or load-more animation for every parsed response, whether or
                    // not it contained entries.
                    if (refresh != null) {
                        refresh.completeRefresh();
                    }
                } else if (refresh != null) {
                    refresh.completeRefresh();
                }

            }
        });

    }

    private void setRefreshListener() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging restarts from the first page because loadFareData(true) clears myList
                // before adding the new results.
                page = 1;
                loadFareData(true);
            }

            @Override
            public void onLoadMore() {
                page++;
                loadFareData(false);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, after binding; loadFareData's response handler calls
        // assembleAdapter, so it must exist before the first response comes back.
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        assembleAdapter = new FareAssembleAdapter(getActivity(), myList, this);
        rvOrder.setAdapter(assembleAdapter);
        setRefreshListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FareAssembleEvent event) {
        // Takes the event out of EventBus's sticky store in case it was posted sticky, so it is
        // not delivered again later.
        EventBus.getDefault().removeStickyEvent(event);
        // Only events with isrefresh set cause a reload, always starting again from page 1.
        if (event.isrefresh) {
            page = 1;
            loadFareData(true);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        page = 1;
        loadFareData(true);
    }


    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is registered through a static setter on each resume, so the most recently
        // resumed fragment that registers it is the one that handles the next completed WeChat
        // share.
        WXEntryActivity.setmWeChatShareCallBack(new WXEntryActivity.WeChatShareCallBack() {
            @Override
            public void shareCallback() {
                ShareDialog.destoryDialog();
                showFareTipsWindow();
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
    public void cancleAssemble(MyAssembleAllBean.DataBean dataBean, int position) {
        showCancleTipsWindow(dataBean, position);
    }

    @Override
    public void shareAssembled(MyAssembleAllBean.DataBean dataBean) {
        r_id = dataBean.getR_id();
        goods_name = dataBean.getGoods_name();
        differ_num = dataBean.getDiffer_num();
        // Glide.with(this) ties the request to the fragment's lifecycle; the image path from the
        // entry is appended to the site's base URL.
        Glide.with(this).load("https://www.farmshop.example/" + dataBean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>        glideAnimation) {
                bitmap = resource;
                shareAssembleData();
            }
        });

    }

    private void shareAssembleData() {
        // The link embeds r_id, the title combines differ_num and goods_name, goods_name is the
        // description, and the loaded bitmap is the thumbnail.
        ShareDialog.showDialog(getActivity(),
                "https://www.farmshop.example/index.php?controller=wxshop&action=regiment_details&id="
                        + r_id, "【剩" + differ_num + "个名额】 我拼了一份【" + goods_name + "】,快来一起拼！", goods_name,
                bitmap);
    }

    /**
     * Sends the entry's r_id as order_id; code 200 passes the position to the adapter's refresh,
     * and any other result shows the server's message, or the generic failure text if the body
     * could not be parsed.
     */
    public void cancleAssembelOrder(MyAssembleAllBean.DataBean dataBean, final int position) {
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=assembleCancelOrder")
                .addParams("user_id", userId).addParams("order_id", dataBean.getR_id()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CallBackBean backBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                        if (backBean != null && backBean.getCode() == 200) {
                            assembleAdapter.refresh(position);
                        } else {
                            ToastUtil.showToast(backBean != null ? backBean.getMessage() : getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    /**
     * Confirmation popup: while it is shown the activity background is dimmed to 0.5, and the
     * dismiss listener restores it to 1.0 however the popup closes.
     */
    private void showCancleTipsWindow(final MyAssembleAllBean.DataBean dataBean, final int position) {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_cancle_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popupView);
        TextView tvComplete = (TextView) popupView.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) popupView.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.iv_image);
        String refundTips = "订单金额将于5-7个工作日内返回至您的支付帐户中，请注意查收！";
        tvContent.setText(refundTips);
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
                // Dismissing first fires the listener that restores the background, and only then
                // is the cancel request sent.
                popupWindow.dismiss();
                cancleAssembelOrder(dataBean, position);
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
     * Shown after a completed WeChat share; it uses the same dimming and restoring as the cancel
     * popup.
     */
    private void showFareTipsWindow() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_assemble_fare_tips, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popupView);
        TextView tvComplete = (TextView) popupView.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) popupView.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.iv_image);
        String fareTips = "分享3次以上，拼单成功率高达<font color='#FF0000'>99%</font>噢";
        // Html.fromHtml is needed so that the font color tag in the text is shown as coloured text
        // and not as literal markup.
        tvContent.setText(Html.fromHtml(fareTips));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Only the confirm button redraws the list; the close icon just dismisses the
                // popup.
                assembleAdapter.notifyDataSetChanged();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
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

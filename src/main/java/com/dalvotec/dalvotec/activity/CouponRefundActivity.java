/*
 * Shows the signed-in user's coupon refund records as a paged list filtered by a status code, and
 * lets a record be cancelled. The refresh layout drives paging: pull-to-refresh reloads page 1 and
 * replaces the list, while load-more asks for the next page and appends it. A drop-down popup
 * picks the status; each choice resets to page 1 and reloads. The fields PAGE_NO, status and
 * couponLists are shared by the refresh listener, the popup handlers and the response callback. A
 * row's cancel action comes back through the adapter callback, opens a centred confirmation popup,
 * and only a confirm sends the cancel request.
 */
package com.dalvotec.dalvotec.activity;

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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.CouponRefundAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MyApplayTicketRecordBean;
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

public class CouponRefundActivity extends BaseAcitivity implements CouponRefundAdapter.CallbackData {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.ll_container)
    RelativeLayout llContainer;

    /**
     * 1-based page number sent as "page". Load-more raises it before the request, and
     * loadTicketRecordData lowers it again on error or on an empty page, so the next load-more
     * asks for the same page. For example, with 3 pages loaded, load-more sends 4; if page 4 is
     * empty, PAGE_NO goes back to 3.
     */
    private int PAGE_NO = 1;
    /**
     * Status code sent with every list request. It starts as "0" until a popup choice sets "1" to
     * "7", and refresh and load-more keep reusing the last value.
     */
    private String status = "0";
    /**
     * Read again from SharePrefsHelper under "UserId" before each request, defaulting to "" when
     * nothing is stored.
     */
    private String userId;
    private CouponRefundAdapter couponRefundAdapter;
    private List<MyApplayTicketRecordBean.DataBean> dataBeanList;

    private PopupWindow popupWindow;
    /**
     * Screen width read once in onCreate and used as the filter popup's width, so the popup spans
     * the display.
     */
    private int width;
    /**
     * Records gathered across pages. A refresh load clears it, each non-empty page is appended,
     * and the adapter gets the whole list after every 200 or 500 response.
     */
    private List<MyApplayTicketRecordBean.DataBean> couponLists = new ArrayList<>();
    /**
     * Tracks whether the filter popup is treated as open, so iv_more alternates between showing
     * and dismissing it. Every dismissal, a filter choice included, sets it back to false.
     */
    private boolean isPopupShown = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_refund);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        width = getWindowManager().getDefaultDisplay().getWidth();
        rvRefund.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // This activity is passed both as context and as the CallbackData, so row cancel clicks
        // reach cancel() below. The rows shown later come from couponLists through refreshDate.
        couponRefundAdapter = new CouponRefundAdapter(this,rvRefund,dataBeanList,this);
        rvRefund.setAdapter(couponRefundAdapter);
        // The listener is registered before the first load, which asks for page 1 as a refresh.
        setRefresh();
        loadTicketRecordData(status,true);
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 with isRefresh true makes the response replace the list
                // instead of appending to it.
                PAGE_NO = 1;
                loadTicketRecordData(status,true);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; loadTicketRecordData undoes this if the request fails
                // or the page is empty.
                PAGE_NO++;
                loadTicketRecordData(status,false);
            }

        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The flag is checked instead of popupWindow because the popup is null until the
                // first showPopWindow call. A true flag means a popup was already created.
                if (!isPopupShown) {
                    showPopWindow();
                } else {
                    popupWindow.dismiss();
                }
                // Re-reads the real state after showing or dismissing, so the next click does the
                // opposite.
                isPopupShown = popupWindow.isShowing();
                break;
        }
    }

    private void showPopWindow() {
        // Every call inflates a fresh view and builds a new popup with new listeners; popupWindow
        // then points to the newest one.
        View popView = View.inflate(this, R.layout.layout_refund_pop_window,null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);

        TextView tvSuccess = (TextView) popView.findViewById(R.id.tv_success);
        TextView tvAudit = (TextView) popView.findViewById(R.id.tv_audit);
        TextView tvUnsuccess = (TextView) popView.findViewById(R.id.tv_unsuccess);
        TextView tvUnpass = (TextView) popView.findViewById(R.id.tv_unpass);
        TextView tvUndispose = (TextView) popView.findViewById(R.id.tv_undispose);
        TextView tvCancle = (TextView) popView.findViewById(R.id.tv_cancle);
        TextView tvdisponse = (TextView) popView.findViewById(R.id.tv_disposeing);

        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with outside touches, lets a tap outside the popup
        // dismiss it, and that dismissal also runs the listener set at the end.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Passes 0.5f to BackgroudUtil while the popup is open. The dismiss listener passes 1.0f,
        // so every way of closing it restores the background.
        BackgroudUtil.setBackground(CouponRefundActivity.this,0.5f);
        popupWindow.showAsDropDown(llContainer);

        // Each option runs the same steps: end any refresh in progress, close the popup, store its
        // status code, go back to page 1 and reload as a refresh. The codes are tv_success "2",
        // tv_audit "1", tv_unsuccess "3", tv_unpass "4", tv_undispose "5", tv_cancle "6" and
        // tv_disposeing "7". The status field is set before the load so that later refresh and
        // load-more calls reuse it.
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponRefundActivity.this.loadData();
                popupWindow.dismiss();
                isPopupShown = false;
                status = "2";
                PAGE_NO = 1;
                loadTicketRecordData(status,true);
            }
        });
        // 审核中
        tvAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponRefundActivity.this.loadData();
                popupWindow.dismiss();
                isPopupShown = false;
                status = "1";
                PAGE_NO = 1;
                loadTicketRecordData(status,true);
            }
        });

        tvUnsuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponRefundActivity.this.loadData();
                popupWindow.dismiss();
                isPopupShown = false;
                status = "3";
                PAGE_NO = 1;
                loadTicketRecordData(status,true);
            }
        });

        tvUnpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponRefundActivity.this.loadData();
                popupWindow.dismiss();
                isPopupShown = false;
                status = "4";
                PAGE_NO = 1;
                loadTicketRecordData(status,true);
            }
        });

        tvUndispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponRefundActivity.this.loadData();
                popupWindow.dismiss();
                isPopupShown = false;
                status = "5";
                PAGE_NO = 1;
                loadTicketRecordData(status,true);

            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponRefundActivity.this.loadData();
                popupWindow.dismiss();
                isPopupShown = false;
                status = "6";
                PAGE_NO = 1;
                loadTicketRecordData(status,true);
            }
        });

        tvdisponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponRefundActivity.this.loadData();
                popupWindow.dismiss();
                isPopupShown = false;
                status = "7";
                PAGE_NO = 1;
                loadTicketRecordData(status,true);
            }
        });

        // Runs for each dismissal (an option, iv_more or an outside tap), clearing the flag so the
        // next iv_more click opens a new popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupShown = false;
                BackgroudUtil.setBackground(CouponRefundActivity.this,1.0f);
            }
        });
    }

    @Override
    public void loadData() {
        // Only ends the refresh layout's refresh or load-more state. The popup options call it
        // before they start a new load.
        refresh.completeRefresh();
    }

    /**
     * Posts user_id, the given status and PAGE_NO. A 200 or 500 code counts as a list result. For
     * any other code the server message is shown and the list stays as it was; an unparsable body
     * gives the failure toast. The progress dialog is dismissed and the refresh state ended on
     * every path.
     */
    public void loadTicketRecordData(String status, final boolean isRefresh) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=ticke_refund")
                .addParams("user_id",userId)
                .addParams("status",status)
                .addParams("page",PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                        // Only load-more raised PAGE_NO, so only load-more rolls it back; a
                        // refresh already asked for page 1.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        MyApplayTicketRecordBean callBackResult = GsonUtil.parseJsonToBean(response, MyApplayTicketRecordBean.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                // Clearing happens before the data check, so a refresh that
                                // returns no records empties the list shown.
                                if (isRefresh) {
                                    couponLists.clear();
                                }
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    couponLists.addAll(callBackResult.getData());
                                } else {
                                    // An empty load-more page does not count as loaded. For
                                    // example, PAGE_NO 4 returns nothing and goes back to 3.
                                    if (!isRefresh) {
                                        PAGE_NO--;
                                    }
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                                // Called even when no data arrived, so a cleared list on refresh
                                // also reaches the adapter.
                                couponRefundAdapter.refreshDate(couponLists);
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // The refresh animation is ended for every parsed or unparsed response,
                        // and from onError too.
                        refresh.completeRefresh();
                    }
                });
    }

    @Override
    public void cancel(final MyApplayTicketRecordBean.DataBean dataBean) {
        // Shows the confirmation popup first; no request is sent until the user confirms.
        showConfirmWindow(dataBean);
    }

    /**
     * Posts user_id plus the record's id and wid. On code 200 the adapter is told through
     * canclleRefresh and the server message is shown. An unparsable body shows the app_data_empty
     * text and redraws the rows without changing them, and any other code shows the server
     * message. A network error only logs and dismisses the progress dialog, leaving the list
     * unchanged.
     */
    public void cancelTicketRecordData(final MyApplayTicketRecordBean.DataBean dataBean) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=TickeCancel")
                .addParams("user_id",userId)
                .addParams("id",dataBean.getId())
                .addParams("wid",dataBean.getWid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        LogUtil.d(response);
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (callBackResult == null || callBackResult.getCode() == 200) {
                            if (callBackResult != null) {
                                couponRefundAdapter.canclleRefresh(dataBean);
                                ToastUtil.showToast(callBackResult.getMassage());
                            } else {
                                ToastUtil.showToast(getString(R.string.app_data_empty));
                                couponRefundAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                    }
                });
    }

    private void showConfirmWindow(final MyApplayTicketRecordBean.DataBean dataBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_coupon_cancle_window_old, null);
        // A local popup separate from the filter popup field, so confirming or closing does not
        // affect isPopupShown or the filter popup.
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the filter popup, this one wraps its content and is centred over the whole window
        // instead of dropped below the title area.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        BackgroudUtil.setBackground(this,0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the popup closes; dataBean is the record captured when
                // cancel() opened this popup.
                cancelTicketRecordData(dataBean);
                popupWindow.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Restores the 1.0f background both after confirming and after closing with iv_close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(CouponRefundActivity.this,1.0f);
            }
        });
    }
}

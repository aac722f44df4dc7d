/*
 * Shows one after-sale refund request that is still awaiting handling, and lets the user withdraw
 * it or edit it. The record passed in the arguments under "bean" supplies the review status, order
 * id and refund id. onActivityCreated sets the progress image, tip and editing state from the
 * review status, then calls showData. showData posts the user id and order id to the
 * refundslist_edit endpoint and fills the views from the parsed NoHandleServiceBean, which it
 * keeps in modifyBean for the edit screen. Cancelling posts to the revocation endpoint; on code
 * 200 it posts an ApplayServiceEvent on EventBus and finishes the host activity.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ApplyReturnAfterSaleServiceActivity;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.bean.NoHandleServiceBean;
import com.dalvotec.dalvotec.bean.RevocationResultBean;
import com.dalvotec.dalvotec.event.ApplayServiceEvent;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so the bound
 * fields are usable only between those two calls.
 */
public class NoHandServiceFragment extends BaseFragment {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_modify_apply)
    TextView tvModifyApply;
    @BindView(R.id.tv_cancle_apply)
    TextView tvCancleApply;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_buyer_apply)
    TextView tvBuyerApply;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon_pay)
    TextView tvCouponPay;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.cb_part)
    CheckBox cbPart;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.tv_return_success)
    TextView tvReturnSuccess;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_tip)
    TextView llTip;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_service_apply)
    TextView tvServiceApply;
    @BindView(R.id.tv_seller_confirm)
    TextView tvSellerConfirm;
    /**
     * Read from SharePrefsHelper under "UserId" just before each request, with an empty string as
     * the default when nothing is stored.
     */
    private String userId;
    /**
     * The record from the fragment arguments; showData and revocationDate read its order id, and
     * revocationDate also reads its refund id.
     */
    private MyCustomerRecordList.DataBean dataBean;
    private String reviewStatus;
    private String status;

    Unbinder unbinder;
    /**
     * The last response parsed by showData, passed on as is when the user chooses to modify; it is
     * null until that response arrives, and also when parsing yields null.
     */
    private NoHandleServiceBean modifyBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_service_applay_nohandle, null);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        // Stores the host activity in the field inherited from BaseFragment.
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the arguments hold a serializable record under "bean" with a non-null review
        // status; otherwise this throws before any request starts.
        dataBean = (MyCustomerRecordList.DataBean) getArguments().getSerializable("bean");
        reviewStatus = dataBean.getReview_status();
        status = dataBean.getStatus();
        // Status "1" shows the second progress image, shows the top area, hides the tip and makes
        // the description read-only.
        if (reviewStatus.equals("1")) {
            ivProgress.setImageResource(R.drawable.progress_two);
            llTip.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            etContent.setEnabled(false);
            etContent.setFocusable(false);
        }
        // Status "3" uses the same image and read-only description, but shows the tip in place of
        // the top area and reveals the modify button; other statuses keep the layout defaults.
        if (reviewStatus.equals("3")) {
            ivProgress.setImageResource(R.drawable.progress_two);
            llTip.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
            etContent.setEnabled(false);
            etContent.setFocusable(false);
            tvModifyApply.setVisibility(View.VISIBLE);
        }
        // The data request starts on every onActivityCreated, after the layout has been set for
        // the status.
        showData();
    }

    @OnClick({R.id.iv_back, R.id.tv_modify_apply, R.id.tv_cancle_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Opens the edit screen with the parsed response and finishes this activity, so
            // backing out of the edit screen does not return here.
            case R.id.tv_modify_apply:
                Bundle b = new Bundle();
                b.putSerializable("modifyBean", modifyBean);
                UIUtil.openActivity(getActivity(), ApplyReturnAfterSaleServiceActivity.class, b);
                getActivity().finish();
                break;
            case R.id.tv_cancle_apply:
                // 取消售后申请
                revocationDate();
                break;
        }
    }

    // 撤销申请接口
    private void revocationDate() {
        // The user id is read again here instead of relying on showData having stored it.
        userId = SharePrefsHelper.getString("UserId", "");
        // With no record there are no ids to send, so a failure toast is shown and no request is
        // made.
        if (dataBean == null) {
            ToastUtil.showToast(getString(R.string.app_request_failure));
            return;
        }
        // The callback runs asynchronously after this method returns, possibly after the fragment
        // has been detached.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=revocation")
                .addParams("user_id", userId)
                .addParams("order_id", dataBean.getOrder_id())
                .addParams("refund_id", dataBean.getId())

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getString needs an attached context, so the failure is logged only while
                        // the fragment is added.
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null parse result falls through to the generic failure toast below.
                        RevocationResultBean callBackResult = GsonUtil.parseJsonToBean(response, RevocationResultBean.class);
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode()) {
                                ToastUtil.showToast("撤销申请成功");
                                // The event is posted whether or not the fragment is still
                                // attached.
                                EventBus.getDefault().post(new ApplayServiceEvent(true));
                                // Finishing is guarded because getActivity returns null once the
                                // fragment is detached.
                                if (isAdded()) {
                                    getActivity().finish();
                                }
                            } else {
                                // Any other code shows the server's own message as the toast text.
                                ToastUtil.showToast(callBackResult.getMassage());

                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    /**
     * 需要去请求数据
     */
    public void showData() {
        // The dialog is dismissed in both onError and onResponse, so each outcome of the request
        // closes it.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=refundslist_edit")
                .addParams("user_id", userId)
                .addParams("order_id", dataBean.getOrder_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            LogUtil.d(getString(R.string.app_request_failure));
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed first so the dialog closes even when the early return below is
                        // taken.
                        dismissProgressDialog();
                        // ButterKnife nulls bound fields on unbind, so a null price view means the
                        // view was destroyed while the request was in flight, and nothing is
                        // updated.
                        if (tvPrice == null) {
                            return;
                        }
                        NoHandleServiceBean callBackResult = GsonUtil.parseJsonToBean(response, NoHandleServiceBean.class);
                        // Stored before the code check, so a parsed response with a non-200 code
                        // is still what the modify button passes on.
                        modifyBean = callBackResult;
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            if (callBackResult.getCode() == 200) {
                                tvPrice.setText("¥ " + callBackResult.getData().getGoods_price());
                                // Image paths in the response are relative and are appended to the
                                // site root.
                                GlideUitl.loadImg(getActivity(), "https://www.shop.example/" + callBackResult.getData().getImg(), ivPic);
                                tvTitle.setText(callBackResult.getData().getName());
                                tvCode.setText(callBackResult.getData().getOrder_no());
                                tvCouponPay.setText("¥ " + callBackResult.getData().getCoupon_money());
                                tvOtherPay.setText("¥ " + callBackResult.getData().getOrder_amount());
                                tvScore.setText("¥ " + callBackResult.getData().getUse_point_money());

                                String refundType = callBackResult.getData().getRefund_type();
                                if (refundType.equals("1")) {
                                    cbPart.setChecked(true);
                                    cbAll.setChecked(false);
                                } else {
                                    cbPart.setChecked(false);
                                    cbAll.setChecked(true);
                                }
                                // A null reason leaves the text view untouched, while values other
                                // than "1" and "2" clear it.
                                String refund_reason = callBackResult.getData().getRefund_reason();
                                if (refund_reason != null) {
                                    if (refund_reason.equals("1")) {
                                        tvReturnReason.setText("七天无理由退货");
                                    } else if (refund_reason.equals("2")) {
                                        tvReturnReason.setText(" 有质量问题24小时内提出退货");
                                    } else {
                                        tvReturnReason.setText("");
                                    }
                                }

                                // Price and quantity arrive as strings; a value that is not
                                // numeric makes these parses throw inside the callback.
                                double price = Double.parseDouble(callBackResult.getData().getGoods_price());
                                int count = Integer.parseInt(callBackResult.getData().getGoods_number());
                                tvCount.setText("" + callBackResult.getData().getGoods_number());
                                // The refund shown is unit price times quantity minus the points
                                // deduction, passed through UIUtil.to2Dot; for example price
                                // "12.50", quantity "2" and points money "3" give 12.5 * 2 - 3 =
                                // 22.0.
                                Double refundAmount = UIUtil.to2Dot(price * count - Double.parseDouble(callBackResult.getData().getUse_point_money()));

                                tvReturnCount.setText("¥ " + refundAmount);

                                etContent.setText(callBackResult.getData().getDescription());

                                String refund_type = callBackResult.getData().getRefund_type();
                                if (refund_type.equals("1")) {
                                    cbAll.setChecked(true);
                                    cbPart.setChecked(false);
                                } else {
                                    cbPart.setChecked(true);
                                    cbAll.setChecked(false);
                                }
                                // The three flags are compared with equals called on them, so a
                                // null flag throws here.
                                String is_getticket = callBackResult.getData().getIs_getticket();
                                String is_nowsell = callBackResult.getData().getIs_nowsell();
                                String is_presell = callBackResult.getData().getIs_presell();

                                // The branches are tried in order and the first match sets the
                                // type label; a combination that matches none, such as pickup "1"
                                // with the other two flags "0", leaves the label unchanged.
                                if (is_getticket.equals("1") && is_nowsell.equals("1")) {
                                    tvType.setText("现货/提货");
                                } else if (is_getticket.equals("1") && is_presell.equals("1")) {
                                    tvType.setText("预售/提货");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("1") && is_presell.equals("0")) {
                                    tvType.setText("现货/自用");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("0") && is_presell.equals("1")) {
                                    tvType.setText("预售/自用");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("0") && is_presell.equals("0")) {
                                    tvType.setText("预售/自用");
                                } else if (is_getticket.equals("0") && is_nowsell.equals("1") && is_presell.equals("1")) {
                                    tvType.setText("现货/自用");
                                }
                                // Stays null when the response has no uploaded images, which skips
                                // the loop below.
                                String[] split = null;
                                String upload_img = callBackResult.getData().getUpload_img();
                                if (upload_img != null) {
                                    split = upload_img.split(",");
                                }

                                // 上传图片
                                if (split != null && split.length > 0) {
                                    // The first three comma-separated paths go to ivAdd1, ivAdd2
                                    // and ivAdd3 in order, and further paths are ignored; empty
                                    // entries are skipped, so "a.jpg,,c.jpg" fills ivAdd1 and
                                    // ivAdd3 and leaves ivAdd2 as it was.
                                    for (int i = 0; i < split.length; i++) {
                                        switch (i) {
                                            case 0:
                                                if (!TextUtils.isEmpty(split[i])) {
                                                    GlideUitl.loadImg(getActivity(), "https://www.shop.example/" + split[i], ivAdd1);
                                                }
                                                break;
                                            case 1:
                                                if (!TextUtils.isEmpty(split[i])) {
                                                    GlideUitl.loadImg(getActivity(), "https://www.shop.example/" + split[i], ivAdd2);
                                                }
                                                break;
                                            case 2:
                                                if (!TextUtils.isEmpty(split[i])) {
                                                    GlideUitl.loadImg(getActivity(), "https://www.shop.example/" + split[i], ivAdd3);
                                                }
                                                break;
                                        }
                                    }
                                }

                            } else {
                                // With a non-200 code the views keep their layout defaults and
                                // only the server message is shown.
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            // A response the parser cannot turn into a bean shows the empty-data
                            // message.
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }


    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls the view fields that the pending showData
        // callback checks before it touches them.
        unbinder.unbind();
    }
}

/*
 * Shows one withdrawal record and lets the user retry it when it was rejected or failed. onCreate
 * turns the "status" and "reviewStatus" extras into a status label and a currentType, then fetches
 * the record by id and fills the views, keeping the result in dataBean. For a failed payout
 * (currentType 2), tvReset first unlocks the account field and then submits the edited account
 * through loadModifyAct. For a rejected review (currentType 1), tvReset hands the record to
 * WithdrawUpdateActivity. A successful update finishes this screen and posts
 * RefreshDateEvent(true) on the default EventBus.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MyServiceRechargeRecordBean;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WithdrawDetailActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_count_number)
    EditText tvCountNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    private String id;
    private String userId;
    /**
     * Filled only by a successful detail response; both retry paths read it, so it stays null
     * until loadWithdrawDetail succeeds.
     */
    private MyServiceRechargeRecordBean.DataBean dataBean;
    /**
     * Starts empty, so tvType shows nothing when an extra is missing or no branch matches, e.g.
     * status "1" with reviewStatus "3".
     */
    private String type = "";
    private String status;
    private String reviewStatus;
    /**
     * Written only by the status branches in onCreate and read only by the tvReset click handler.
     */
    private int currentType = 0; //0：无操作，1：跳转修改页，2：直接修改收款账户

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        userId = SharePrefsHelper.getString("UserId", "");
        // The id, userId and the status pair are read before loadWithdrawDetail runs, because the
        // request and the later label both depend on them.
        id = getIntent().getExtras().getString("id");
        status = getIntent().getExtras().getString("status");
        reviewStatus = getIntent().getExtras().getString("reviewStatus");
        // If either extra is null, no branch runs: type stays empty and currentType stays 0, so
        // tvReset clicks do nothing.
        if (reviewStatus != null && status != null) {
            // Branch order matters: every status "3" pair, and status "0" with reviewStatus "3",
            // is tested first, so cancellation wins over any review state. For example, status "3"
            // with reviewStatus "2" gives the cancelled label, not the rejected one.
            if (status.equals("3") && reviewStatus.equals("0")) {
                type = "已取消";
            } else if (status.equals("3") && reviewStatus.equals("1")) {
                type = "已取消";
            } else if (status.equals("3") && reviewStatus.equals("2")) {
                type = "已取消";
            } else if (status.equals("3") && reviewStatus.equals("3")) {
                type = "已取消";
            } else if ((status.equals("0") && reviewStatus.equals("3"))) {
                type = "已取消";
            } else if (status.equals("1") && reviewStatus.equals("1")) {
                type = "财务已打款";
            } else if (status.equals("0") && reviewStatus.equals("1")) {
                type = "客服已审核";
            } else if (status.equals("2") && reviewStatus.equals("1")) {
                // Only the pair status "2" / reviewStatus "1" allows editing the account in place
                // on this screen.
                type = "未成功";
                currentType = 2;
                tvReset.setVisibility(View.VISIBLE);
            } else if (status.equals("4") && reviewStatus.equals("1")) {
                type = "处理中";
            } else if (status.equals("3")) {
                type = "已取消";
            } else if(reviewStatus.equals("0")) {
                type = "未处理";
            } else if(reviewStatus.equals("1")){
                type = "客服已审核";
            } else if(reviewStatus.equals("2")) {
                // Any remaining reviewStatus "2" pair, e.g. status "0", sends the user to the
                // separate update page instead of editing here.
                type = "未通过";
                currentType = 1;
                tvReset.setVisibility(View.VISIBLE);
            }
        }

        // Called after type is decided because the success callback writes type into tvType.
        loadWithdrawDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                if (currentType == 2) {
                    // This is a two-step button. While it shows the text compared here, a tap only
                    // relabels it and makes tvCountNumber editable and focused. Once relabelled,
                    // the next tap validates and submits the edited account.
                    if (tvReset.getText().equals("重置")) {
                        tvReset.setText("提交");
                        tvCountNumber.setFocusable(true);
                        tvCountNumber.setFocusableInTouchMode(true);
                        tvCountNumber.requestFocus();
                        tvCountNumber.setBackgroundResource(R.drawable.edit_circle_background);
                    } else {
                        String acc = tvCountNumber.getText().toString().trim();
                        if (!TextUtils.isEmpty(acc)) {
                            // loadModifyAct reads the pay method and bank from dataBean, so
                            // submitting waits until the detail request has filled it.
                            if (dataBean != null) {
                                loadModifyAct(acc);
                            } else {
                                ToastUtil.showToast(getString(R.string.get_date_error));
                            }
                        } else {
                            ToastUtil.showToast("收款账户不能为空");
                        }
                    }
                } else if (currentType == 1) {
                    Bundle bundle = new Bundle();
                    // The record and its id travel together so the update page can work on the
                    // same withdrawal.
                    bundle.putSerializable("bean", dataBean);
                    bundle.putSerializable("id", id);
                    UIUtil.openActivity(this, WithdrawUpdateActivity.class, bundle);
                    // Finishing here means leaving the update page does not return to this stale
                    // detail view.
                    finish();
                }
                break;
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Posts user_id and id and fills the screen from the reply. The progress dialog is dismissed
     * in both onError and onResponse, so it never outlives the request.
     */
    public void loadWithdrawDetail() {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=withdraw_list")
                .addParams("user_id", userId)
                .addParams("id", id)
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
                        LogUtil.d("获取详情数据response======" + response);
                        MyServiceRechargeRecordBean callBackResult = GsonUtil.parseJsonToBean(response, MyServiceRechargeRecordBean.class);
                        // A body that does not parse, or that parses without data, shows the
                        // empty-data toast. A parsed reply with a code other than 200 shows the
                        // server's message instead.
                        if (callBackResult != null && callBackResult.getData() != null) {
                            if (callBackResult.getCode() == 200) {
                                dataBean = callBackResult.getData();
                                tvName.setText(callBackResult.getData().getName());
                                tvCount.setText(callBackResult.getData().getAmount());
                                tvPhone.setText(callBackResult.getData().getMobile());
                                // pay_method "1" and "2" relabel the account row for bank or
                                // Alipay. "3" and any unknown value hide that row but still set a
                                // method name.
                                switch (callBackResult.getData().getPay_method()) {
                                    case "1":
                                        tvMethod.setText("银行转账");
                                        tvNumber.setText("银行账户:");
                                        break;
                                    case "2":
                                        tvMethod.setText("支付宝");
                                        tvNumber.setText("支付宝账户:");
                                        break;
                                    case "3":
                                        tvMethod.setText("余额");
                                        llAccount.setVisibility(View.GONE);
                                        break;
                                    default:
                                        tvMethod.setText("未知方式");
                                        llAccount.setVisibility(View.GONE);
                                        break;
                                }

                                // The account number is written even when the row is hidden, so
                                // tvCountNumber always holds the value that a retry would start
                                // from.
                                tvCountNumber.setText(callBackResult.getData().getBank_no());
                                tvTime.setText(callBackResult.getData().getTime());
                                tvMessage.setText(callBackResult.getData().getNote());
                                tvType.setText(type);
                                tvFeedback.setText(callBackResult.getData().getRe_note());
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }

    /**
     * The same edited account text is sent as both bank_code and alipay_code. ref and bank are
     * copied from the loaded dataBean, and id from the extras.
     */
    public void loadModifyAct(String acc) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=withdraw_update")
                .addParams("user_id", userId)
                .addParams("id", id)
                .addParams("ref", dataBean.getPay_method())
                .addParams("bank", dataBean.getBank())
                .addParams("bank_code", acc)
                .addParams("alipay_code", acc)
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
                            if (200 == callBackResult.getCode()) {
                                ToastUtil.showToast(callBackResult.getMassage());
                                // On a 200 reply the screen closes first, and then
                                // RefreshDateEvent(true) is posted on the default EventBus so any
                                // subscriber can reload its data.
                                finish();
                                EventBus.getDefault().post(new RefreshDateEvent(true));
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            // Only a reply that cannot be parsed at all reaches here; parsed
                            // non-200 replies show the server message above.
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }
}

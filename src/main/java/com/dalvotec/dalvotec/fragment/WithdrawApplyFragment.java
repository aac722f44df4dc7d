/*
 * Collects a withdrawal request against the user's account balance and sends it to the server. On
 * start it fills in the phone number from shared preferences and fetches the balance. That balance
 * fills both balance labels and sets the upper limit used when validating the amount. The
 * send-code button requests an SMS code and runs a 60-second countdown through a Handler that
 * posts messages to itself once a second. Submitting runs a chain of validations: the first
 * failing check shows a toast, and otherwise the form passes unchanged through checkPic and
 * loadIDPicData to submitData, whose reply opens a success or failure popup.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MyAccountBalanceBean;
import com.dalvotec.dalvotec.bean.WithdrawImage;
import com.dalvotec.dalvotec.event.CounBalanceEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.ValidUtils;
import com.dalvotec.dalvotec.weight.MoneyEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound views are valid only between onCreateView and onDestroyView, so the balance and code
 * callbacks check getView() before touching them.
 */
public class WithdrawApplyFragment extends BaseFragment {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_withdraw_number)
    MoneyEditText etWithdrawNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.et_bankName)
    EditText etBankName;
    @BindView(R.id.et_bankNum)
    EditText etBankNum;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.et_ali_count)
    EditText etAliCount;
    @BindView(R.id.et_message)
    EditText etMessage;

    @BindView(R.id.tv_count_balance)
    TextView tvCountBalance;
    @BindView(R.id.tv_max_balance)
    TextView tvMaxBalance;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    private Bitmap picture;
    private String path = "/sdcard/myPicture/";
    private int typeId = 0;
    /**
     * 60秒倒计时
     */
    private int time = 60;
    private WithdrawImage callbackImge;
    /**
     * 手机登陆传来的手机号
     */
    private String mobile;
    Unbinder unbinder;

    /**
     * Message codes for the countdown handler: KEEP_TIME_DESC takes one second off the counter,
     * and RESET_TIME restores the button once the counter reaches zero.
     */
    private static final int KEEP_TIME_DESC = 100;
    private static final int RESET_TIME = 101;

    /**
     * 选择图片成功回调对象
     */
    private Map<String, Bitmap> files = new HashMap<>();
    /**
     * Drives the countdown: each KEEP_TIME_DESC posts the next one a second later until time
     * reaches zero, and then a RESET_TIME follows one second after that.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case KEEP_TIME_DESC:
                    //设置按钮显示文本
                    time--;
                    tvSendCode.setText("重新发送(" + time + ")");
                    tvSendCode.setTextColor(Color.BLACK);
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                    }
                    break;
                case RESET_TIME:
                    //设置按钮为可用状态
                    tvSendCode.setEnabled(true);
                    //重置秒数
                    time = 60;
                    tvSendCode.setText("重新发送");
                    tvSendCode.setTextColor(Color.BLACK);
                    break;
            }

        }
    };

    private String payMethod = "1";
    private String userId;
    private String submiyType = "0";
    /**
     * The balance parsed from the server by loadBalancedData. It stays 0 until that reply arrives,
     * so until then every amount fails the upper-limit check in checkInputData.
     */
    private double currentAmount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_withdraw_apply, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Fills in the phone field from the value stored under "USerMobile"; the empty default
        // leaves the field blank.
        mobile = SharePrefsHelper.getString("USerMobile", "");
        etPhone.setText(mobile);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bank transfer is the default method: its checkbox starts checked and its panel is shown,
        // which matches the cbBank.isChecked() test in checkInputData.
        cbBank.setChecked(true);

        llBank.setVisibility(View.VISIBLE);
        // The balance is requested once each time the view is created, and its reply sets
        // currentAmount for validation.
        loadBalancedData();
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //移除handler
        handler.removeMessages(RESET_TIME);
        handler.removeMessages(KEEP_TIME_DESC);
        //解除绑定
        unbinder.unbind();
    }

    /**
     * Handles the four clickable views. The two checkboxes act as an exclusive pair: each click
     * forces its own box checked and the other unchecked.
     */
    @OnClick({R.id.tv_submit, R.id.cb_bank, R.id.cb_alipay, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                checkInputData();
                break;
            case R.id.cb_bank:
                BackgroudUtil.hideSoftKeyboard(getActivity());
                // Unchecking the other box and re-checking this one keeps exactly one method
                // selected, even when the user taps a box that is already checked and would
                // otherwise toggle it off.
                cbAlipay.setChecked(false);
                cbBank.setChecked(true);
                llBank.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
                // Clearing the hidden method's fields leaves only the visible method's data in the
                // form.
                etAliCount.setText("");
                payMethod = "1";
                break;
            case R.id.cb_alipay:
                BackgroudUtil.hideSoftKeyboard(getActivity());
                cbBank.setChecked(false);
                cbAlipay.setChecked(true);
                etBankName.setText("");
                etBankNum.setText("");
                llAli.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
                payMethod = "2";
                break;
            case R.id.tv_send_code:
                BackgroudUtil.hideSoftKeyboard(getActivity());
                getCode();
                break;
        }
    }

    private void updateImg(String name, String withdraw, String phone, String code, int type, String bankName, String bankCode, String aliCount, String idNum, String message) throws Exception {

        userId = SharePrefsHelper.getString("UserId", "");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);

        String response = FileUploadUtil.uploadImageJpg("https://www.shop.example/index.php?controller=myaccountapp&action=getFlieImage", map, files);
        LogUtil.d("updateImg获取的response======" + response);
        callbackImge = GsonUtil.parseJsonToBean(response, WithdrawImage.class);
        if (callbackImge != null) {
            if (callbackImge.getCode() != 200) {
                ToastUtil.showToast(callbackImge.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }

    private void loadIDPicData(String name, String withdraw, String phone, String code, int type, String bankName, String bankCode, String aliCount, String message) {

        submitData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, message);
    }

    /**
     * Shows a centered popup that reports the submission outcome, where submitType "1" means
     * success and "0" means failure. The activity background is dimmed to 0.5 while the popup is
     * open. The dismiss listener restores it to 1 however the popup closes.
     */
    private void showSubmitWindow(final String submitType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        if (submitType == "1") {
            tvTitle.setText("您好，提现申请提交成功");
            tvContent.setText("您的提现申请成功！" + "\n" + "请后续关注进度");

        } else {
            tvTitle.setText("您好，提现申请提交失败");
            tvContent.setText("您的提现申请失败！" + "\n" + "请重新提交");
        }
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Only on success does the button close the host activity and post
                // CounBalanceEvent(true). On failure it only dismisses the popup, so the user can
                // correct the form and submit again.
                if ("1".equals(submitType)) {
                    getActivity().finish();
                    EventBus.getDefault().post(new CounBalanceEvent(true));
                }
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
     * 点击获取验证码按钮
     */
    private void getCode() {
        userId = SharePrefsHelper.getString("UserId", "");
        final String phone = etPhone.getText().toString().trim();
        // The request is sent only for a non-empty number that passes RegexUtil.isMobile.
        // Submission instead validates the phone with RegexUtil.checkMobile.
        if (!TextUtils.isEmpty(phone) && RegexUtil.isMobile(phone)) {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=withdraw_yzm")
                    .addParams("mobile", phone)
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtil.showToast("获取失败");
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            // The reply can arrive after onDestroyView has unbound the views;
                            // returning here keeps the callback from touching them.
                            if (getView() == null) {
                                return;
                            }
                            LogUtil.e("获取的内容为=====" + response);
                            // The reply is classified by keeping only its digits. For example, a
                            // body whose only digits are 4, 0, 8 reduces to "408", the case
                            // reported as not matching the registered phone. Any other digits in
                            // the body also end up in the string, so a match depends on the reply
                            // containing no others.
                            String reg = "[^0-9]";
                            Pattern p = Pattern.compile(reg);
                            Matcher m = p.matcher(response);
                            if (TextUtils.equals(m.replaceAll("").trim(), "408")) {
                                ToastUtil.showToast("校验失败,请输入注册时的手机号码");
                                //设置按钮为可用状态
                                tvSendCode.setEnabled(true);
                                // Instead of counting down, RESET_TIME one second later restores
                                // the plain "重新发送" label and sets time back to 60.
                                handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                            } else {
                                // Any reply other than "408" starts the countdown, and only an
                                // exact "200" also shows the sent toast.
                                if (TextUtils.equals(m.replaceAll("").trim(), "200")) {
                                    ToastUtil.showToast("发送成功");
                                }
                                //设置按钮不可用
                                tvSendCode.setEnabled(false);
                                // Removing a queued tick first keeps a tick left from an earlier
                                // chain from running alongside the new one, which would decrement
                                // time twice per second.
                                handler.removeMessages(KEEP_TIME_DESC);
                                handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                            }
                        }
                    });
        } else {
            ToastUtil.showToast("请输入正确手机号");
        }
    }

    /**
     * 选取拍照，相册
     */
    private void getPicture() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        //得到对话框
        final AlertDialog alertDialog = dialog.create();
        //得到布局文件对象
        View view = View.inflate(getActivity(), R.layout.change_icon_dialog, null);
        //获得相册控件
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);
        //相册控件添加点击事件
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                alertDialog.dismiss();
            }
        });
        //照相控件添加点击事件
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //access the camera
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile((new File(Environment.getExternalStorageDirectory(), "picture.jpg"))));
                startActivityForResult(intent, 2);
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();
    }

    /*
        调用系统裁剪
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);//true:不返回uri，false：返回uri
        startActivityForResult(intent, 3);
    }

    /**
     * Posts the validated form. The type is 1 for bank or 2 for Alipay, and the fields of the
     * unused method arrive as empty strings. The identity and both idcard_pic parameters are
     * always sent empty, and the progress dialog is dismissed in both callbacks.
     */
    public void submitData(String name, String withdraw, String phone, String code, int type, String bankName, String bankCode, String aliCount, String message) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=withdraw_act")
                .addParams("user_id", userId)
                .addParams("name", name)
                .addParams("amount", withdraw)
                .addParams("mobile", phone)
                .addParams("pay_method", type + "")
                .addParams("bank", bankName)
                .addParams("bank_code", bankCode)
                .addParams("alipay_code", aliCount)
                .addParams("mobile_code", code)
                .addParams("identity", "")
                .addParams("note", message)
                .addParams("idcard_pic_1","")
                .addParams("idcard_pic_2","")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissProgressDialog();
                        showSubmitWindow("0");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtil.e("体现数据", response);
                        dismissProgressDialog();
                        CallBackResult result = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (result != null) {
                            // A 200 code opens the success popup. Any other code shows the server
                            // message as a toast without a popup, while a body that fails to parse
                            // (null result) opens the failure popup, as a network error does.
                            if (200 == result.getCode()) {
                                showSubmitWindow("1");
                            } else {
                                ToastUtil.showToast(result.getMassage());
                            }
                        } else {
                            showSubmitWindow("0");
                        }
                    }
                });
    }

    /**
     * Fetches the account balance for the stored user id and shows it in both labels.
     */
    public void loadBalancedData() {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=user_balance")
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissProgressDialog();
                        LogUtil.d(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        dismissProgressDialog();
                        if (getView() == null) {
                            return;
                        }
                        MyAccountBalanceBean result = GsonUtil.parseJsonToBean(response, MyAccountBalanceBean.class);
                        LogUtil.d(response);
                        if (result != null) {
                            if (200 == result.getCode()) {
                                // The balance string is parsed to a double for the limit check.
                                // For example, "25.50" gives currentAmount 25.5, so an amount of
                                // 25.5 passes and 25.51 is rejected.
                                currentAmount = Double.parseDouble(result.getData().getBalance());
                                tvCountBalance.setText("¥ " + result.getData().getBalance());
                                tvMaxBalance.setText("¥ " + result.getData().getBalance());
                            } else {
                                ToastUtil.showToast(result.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    /**
     * Validates the fields in a fixed order and stops at the first failure with a toast: name,
     * amount, phone, code, then the selected method's details. Only when all pass does it call
     * checkPic, with type 1 and the bank fields for the bank option, or type 2 and the Alipay
     * account otherwise.
     */
    public void checkInputData() {
        String name = etName.getText().toString().trim();
        String withdrawNum = etWithdrawNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String bankNum = etBankNum.getText().toString().trim();
        String aliCount = etAliCount.getText().toString().trim();
        String message = etMessage.getText().toString().trim();

        if (!TextUtils.isEmpty(name)) {
            // The name must satisfy either the Chinese or the English name rule from RegexUtil.
            if (RegexUtil.checkChineseName(name) || RegexUtil.checkEnglishName(name)) {
                if (!TextUtils.isEmpty(withdrawNum) ) {
                    // Amounts below 10 are rejected with the minimum-amount toast, the same one
                    // shown for an empty field.
                    if (Double.parseDouble(withdrawNum) >= 10){
                        // The upper bound is the loaded balance. With currentAmount 25.5, entering
                        // 30 shows the error toast and clears the amount field.
                        if ((Double.parseDouble(withdrawNum) > 0) && (Double.parseDouble(withdrawNum) <= currentAmount)) {
                            if (!TextUtils.isEmpty(phone) && RegexUtil.checkMobile(phone)) {
                                if (!TextUtils.isEmpty(code)) {
                                    // The checked state of the bank box decides the method, and an
                                    // unchecked box means the Alipay branch. This relies on
                                    // onViewClicked keeping exactly one box checked.
                                    if (cbBank.isChecked()) {
                                        if (!TextUtils.isEmpty(bankName)) {
                                            // ValidUtils.isBankCard decides whether the card
                                            // number is valid, while the bank name only needs to
                                            // be non-empty.
                                            if (ValidUtils.isBankCard(bankNum)) {
                                                checkPic(name, withdrawNum, phone, code, 1, bankName, bankNum, "", message);
                                            } else {
                                                ToastUtil.showToast("银行卡格式输入有误");
                                            }
                                        } else {
                                            ToastUtil.showToast("请输入开户行名称");
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(aliCount)) {
                                            checkPic(name, withdrawNum, phone, code, 2, "", "", aliCount, message);
                                        } else {
                                            ToastUtil.showToast("请输入支付宝账号");
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast("请输入验证码");
                                }
                            } else {
                                ToastUtil.showToast("请输入正确的手机号");
                                // The invalid phone number is cleared so the user enters it again.
                                etPhone.setText(null);
                            }
                        } else {
                            ToastUtil.showToast("提现金额输入有误，请重新输入");
                            etWithdrawNumber.setText("");
                        }
                    }else{
                        ToastUtil.showToast("请输入不低于10元提现额度");
                    }
                } else {
                    ToastUtil.showToast("请输入不低于10元提现额度");
                }
            } else {

                ToastUtil.showToast("收款人姓名格式输入不正确");
            }
        } else {
            ToastUtil.showToast("请填写收款人真实姓名");
        }
    }

    /**
     * Passes every argument unchanged to loadIDPicData, which in turn calls submitData with the
     * same values.
     */
    private void checkPic(String name, String withdraw, String phone, String code, int type, String bankName, String bankCode, String aliCount, String message) {
        loadIDPicData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, message);
    }


}

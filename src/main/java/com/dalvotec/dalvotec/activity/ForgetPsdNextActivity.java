/*
 * Second step of the forgotten-password flow: it shows the masked phone number stored as
 * "PhoneNum", lets the user request an SMS code, and checks the typed code with the server
 * together with the stored "UserId". Requesting a code disables the resend button and starts a
 * countdown driven by handler messages. KEEP_TIME_DESC ticks once a second and RESET_TIME
 * re-enables the button; a failed request cancels the ticks and resets at once. A 200 reply to the
 * code check opens ForgetChangePsdActivity and closes this screen. onDestroy removes both pending
 * message kinds so the countdown stops touching the views.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @Description: 忘记密码
 */
public class ForgetPsdNextActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Message "what" values: one countdown tick, and restoring the resend button.
     */
    private static final int KEEP_TIME_DESC = 100;
    private static final int RESET_TIME = 101;
    private String code = null;

    /**
     * Each tick lowers time, shows it, and posts the next tick one second later until time reaches
     * 0. Starting from 60, the first tick shows 59, and the sixtieth shows 0 and schedules
     * RESET_TIME, so the button is enabled again about 61 seconds after the tap.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEEP_TIME_DESC:
                    time--;
                    btnCode.setText("重新发送(" + time + ")");
                    btnCode.setTextColor(Color.BLACK);
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                    }
                    break;
                case RESET_TIME:
                    btnCode.setEnabled(true);
                    // Restored so that the next request counts down from 60 again.
                    time = 60;
                    btnCode.setText("重新发送");
                    btnCode.setTextColor(Color.BLACK);
                    break;
            }
        }
    };
    /**
     * Seconds left in the countdown. The handler only reads it when messages arrive, after this
     * field has been initialized.
     */
    private int time = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd_next);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        initDate();
    }

    @Override
    public void loadData() {

    }

    private void initDate() {
        // Requires "PhoneNum" to have been stored by ForgetPasswordActivity, since the default is
        // null.
        String phone = SharePrefsHelper.getString("PhoneNum",null);
        // Keeps the first three characters and everything from index 7 on. For "12345678901" this
        // gives "123****8901", so the number needs at least seven characters.
        String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        tvPhone.setText("请输入" + maskedPhone + "收到的短信验证码");
    }

    @OnClick({R.id.iv_back, R.id.btn_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                dismissProgressDialog();
                volidCode();
                break;
            case R.id.btn_code:
                // 隐藏键盘
                BackgroudUtil.hideSoftKeyboard(ForgetPsdNextActivity.this);
                // The countdown starts inside postCode, so it begins whether or not the SMS
                // request later succeeds.
                postCode();
                break;
        }
    }

    private void postCode() {
        // Disabled before sending so that repeated taps cannot start another request or a second
        // tick chain.
        btnCode.setEnabled(false);
        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
        String mobile = SharePrefsHelper.getString("PhoneNum",null);
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=default_userapp&action=send_message_mobile")
                .addParams("mobile", mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        // Pending ticks are removed first, so the immediate RESET_TIME is not
                        // followed by stray countdown updates.
                        handler.removeMessages(KEEP_TIME_DESC);
                        handler.sendEmptyMessage(RESET_TIME);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any text before the first '{' is dropped before parsing, so "xx{...}" is
                        // parsed as "{...}". When there is no brace, the whole response is used.
                        int start = response.indexOf('{');
                        String json = start >= 0 ? response.substring(start) : response;
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(json, CallBackResult.class);
                        LogUtil.d(response);
                        if (callBackResult == null) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                            handler.removeMessages(KEEP_TIME_DESC);
                            handler.sendEmptyMessage(RESET_TIME);
                        } else if (200 == callBackResult.getCode()) {
                            ToastUtil.showToast(getString(R.string.app_get_phone_code));
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                    }
                });
    }


    public void volidCode() {
        // This local value hides the field of the same name; the typed text is what gets sent.
        String code = edCode.getText().toString().trim();
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        if (TextUtils.isEmpty(code)) {
            edCode.startAnimation(shake);
            ToastUtil.showToast("请输入校验码！");
            return;
        } else {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/index.php?controller=default_userapp&action=getYzm")
                    .addParams("hash", code)
                    .addParams("user_id", SharePrefsHelper.getString("UserId", ""))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.d(getString(R.string.app_request_failure));
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.d(response);
                            CallBackResult result = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                            if (result != null) {
                                // Only code 200 moves on. Any other code, or an unparsable reply,
                                // shows the same wrong-code toast and shakes the field.
                                if (result.getCode() == 200) {
                                    UIUtil.openActivity(ForgetPsdNextActivity.this, ForgetChangePsdActivity.class);
                                    finish();
                                } else {
                                    ToastUtil.showToast("验证码输入不正确");
                                    edCode.startAnimation(shake);
                                }
                            } else {
                                ToastUtil.showToast("验证码输入不正确");
                                edCode.startAnimation(shake);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止加载等待框
        dismissProgressDialog();
        // 回收消息
        handler.removeMessages(KEEP_TIME_DESC);
        handler.removeMessages(RESET_TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}

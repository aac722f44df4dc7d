/*
 * Runs the sign-up screen: it sends the entered phone number to get an SMS code, checks the form
 * locally, and posts phone, code and password to the server. Tapping the code button calls
 * getCode, and its reply starts a one-second countdown driven by the handler through the shared
 * time counter. Tapping the register button fills the phone, code and psd fields, runs the checks
 * and only then calls register, which reads those fields. On success register closes this screen,
 * logs in through the login screen's static instance, and opens a goods page when the reply
 * carries a goods id.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.RegisterSuccessMsg;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class RegisterActivity extends AppCompatActivity {


    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.et_confirm_psd)
    EditText etConfirmPsd;
    /**
     * Filled only by the register click; register() reads phone, code and psd from these fields,
     * so it must run after that click handler has set them.
     */
    private String username;
    private String phone;
    private String code;
    private String psd;
    private String confirmPsd;
    /**
     * Set to 2 just before the register request; its string form "2" is passed to the login call
     * after a successful sign-up.
     */
    private int newUser;
    private String receiveCode;
    /**
     * Seconds left in the resend countdown: each tick lowers it by one from 60, and the reset
     * message puts it back to 60.
     */
    private int time = 60;
    /**
     * Message codes for the handler: a countdown tick, and restoring the button once the countdown
     * ends.
     */
    private static final int KEEP_TIME_DESC = 100;
    private static final int RESET_TIME = 101;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView ( R.layout.activity_register );
        ButterKnife.bind ( this );
        /** 设置状态栏颜色 */
        StatusBarUtil.setColor ( this, getResources ().getColor ( R.color.titleThem ), 1 );
    }


    @OnClick({R.id.iv_back, R.id.login, R.id.tv_agree,R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.iv_back:
                finish ();
                break;
            case R.id.btn_code:
                // The keyboard is hidden before the code request, so the toast for the result is
                // not covered.
                BackgroudUtil.hideSoftKeyboard ( this );
                getCode ();

                break;
            case R.id.login:
                // All four inputs are trimmed, so a password typed with surrounding spaces is
                // checked and sent without them.
                phone = etPhone.getText ().toString ().trim ();
                code = etCode.getText ().toString ().trim ();
                psd = etPsd.getText ().toString ().trim ();
                confirmPsd = etConfirmPsd.getText ().toString ().trim ();
                // One shake animation is loaded per click and played only on the field whose check
                // fails.
                final Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                // Checks run in a fixed order and only the first failure is reported; for example,
                // an empty code with a too-short password shows only the code message.
                if (TextUtils.isEmpty ( phone )) {
                    etPhone.startAnimation ( shake );
                    ToastUtil.showToast ( "手机号不能为空" );
                } else {
                    if (TextUtils.isEmpty ( code )) {
                        etCode.startAnimation ( shake );
                        ToastUtil.showToast ( "请输入收到的验证码" );
                    } else {
                        if (TextUtils.isEmpty ( psd )) {
                            etPsd.startAnimation ( shake );
                            ToastUtil.showToast ( "请输入密码" );
                        } else {
                            // Length is inclusive 6 to 16: a 5-character password is rejected and
                            // a 16-character one passes this check.
                            if (psd.length () < 6 || psd.length () > 16) {
                                ToastUtil.showToast ( "请设置6-16位登录密码" );

                            } else {
                                // matches tests the whole string, so "123456" fails here and
                                // "abcdef" fails the next check, while "abc123" passes both.
                                if (psd.matches ( "[0-9]+" )) {
                                    ToastUtil.showToast ( "密码不能全为数字" );
                                } else {
                                    if (psd.matches ( "[a-zA-Z]+" )) {
                                        ToastUtil.showToast ( "密码不能全为字母" );
                                    } else {
                                        if (!psd.equals ( confirmPsd )) {
                                            etConfirmPsd.startAnimation ( shake );
                                            ToastUtil.showToast ( "两次输入的密码不一致" );
                                        } else if (RegexUtil.checkUserPws ( psd )) {
                                            register ();
                                        } else {
                                            ToastUtil.showToast ( "密码安全度过低，请重新输入" );
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;
            case R.id.tv_agree:
                UIUtil.openActivity ( this, AppAgreeShowActivity.class );
                break;
        }
    }

    /**
     * 注册账号
     */
    private void register() {
        newUser = 2;
        OkHttpUtils.post ()
                .url ( "https://shop.example/index.php?controller=default_userapp&action=reg_act" )
                .addParams ( "mobile", phone )
                .addParams ( "mobile_code", code )
                .addParams ( "password", psd )
                .build ()
                .execute ( new StringCallback () {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast ( "请求网络失败" );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that cannot be parsed into RegisterSuccessMsg gives null and
                        // falls to the generic request-failure toast.
                        RegisterSuccessMsg callBackResult = GsonUtil.parseJsonToBean ( response, RegisterSuccessMsg.class );
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode ()) {
                                LogUtil.e ( "联网获取内容1为=====" + response );
                                // finish() only schedules the close, so the toast, the login call
                                // and the goods page below still run from this callback.
                                finish ();
                                ToastUtil.showToast ( "注册成功" );
                                // The new account is logged in with the same trimmed phone and
                                // password that were just registered.
                                LoginActivity.loginActivity.doLocationLogin ( phone, psd, newUser + "" );
                               // 跳转商品详情
                                if (callBackResult.getData ().getNewGoodsId () != null) {
                                    Bundle bundle = new Bundle ();
                                    bundle.putString ( "id", callBackResult.getData ().getNewGoodsId () );
                                    UIUtil.openActivity ( RegisterActivity.this, GoodsDetailActivity.class, bundle );
                                }

                            } else {
                                // Any code other than 200 shows the server's own message.
                                ToastUtil.showToast ( callBackResult.getMassage () );
                            }
                        } else {
                            ToastUtil.showToast ( getString ( R.string.app_request_failure ) );
                        }
                    }
                } );
    }

    /**
     * 重置验证码的时间
     */
    private Handler handler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage ( msg );
            switch (msg.what) {
                case KEEP_TIME_DESC:
                    time--;
                    btnCode.setText ( "重新发送(" + time + ")" );
                    btnCode.setTextColor ( Color.BLACK );
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed ( KEEP_TIME_DESC, 1000 );
                    } else {
                        handler.sendEmptyMessageDelayed ( RESET_TIME, 1000 );
                    }
                    break;
                case RESET_TIME:
                    // Re-enables the button and restores the counter so the next countdown starts
                    // from 60 again.
                    btnCode.setEnabled ( true );
                    time = 60;
                    btnCode.setText ( "重新发送" );
                    btnCode.setTextColor ( Color.BLACK );
                    break;
            }
        }
    };


    /**
     * 获取验证码
     */
    private void getCode() {
        // A local copy read straight from the input; the phone field used by register is not
        // touched here.
        String phone = etPhone.getText ().toString ().trim ();
        if (!TextUtils.isEmpty ( phone )) {
            // The button stays disabled until the reply arrives, so one press sends only one
            // request; onError enables it again.
            btnCode.setEnabled ( false );
            OkHttpUtils.post ()
                    .url ( "https://shop.example/index.php?controller=default_userapp&action=send_reg_check_message_safe" )
                    .addParams ( "mobile", phone )
                    .build ()
                    .execute ( new StringCallback () {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast ( "获取失败" );
                            btnCode.setEnabled ( true );
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.e ( "获取的内容为=====" + response );
                            // Strips every non-digit and compares what is left with "404"; for
                            // example a reply of {"code":404,"msg":"x"} becomes "404". Any other
                            // digits, even 404 followed by more digits, fall to the code-sent
                            // branch.
                            String reg = "[^0-9]";
                            Pattern p = Pattern.compile ( reg );
                            Matcher m = p.matcher ( response );
                            if (TextUtils.equals ( m.replaceAll ( "" ).trim (), "404" )) {
                                ToastUtil.showToast ( "该手机号已注册，请重新输入" );
                                btnCode.setEnabled ( true );
                                // The button is already enabled, and the reset a second later also
                                // puts time back to 60.
                                handler.sendEmptyMessageDelayed ( RESET_TIME, 1000 );
                            } else {
                                ToastUtil.showToast ( "验证码已发送" );
                                btnCode.setEnabled ( false );
                                // Starts the countdown; the button stays disabled until the reset
                                // message enables it.
                                handler.sendEmptyMessageDelayed ( KEEP_TIME_DESC, 1000 );
                            }

                        }
                    } );
        } else {
            // Only emptiness is checked here; the number's format is left to the server.
            Toast.makeText ( this, "请输入正确手机号", Toast.LENGTH_SHORT ).show ();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy ();
        // Drops pending countdown messages so no tick reaches the button after the screen is
        // destroyed.
        handler.removeMessages ( KEEP_TIME_DESC );
        handler.removeMessages ( RESET_TIME );
    }
}

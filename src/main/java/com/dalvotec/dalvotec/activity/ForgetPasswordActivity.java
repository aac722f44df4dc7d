/*
 * First step of the forgotten-password flow: the user enters an account and a picture captcha
 * drawn on the device by CodeUtils. Only when the typed captcha matches, ignoring case, is the
 * account posted to the server's forgot-password action. On a 200 response the returned user id
 * and mobile number are stored in SharePrefsHelper under "UserId" and "PhoneNum", and
 * ForgetPsdNextActivity, which reads them, is opened. Every redraw of the captcha image is
 * followed by a getCode call, so the field code tracks the picture currently shown.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ForgetPwsResult;
import com.dalvotec.dalvotec.core.MyGsonBuilder;
import com.dalvotec.dalvotec.util.CodeUtils;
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
public class ForgetPasswordActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Text of the current captcha, compared with the user's input when Next is tapped.
     */
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        mActivity = this;
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        // 初始化图片验证码
        Bitmap bitmap = CodeUtils.getInstance(this).createBitmap();
        // Read after createBitmap so that it belongs to the image just drawn.
        code = CodeUtils.getInstance(this).getCode();
        ivCode.setImageBitmap(bitmap);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_code:
                // Tapping the image draws a new captcha and replaces the stored text with its
                // code.
                Bitmap bitmap = CodeUtils.getInstance(this).createBitmap();
                ivCode.setImageBitmap(bitmap);
                code = CodeUtils.getInstance(this).getCode();
                break;
            case R.id.btn_next:
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                String phone = edAccount.getText().toString().trim();
                // An empty account stops here, before the captcha is checked or regenerated.
                if (TextUtils.isEmpty(phone)) {
                    edAccount.startAnimation(shake);
                    ToastUtil.showToast("请输入账号");
                    return;
                }
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    // Both sides are lower-cased, so a captcha "aB3d" accepts the input "AB3D".
                    if (TextUtils.equals(code.toLowerCase(), input.toLowerCase())) {
                        OkHttpUtils
                                .post()
                                .url("https://www.shop.example/index.php?controller=default_userapp&action=forgotPassword")
                                .addParams("parameter", phone)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        LogUtil.d(getString(R.string.app_request_failure));
                                        ToastUtil.showToast(getString(R.string.app_request_failure));

                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // fromJson returns null for an empty body. In that case
                                        // the null check below skips all handling, and no toast is
                                        // shown.
                                        Gson gson = new MyGsonBuilder().createGson();
                                        ForgetPwsResult forgetPwsResult = gson.fromJson(response, ForgetPwsResult.class);
                                        if (forgetPwsResult != null) {
                                            if (200 == forgetPwsResult.getCode()) {
                                                // The values are stored before the next screen opens
                                                // because ForgetPsdNextActivity reads "PhoneNum" in
                                                // its onCreate.
                                                SharePrefsHelper.putString("UserId",forgetPwsResult.getData().getUser_id());
                                                SharePrefsHelper.putString("PhoneNum",forgetPwsResult.getData().getMobile());
                                                UIUtil.openActivity(ForgetPasswordActivity.this, ForgetPsdNextActivity.class);
                                                // Finishing removes this screen from the back stack,
                                                // so going back from the next step skips it.
                                                finish();
                                            } else {
                                                ToastUtil.showToast(forgetPwsResult.getMassage());
                                            }
                                        }
                                    }
                                });
                    } else {
                        // A wrong guess draws a new picture and clears the input, so the same
                        // image cannot be guessed again.
                        Toast.makeText(this, "验证码输入有误,请重新输入", Toast.LENGTH_SHORT).show();
                        ivCode.setImageBitmap(CodeUtils.getInstance(this).createBitmap());
                        code = CodeUtils.getInstance(this).getCode();
                        etInput.setText(null);
                    }
                } else {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    etInput.startAnimation(shake);
                }
                break;
        }
    }

    /**
     * This also runs right after onCreate, so the captcha drawn there is replaced before the first
     * display. Returning to the screen always shows a fresh captcha with an empty input.
     */
    @Override
    protected void onResume() {
        super.onResume();
        etInput.setText("");
        ivCode.setImageBitmap(CodeUtils.getInstance(this).createBitmap());
        code = CodeUtils.getInstance(this).getCode();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

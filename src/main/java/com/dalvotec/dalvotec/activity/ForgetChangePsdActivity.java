/*
 * Final step of the forgotten-password flow: the user types a new password twice, it is checked on
 * the device, and it is then posted together with the user id that ForgetPasswordActivity stored
 * under "UserId". volidPws copies the trimmed inputs into the fields pws and newPws, and modifyPws
 * reads those fields, so a request is sent only after a successful check, as the confirm click
 * does. The checkbox switches both fields between masked and visible text, and isCheck tracks
 * which state they are in. On a 200 response code the server message is shown and the screen
 * closes; any other outcome shows a toast and leaves the screen open for another try.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @Description: 修改密码
 */
public class ForgetChangePsdActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_input_psd)
    EditText etInputPsd;
    @BindView(R.id.et_new_psd)
    EditText etNewPsd;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Starts false, so the first tap on the checkbox takes the branch that makes both fields
     * visible.
     */
    private boolean isCheck = false;
    private String userId;
    /**
     * Filled by volidPws and sent by modifyPws; they keep the last validated values between the
     * two calls.
     */
    private String pws;
    private String newPws;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_change_psd);
        mActivity = this;
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.cb_check, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_check:
                // The box's checked state is set from isCheck instead of being read from the box,
                // so the box, both input types and the flag stay in step.
                if (!isCheck) {
                    cbCheck.setChecked(true);
                    etInputPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    cbCheck.setChecked(false);
                    etInputPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
                // Flipped after the branch so that the next tap takes the opposite branch.
                isCheck = !isCheck;
                break;
            case R.id.btn_confirm:
                // modifyPws sends pws and newPws, which only volidPws assigns, so validation has
                // to run first.
                if (volidPws()) {
                    modifyPws();
                }
                break;
        }
    }

    /**
     * The checks run in order and the first failure wins, so only one toast appears. For example,
     * "123456" stops at the all-digits check before the strength rule is reached. A value such as
     * "abc123" passes both pattern checks, and the outcome then depends on RegexUtil.checkUserPws.
     */
    private boolean volidPws() {
        pws = etInputPsd.getText().toString().trim();
        newPws = etNewPsd.getText().toString().trim();
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        if (TextUtils.isEmpty(pws)) {
            etInputPsd.startAnimation(shake);
            ToastUtil.showToast("请输入密码！");
            return false;
        } else if (pws.matches("[0-9]+")) {
            etInputPsd.startAnimation(shake);
            ToastUtil.showToast("密码不能全为数字");
            return false;
        } else if (pws.matches("[a-zA-Z]+")) {
            etInputPsd.startAnimation(shake);
            ToastUtil.showToast("密码不能全为字母");
            return false;
        } else if (!RegexUtil.checkUserPws(pws)) {
            etInputPsd.startAnimation(shake);
            ToastUtil.showToast("密码安全度过低，请重新输入");
            return false;
        } else if (TextUtils.isEmpty(newPws)) {
            etNewPsd.startAnimation(shake);
            ToastUtil.showToast("请输入新密码！");
            return false;
        } else if (!TextUtils.equals(pws, newPws)) {
            ToastUtil.showToast("两次输入密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    public void modifyPws() {
        // Falls back to an empty string when no id has been stored.
        userId = SharePrefsHelper.getString("UserId", "");
        // Both callbacks dismiss this dialog before they show any toast.
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=default_userapp&action=do_restore_password")
                .addParams("user_id", userId)
                .addParams("password", pws)
                .addParams("repassword", newPws)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // A null parse result is handled like a failed request and shows the
                        // generic failure text.
                        CallBackResult forgetPwsReslt = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (forgetPwsReslt != null) {
                            // Only code 200 closes the screen. On every other code the server's
                            // message is shown and the inputs are kept.
                            if (200 == forgetPwsReslt.getCode()) {
                                ToastUtil.showToast(forgetPwsReslt.getMassage());
                                finish();
                            } else {
                                ToastUtil.showToast(forgetPwsReslt.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }
}

/*
 * Asks the user for a presell coupon's pickup password and checks it with the server, with a slide
 * captcha in front of the check. onCreate reads the user id from shared preferences and the
 * coupon, goods and route flags from the launching intent. It copies the password field into psd
 * as the user types and registers the captcha callbacks. Each captcha outcome replaces the confirm
 * button's click listener, and only after onAccess does a tap call checkPassword. On a 200 reply,
 * checkPassword opens the return, change or pickup screen and passes on the same coupon and goods
 * extras.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.luozm.captcha.Captcha;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CheckCoupon;
import com.dalvotec.dalvotec.bean.ExtractBean;
import com.dalvotec.dalvotec.bean.ExtractGoods;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PresellCouponPasswordActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_extract_psd)
    EditText etExtractPsd;
    @BindView(R.id.tv_extract_code)
    TextView tvExtractCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Used only as the prefix of the response log line in checkPassword.
     */
    private String TAG = "PresellCouponPasswordActivity";
    private ExtractGoods extractGoods;
    private String userId;
    private ExtractBean.DataBean couponData;
    private Captcha captcha;
    private String code;

    private String psd;
    /**
     * returnFlag and change are compared with the literals "return" and "change" in checkPassword;
     * a missing extra is null, TextUtils.equals treats it as unequal, and the flow falls through
     * to the pickup screen.
     */
    private String returnFlag;
    private String change;
    private String donate;
    private String extract;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_coupon_psd);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        //获取用户id
        userId = SharePrefsHelper.getString("UserId", "");
        //获取携带数据
        returnFlag = getIntent().getStringExtra("return");
        change = getIntent().getStringExtra("change");
        extract = getIntent().getStringExtra("extract");
        // The intent must carry "couponData": it is dereferenced below and in the confirm
        // listener, and it is forwarded unchanged to the next screen together with extractGoods.
        couponData = (ExtractBean.DataBean) getIntent().getSerializableExtra("couponData");
        extractGoods = (ExtractGoods) getIntent().getSerializableExtra("extractGoods");
        //获去输入密码
        etExtractPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // psd stays null until the first edit; TextUtils.isEmpty counts null and an empty
                // string the same, so both mean no password.
                psd = s.toString();
            }
        });

        // The coupon's presell number is shown as the extract code and is later sent as
        // presell_no.
        tvExtractCode.setText(couponData.getPresell_no());
        initVolidate();
    }

    /**
     * Finds the captcha view and attaches the three callbacks; it runs from onCreate and again
     * each time the ButterKnife confirm handler runs.
     */
    private void initVolidate() {
        captcha = (Captcha) findViewById(R.id.captCha);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {

            @Override
            public String onAccess(long time) {
                // A View holds one click listener, so this replaces the ButterKnife handler on
                // tvConfirm; from now on a tap sends the password if one has been typed.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(psd)) {
                            //发起网络请求 根据卡卷
                            checkPassword(couponData.getPresell_no(), psd);
                        } else {
                            ToastUtil.showToast("请输入域农劵提货密码");
                        }
                    }
                });
                return "验证通过";
            }

            @Override
            public String onFailed(int failedCount) {
                // After a failed attempt, a tap only shows a retry toast, so the password cannot
                // be sent until a later onAccess installs the sending listener again.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast("请再次进行验证");
                    }
                });
                return "验证失败";
            }

            @Override
            public String onMaxFailed() {
                // The same block applies after the maximum number of failures.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showToast("请重新进行验证");
                    }
                });
                return "验证失败";

            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Runs only while tvConfirm still has its original listener, that is, before any captcha
     * result; it re-attaches the captcha callbacks and shows a toast, and never sends a request.
     */
    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                initVolidate();
                // A typed password gets a prompt to verify first; an empty one gets a prompt to
                // enter the password.
                if (!TextUtils.isEmpty(psd)) {
                    ToastUtil.showToast("请先进行验证");
                    return;
                } else {
                    ToastUtil.showToast("请输入提货密码");
                }
                break;
        }
    }

    /**
     * 校验提货密码，通过后跳转返还、兑换或提货页面
     */
    private void checkPassword(String code, String psd) {
        // Posts the presell number, the password and userId; userId is empty when no "UserId" was
        // stored.
        OkHttpUtils.post().url("https://www.store.example/index.php?controller=mypresell_ticket_app&action=get_presell_yz").addParams("presell_no", code).addParams("presell_pass", psd).addParams("user_id", userId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the screen stays open, so the user can tap
                // confirm again.
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG + "请求数据成功responsed======" + response);
                // A reply that cannot be parsed gives null, which the check below treats like a
                // rejected password.
                CheckCoupon data = GsonUtil.parseJsonToBean(response, CheckCoupon.class);

                if (data != null && data.code == 200) {
                    // The return flag is checked first, so an intent carrying both "return" and
                    // "change" goes to the return screen, and only when neither matches is the
                    // pickup screen chosen.
                    if (TextUtils.equals(returnFlag, "return")) {
                        //返还
                        Intent intent = new Intent(PresellCouponPasswordActivity.this, PresellCouponReturnActivity.class);
                        intent.putExtra("extractGoods", extractGoods);
                        intent.putExtra("couponData", couponData);
                        // startActivity is called without finish, so this screen stays on the back
                        // stack under the next one.
                        startActivity(intent);
                    } else if (TextUtils.equals(change, "change")) {
                        //兑换
                        Intent intent = new Intent(PresellCouponPasswordActivity.this, PresellCouponChangeActivity.class);
                        intent.putExtra("extractGoods", extractGoods);
                        intent.putExtra("couponData", couponData);
                        startActivity(intent);
                    } else {
                        //提货
                        Intent intent = new Intent(PresellCouponPasswordActivity.this, ExtractRightNowActivity.class);
                        intent.putExtra("extractGoods", extractGoods);
                        intent.putExtra("couponData", couponData);
                        startActivity(intent);
                    }
                } else {
                    // On any code other than 200, the server's massage text is shown (a generic
                    // failure for an unreadable reply) and the screen stays open.
                    ToastUtil.showToast(data != null ? data.massage : getString(R.string.get_data_fail));
                }

            }
        });
    }
}

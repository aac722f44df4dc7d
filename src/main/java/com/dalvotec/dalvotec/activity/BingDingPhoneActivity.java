/*
 * Screen that binds a phone number to an account that came from a QQ third-party login. onCreate
 * reads the QQThirdLogin passed under "qqData" and fills the header with its avatar and user name.
 * The verify button checks the phone and requests an SMS code, and the bind button checks phone
 * and code and posts them together with the QQ ids. On code 200 the login state and user details
 * go to shared preferences, a RefreshDateEvent is posted on EventBus and the screen closes; other
 * codes show the server's message.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.BingDingBean;
import com.dalvotec.dalvotec.bean.QQThirdLogin;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BingDingPhoneActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_validate)
    EditText etValidate;
    @BindView(R.id.btn_validate)
    Button btnValidate;
    @BindView(R.id.btn_now_dingDing)
    Button btnNowDingDing;
    @BindView(R.id.tv_user_tip)
    TextView tvUserTip;

    /**
     * Login result from the previous screen; it is null when the intent has no "qqData" extra, and
     * then the header keeps its layout defaults.
     */
    private QQThirdLogin qqData;
    /**
     * Filled by checkNowInput on each bind tap, trimmed of surrounding spaces.
     */
    private String phone;
    private String volidate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_ding_phone);
        ButterKnife.bind(this);
        // getSerializableExtra gives null for a missing extra, and casting null is allowed, so
        // this line itself never throws for that case.
        qqData = (QQThirdLogin) getIntent().getSerializableExtra("qqData");
        initHeader();
    }

    private void initHeader() {
        if (qqData != null) {
            //设置初始值
            if (qqData.getData().getHead_ico() != null) {
                // The server gives a relative icon path, so it is appended to the site base before
                // loading.
                GlideUitl.loadImg(BingDingPhoneActivity.this, "https://www.agri-store.example/" + qqData.getData().getHead_ico(), ivIcon);
            } else {
                // With no icon path the app logo is shown instead.
                GlideUitl.loadLocalRandImg(BingDingPhoneActivity.this, R.drawable.app_logo, ivIcon);
            }

            if (qqData.getData().getUsername() != null) {
                // When the user name is null the tip keeps the text from the layout.
                tvUserTip.setText("亲爱的用户" + qqData.getData().getUsername() + "，为了你的账户安全，请绑定一个手机号码，绑定后通过账户即可登录");
            }
        }
    }

    @Override
    public void loadData() {
    }

    /*
    验证码的获取
     */
    private void loadSendData(String phone) {
        // Asks the server to send a verification code. Network errors show a toast.
        OkHttpUtils
                .post()
                .url("https://www.agri-store.example/index.php?controller=default_userapp&action=send_reg_check_message_safe")
                .addParams("mobile", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network or request failure shows the generic failure string.
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a non-200 code produces a toast; on 200 the screen stays silent and
                        // the code arrives by SMS.
                        if (response != null) {
                            BingDingBean bingDingBean = GsonUtil.parseJsonToBean(response, BingDingBean.class);
                            // If parsing gives null, nothing is shown.
                            if (bingDingBean != null) {
                                if (bingDingBean.getCode() != 200) {
                                    ToastUtil.showToast(bingDingBean.getMassage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * ButterKnife routes clicks on these three ids here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.btn_now_dingDing, R.id.btn_validate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //直接关闭当前的页面
                finish();
                break;
            case R.id.btn_validate:
                checkInput();
                break;
            case R.id.btn_now_dingDing:
                //进行绑定
                checkNowInput();
                loadData();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, then a format failing
     * RegexUtil.checkMobile, then an empty code; for example an input of only spaces trims to
     * empty and gives the enter-phone toast. The bind request is only sent when all three pass.
     */
    private void checkNowInput() {
        phone = etPhone.getText().toString().trim();
        volidate = etValidate.getText().toString().trim();

        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(phone) && RegexUtil.checkMobile(phone)) {
                if (!TextUtils.isEmpty(volidate)) {
                    //加载网络数据
                    loadNowBingding(phone, volidate);
                } else {
                    ToastUtil.showToast("验证码不能为空");
                }
            } else {
                ToastUtil.showToast("您输入的电话号码不正确");
            }
        } else {
            ToastUtil.showToast("请输入电话号码");
        }
    }

    private void checkInput() {
        // A local variable, so unlike checkNowInput this leaves the phone field unchanged.
        String phone = etPhone.getText().toString().trim();

        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(phone) && RegexUtil.checkMobile(phone)) {
                //加载网络数据
                loadSendData(phone);
            } else {
                ToastUtil.showToast("您输入的电话号码不正确");
            }
        } else {
            ToastUtil.showToast("请输入电话号码");
        }
    }

    /**
     * Sends the QQ user id, openid as oauth_user_id and mark as oauth_id along with phone and
     * code, so qqData must be set before this runs.
     */
    private void loadNowBingding(String phone, String volidate) {
        OkHttpUtils
                .post()
                .url("https://www.agri-store.example/index.php?controller=default_userapp&action=userBinding")
                .addParams("user_id", qqData.getData().getUser_id())
                .addParams("oauth_user_id", qqData.getOpenid())
                .addParams("oauth_id", qqData.getMark())
                .addParams("mobile", phone)
                .addParams("mobile_code", volidate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BingDingBean bingDingBean = GsonUtil.parseJsonToBean(response, BingDingBean.class);
                        if (bingDingBean != null) {
                            // Code 200 means the binding succeeded; the user id, name and phone
                            // from the response are then stored under the keys exactly as written,
                            // and isLogin is set to true.
                            if (bingDingBean.getCode() == 200) {
                                //都没问题，把数据进行传递
                                if (!TextUtils.isEmpty(bingDingBean.getData().getNewGoodsId())) {
                                    Bundle bundle = new Bundle();
                                    // The goods id is passed under the key "id".
                                    bundle.putString("id", bingDingBean.getData().getNewGoodsId());
                                    UIUtil.openActivity(BingDingPhoneActivity.this, GoodsDetailActivity.class, bundle);
                                }
                                //登录
                                SharePrefsHelper.putBoolean("isLogin", true);
                                //用户名
                                SharePrefsHelper.putString("MemberName", bingDingBean.getData().getUsername());
                                //用户的id
                                SharePrefsHelper.putString("UserId", bingDingBean.getData().getId());
                                //用户的电话
                                SharePrefsHelper.putString("USerMobile", bingDingBean.getData().getTelephone());

                                // Subscribers get the event with true; what they refresh is
                                // decided on their side.
                                EventBus.getDefault().post(new RefreshDateEvent(true));

                                // Runs after any goods screen has been opened, so that screen
                                // stays in front once this one closes.
                                finish();
                            } else {
                                // A non-200 code shows the server's message and keeps the screen
                                // open for another try.
                                ToastUtil.showToast(bingDingBean.getMassage());
                            }
                        }
                    }
                });
    }

}

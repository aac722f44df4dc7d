/*
 * Shows the login screen and signs the user in, either with a typed name and password or through
 * Weibo, QQ or WeChat authorization, and ends every successful path with shared preference writes,
 * a RESULT_OK result and finish(). Password login validates the fields, posts them to the shop
 * backend and, on code 200, stores the returned user in the database and preferences and posts
 * RefreshDateEvent and GoodsDetailEvent. Weibo and QQ authorization return through
 * onActivityResult, which the isWB and isQQ flags route to the right SDK before each flow fetches
 * the user's profile. The Weibo, QQ and WeChat paths all end in the same oauth_qq_login request,
 * where mark tells the platforms apart. When the backend returns no mobile number, the response is
 * passed to BingDingPhoneActivity.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lidroid.xutils.exception.DbException;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.LogMsg;
import com.dalvotec.dalvotec.bean.LoginSuccessMsg;
import com.dalvotec.dalvotec.bean.QQCallbackDate;
import com.dalvotec.dalvotec.bean.QQThirdLogin;
import com.dalvotec.dalvotec.bean.QQUser;
import com.dalvotec.dalvotec.bean.WBThirdLogin;
import com.dalvotec.dalvotec.event.GoodsDetailEvent;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.Constant;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 登录界面
 */

public class LoginActivity extends BaseAcitivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.tv_psd)
    TextView tvPsd;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    private String username, psd;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_register)
    TextView tvLogin;
    private static final int WX_RESULT_CODE = 0X01;
    private IWXAPI wxapi;//微信api
    /**
     * Set to the newest instance in onCreate so other classes can reach this screen through a
     * static reference.
     */
    public static LoginActivity loginActivity;
    /**
     * Set when QQ login starts and cleared in onActivityResult once the result has been passed to
     * the Tencent SDK.
     */
    private boolean isQQ = false;
    /**
     * Set when Weibo authorization starts and cleared in onActivityResult after the SSO handler
     * has been given the result, so later results are not forwarded again.
     */
    private boolean isWB = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Assigned on every creation, so the static field always points at the most recently
        // created instance.
        loginActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // Must exist before a Weibo click, because both authorize() and authorizeCallBack() in
        // onActivityResult go through this handler.
        ssoHandler = new SsoHandler(this);

        //创建腾讯的实例
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        //初始化微信api
        wxapi = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APP_ID, true);
        // Registration must happen before sendReq in the WeChat click branch, or the WeChat client
        // will not accept the request.
        wxapi.registerApp(Constant.WEIXIN_APP_ID);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_cancle, R.id.confirm, R.id.tv_register, R.id.tv_psd, R.id.iv_wechat, R.id.iv_weibo, R.id.iv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing the login screen also finishes GoodsDetailActivity when its static instance
            // is set, so the user does not land back on a detail page that needed a login.
            case R.id.tv_cancle:
                //关闭登陆界面
                if (GoodsDetailActivity.instance != null)
                    GoodsDetailActivity.instance.finish();
                finish();
                break;
            case R.id.confirm:
                //确认登录
                if (isUsernameAndPsdValid()) {
                    showProgressDialog();
                    doLocationLogin(etName.getText().toString().trim(), etPsd.getText().toString().trim(), "");
                }
                break;
            case R.id.tv_register:
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.tv_psd:
                Intent forgetPasswordIntent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(forgetPasswordIntent);
                break;
            case R.id.iv_wechat:
                //微信登录
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_微信登录";
                wxapi.sendReq(req);
                break;
            case R.id.iv_weibo:
                // The flag must be set before authorize() so that onActivityResult passes the SSO
                // result to ssoHandler.
                showProgressDialog();
                isWB = true;
                //微博登录
                ssoHandler.authorize(new SelfWbAuthListener());
                break;
            case R.id.iv_qq:
                //QQ登录
                showProgressDialog();
                // Raised before login so onActivityResult forwards the result to Tencent. The
                // login call uses the shared listener field.
                isQQ = true;
                mTencent.login(LoginActivity.this, "all", listener);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //判断用户输入是否合法
    public boolean isUsernameAndPsdValid() {
        boolean isValid = false;
        String name = etName.getText().toString().trim();
        String inputPsd = etPsd.getText().toString().trim();
        Animation shake;
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("用户名不能为空，请重新输入");
            shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            etName.startAnimation(shake);
        } else if (TextUtils.isEmpty(inputPsd)) {
            ToastUtil.showToast("密码不能为空，请重新输入");
            shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            etPsd.startAnimation(shake);
        } else if (!RegexUtil.checkUserName(name)) {
            ToastUtil.showToast("用户名格式错误，请重新输入");
            shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            etName.startAnimation(shake);
        } else {
            isValid = true;
        }
        return isValid;
    }

    //用户登录服务器
    public void doLocationLogin(final String username, String pws, String register) {
        // Posts the trimmed name and password along with the register parameter. The response is
        // parsed twice: first as LogMsg to read code and message, then as LoginSuccessMsg for the
        // user data.
        OkHttpUtils
                .post()
                .url("https://www.shop-backend.example/index.php?controller=default_userapp&action=login")
                .addParams("login_info", username)
                .addParams("password", pws)
                .addParams("register", register)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("登录信息", response);
                        LogMsg logMsg = GsonUtil.parseJsonToBean(response, LogMsg.class);
                        // A null LogMsg means the body could not be parsed, and it goes to the
                        // else branch, which shows a generic failure.
                        if (logMsg != null && logMsg.getCode() == 200) {
                            LoginSuccessMsg loginSuccessMsg = GsonUtil.parseJsonToBean(response, LoginSuccessMsg.class);

                            try {
                                // A failed database save is only printed; login still goes on and
                                // writes the preferences.
                                MyApplication.dbUtils.save(loginSuccessMsg);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            //保存用户的名字
                            if (loginSuccessMsg.getData().getUsername() != null)
                                SharePrefsHelper.putString("MemberName", loginSuccessMsg.getData().getUsername());
                            else
                                SharePrefsHelper.putString("MemberName", username);
                            SharePrefsHelper.putString("is_AndroidUser", loginSuccessMsg.getData().getIs_AndroidUser());
                            SharePrefsHelper.putBoolean("isLogin", true);
                            SharePrefsHelper.putString("HeadImg", loginSuccessMsg.getData().getHead_ico());
                            SharePrefsHelper.putString("UserId", loginSuccessMsg.getData().getUser_id());
                            SharePrefsHelper.putString("USerMobile",loginSuccessMsg.getData().getMobile());

                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putExtra("logMsg", loginSuccessMsg);
                            // Only the last setResult before finish() reaches the caller, so
                            // RESULT_OK with intent1 below replaces this result code 102 intent.
                            setResult(102, intent);

                            Intent intent1 = new Intent(LoginActivity.this, MainActivity.class);
                            intent1.putExtra("is_AndroidUser", loginSuccessMsg.getData().getIs_AndroidUser());
                            intent1.putExtra("logMsg", loginSuccessMsg);
                            setResult(RESULT_OK, intent1);
                            //发送登录广播并刷新加入购物车状态
                            EventBus.getDefault().post(new RefreshDateEvent(true));
                            EventBus.getDefault().post(new GoodsDetailEvent(true,0));
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            ToastUtil.showToast(logMsg.getMassage());
                            finish();
                        } else {
                            dismissProgressDialog();
                            // Shows the server's own message when the body parsed but the code was
                            // not 200.
                            ToastUtil.showToast(logMsg != null ? logMsg.getMassage() : getString(R.string.app_request_failure));
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flags are checked one after another, so a result goes to each SDK whose flow is
        // marked as in progress, and each flag is then cleared.
        super.onActivityResult(requestCode, resultCode, data);
        //sso授权回调
        if (isWB) {
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
            isWB = false;
        }
        if (isQQ) {
            //qq回调
            IUiListener qqResultListener = new BaseUiListener();
            Tencent.onActivityResultData(requestCode, resultCode, data, qqResultListener);
            isQQ = false;
        }
        // Results with other codes leave the progress dialog to the SDK listeners, which dismiss
        // it in their own callbacks.
        if (resultCode == 1)
            dismissProgressDialog();
    }


    /**
     * 微博认证授权回调类
     */
    private class SelfWbAuthListener implements WbAuthListener {
        /**
         * Receives the Weibo SSO outcome that onActivityResult hands to ssoHandler.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The dialog closes as soon as authorization succeeds, so the profile fetch and the
            // backend login below run without it.
            dismissProgressDialog();
            LogUtil.d("开始进行微博登录请求");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    // Stops silently when the session is not valid. Otherwise it fetches the Weibo
                    // profile using the token and uid from the access token.
                    if (mAccessToken.isSessionValid()) {
                        LogUtil.d("授权成功=====微博======");
                        //获取用户资料
                        OkHttpUtils.get()
                                .url("https://api.weibo.com/2/users/show.json")
                                .addParams("access_token", mAccessToken.getToken())
                                .addParams("uid", mAccessToken.getUid())
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        e.printStackTrace();
                                        LogUtil.d("微博信息获取失败=======失败" + e.getMessage());
                                        ToastUtil.showToast(getString(R.string.get_data_fail));
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        LogUtil.d("微博信息获取成功response========" + response);
                                        WBThirdLogin wbData = GsonUtil.parseJsonToBean(response, WBThirdLogin.class);
                                        if (wbData != null) {
                                            // Only gender "f" is mapped to 女. Any other value,
                                            // including null, becomes 男.
                                            String sex = TextUtils.equals(wbData.getGender(), "f") ? "女" : "男";
                                            //微博账号登录
                                            doWbLogin(wbData.getScreen_name(), wbData.getId(), sex, "3");
                                        }
                                    }
                                });

                    }
                }
            });
        }

        @Override
        public void cancel() {
            // Clears the dialog shown on the Weibo click when the user backs out of authorization.
            dismissProgressDialog();
            ToastUtil.showToast("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            dismissProgressDialog();
            // Shows the SDK's own error text as a long toast.
            Toast.makeText(LoginActivity.this, errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 微博授权令牌
     */
    private Oauth2AccessToken mAccessToken;
    /**
     * 微博授权处理
     */
    private SsoHandler ssoHandler;

    /**
     * 微博token更新
     *
     * @param hasExisted
     */
    private void updateTokenView(boolean hasExisted) {
        // Formats the token's expiry time, given in epoch milliseconds, as a date string such as
        // 2020/01/31 23:59:59. That date and the token fill the format resource.
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(mAccessToken.getExpiresTime()));
        String format = getString(R.string.weibosdk_demo_token_to_string_format_1);
        mTokenText.setText(String.format(format, mAccessToken.getToken(), date));
        String message = String.format(format, mAccessToken.getToken(), date);
        // When hasExisted is true, the text gets an extra line in front of it before being set on
        // the TextView.
        if (hasExisted) {
            message = getString(R.string.weibosdk_demo_token_has_existed) + "\n" + message;
        }
        mTokenText.setText(message);
    }

    /**
     * 用来展示信息的 TextView
     */
    private TextView mTokenText;

    /**
     * 微博登录
     *
     * @param username
     * @param id
     */
    private void doWbLogin(final String username, long id, String sex, String mark) {
        // Sends the Weibo display name, the numeric Weibo id as openid, the mapped sex and the
        // mark. A numeric id of 123 becomes the string "123".
        OkHttpUtils.post().url("https://www.shop-backend.example/index.php?controller=default_userapp&action=oauth_qq_login")
                .addParams("getUserName", username)
                .addParams("openid", id + "")
                .addParams("sex", sex)
                .addParams("mark", mark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is closed before parsing, so any response, even one that
                        // cannot be parsed, leaves no spinner behind.
                        dismissProgressDialog();
                        LogUtil.d("微博登录请求结果response========" + response);
                        QQThirdLogin wbUser = GsonUtil.parseJsonToBean(response, QQThirdLogin.class);
                        if (wbUser != null) {
                            // Non-200 codes and bodies that cannot be parsed are ignored without a
                            // message, and the activity stays open.
                            if (wbUser.getCode() == 200) {
                                //保存登录信息
                                if (wbUser.getData().getMobile() == null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("qqData", wbUser);
                                    UIUtil.openActivity(LoginActivity.this, BingDingPhoneActivity.class, bundle);
                                } else {
                                    SharePrefsHelper.putBoolean("isLogin", true);
                                    SharePrefsHelper.putString("USerMobile", wbUser.getData().getMobile());
                                    SharePrefsHelper.putString("MemberName", wbUser.getData().getUsername());
                                    SharePrefsHelper.putString("UserId", wbUser.getData().getUser_id());
                                    finish();
                                    //发送登录广播并刷新加入购物车状态
                                    EventBus.getDefault().post(new RefreshDateEvent(true));
                                }
                                // Runs in both branches, so is_AndroidUser is stored and RESULT_OK
                                // is set whether or not phone binding was opened.
                                SharePrefsHelper.putString("is_AndroidUser", wbUser.getData().getIs_AndroidUser());

                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("is_AndroidUser", wbUser.getData().getIs_AndroidUser());
                                setResult(RESULT_OK, intent);
                                finish();


                            }
                        }
                    }
                });
    }

    /**
     * QQ部分
     */
    private Tencent mTencent; //qq登录

    /**
     * 自定义回调监听类
     */
    private class BaseUiListener implements IUiListener {
        /**
         * Called with the login response, either by mTencent.login through the shared listener or
         * by Tencent.onActivityResultData in onActivityResult.
         */
        @Override
        public void onComplete(Object o) {
            LogUtil.d("授权完成");
            try {
                // The response's string form is parsed as JSON. A parse error is only printed, and
                // the flow stops there.
                JSONObject jsonObject = new JSONObject(o.toString());
                initOpenidAndToken(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Dismisses the dialog without telling the user anything.
            dismissProgressDialog();
        }

        @Override
        public void onCancel() {
            dismissProgressDialog();
            ToastUtil.showToast("取消授权");
        }
    }

    /**
     * Shared listener passed to mTencent.login. onActivityResult builds its own BaseUiListener for
     * the forwarded result.
     */
    private BaseUiListener listener = new BaseUiListener();

    /**
     * getString throws when a key is missing, and the catch block ignores it, so a partial
     * response ends the QQ flow. The token and openid must be set on mTencent before
     * updateUserInfo, because it checks isSessionValid and reads getQQToken.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId); //openid
                getUnitId(token);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Filled by getUnitId and sent as openid by doThirdPartLogin, so it holds a usable value only
     * after getUnitId's response.
     */
    private String QQ_uid;

    /**
     * Looks up the unionid for the token. The reply is JSON wrapped in a callback call, and the
     * split steps remove the wrapper.
     */
    public void getUnitId(String access_token) {
        OkHttpUtils.post()
                .url("https://graph.qq.com/oauth2.0/me?access_token=ACCESSTOKEN&unionid=1")
                .addParams("access_token", access_token)
                .addParams("unionid", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        if (response != null) {
                            String[] s1 = response.split("\\("); // 根据 ( 将字符串分为两段
                            // For a body like callback( {"openid":"a","unionid":"b"} ); the first
                            // split yields ' {"openid":"a","unionid":"b"} );' as s1[1], and
                            // splitting that on ')' leaves the JSON object in s2[0].
                            String[] s2 = s1[1].split("\\)");    // 将第二段根据 ) 分为两段
                            if (s2[0] != null) {
                                QQCallbackDate qqData = GsonUtil.parseJsonToBean(s2[0], QQCallbackDate.class);
                                // Stores the unionid, not the openid, as the id that is later sent
                                // to the backend, then requests the user profile.
                                QQ_uid = qqData.getUnionid();
                                updateUserInfo();
                            }
                        }
                    }
                });

    }

    /**
     * Built without a Looper argument during activity construction, so it runs on the main thread.
     * It receives the profile that updateUserInfo's SDK callback posts with what 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The SDK response object is turned into text with String.valueOf and then parsed
                // as a QQUser. If parsing fails, nothing else happens.
                QQUser qqData = GsonUtil.parseJsonToBean(String.valueOf(msg.obj), QQUser.class);
                if (qqData != null) {
                    LogUtil.e("userInfo:" + "昵称："+qqData.getNickname() +"  性别:"+qqData.getGender());
                    LogUtil.d("头像路径：" + qqData.getFigureurl_qq_2());
                    // mark 2 tags this request as a QQ login on the shared oauth_qq_login
                    // endpoint.
                    doThirdPartLogin(qqData.getNickname(), qqData.getGender(), 2);
                }
            }

        }
    };


    /**
     * qq账号登录
     *
     * @param username
     */
    private void doThirdPartLogin(final String username, String sex, int mark) {
        // Same request and branching as doWbLogin, except that openid is QQ_uid and UserId comes
        // from getId() rather than getUser_id. No mobile number is stored here.
        OkHttpUtils.post().url("https://www.shop-backend.example/index.php?controller=default_userapp&action=oauth_qq_login")
                .addParams("getUserName", username)
                .addParams("openid", QQ_uid)
                .addParams("sex", sex)
                .addParams("mark", mark + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        LogUtil.e("获取的用户信息response========" + response);
                        QQThirdLogin qqData = GsonUtil.parseJsonToBean(response, QQThirdLogin.class);
                        if (qqData != null) {
                            if (qqData.getCode() == 200) {
                                //保存登录信息
                                if (qqData.getData().getMobile() == null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("qqData", qqData);
                                    UIUtil.openActivity(LoginActivity.this, BingDingPhoneActivity.class, bundle);
                                } else {
                                    SharePrefsHelper.putBoolean("isLogin", true);
                                    SharePrefsHelper.putString("MemberName", qqData.getData().getUsername());
                                    SharePrefsHelper.putString("UserId", qqData.getData().getId());
                                    finish();
                                    //发送登录广播并刷新加入购物车状态
                                    EventBus.getDefault().post(new RefreshDateEvent(true));
                                }
                                SharePrefsHelper.putString("is_AndroidUser", qqData.getData().getIs_AndroidUser());
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("is_AndroidUser", qqData.getData().getIs_AndroidUser());
                                setResult(RESULT_OK, intent);
                                finish();

                            }
                        }
                    }
                });
    }

    /**
     * 获取微信用户信息并登录
     */
    public void loadWXData(String name, String openid, String sex, int mark) {
        // Same endpoint and branching as the QQ and Weibo logins, but the caller supplies the
        // openid and mark. This public method is the entry point for a WeChat result that arrives
        // outside onActivityResult.
        OkHttpUtils.post()
                .url("https://www.shop-backend.example/index.php?controller=default_userapp&action=oauth_qq_login")
                .addParams("getUserName", name)
                .addParams("openid", openid)
                .addParams("sex", sex)
                .addParams("mark", mark + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // This onResponse does not dismiss the progress dialog. Non-200 codes and
                        // bodies that cannot be parsed are ignored.
                        QQThirdLogin wxThirdData = GsonUtil.parseJsonToBean(response, QQThirdLogin.class);
                        if (wxThirdData != null) {
                            if (wxThirdData.getCode() == 200) {
                                //保存登录信息
                                if (wxThirdData.getData().getMobile() == null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("qqData", wxThirdData);
                                    UIUtil.openActivity(LoginActivity.this, BingDingPhoneActivity.class, bundle);
                                } else {
                                    // Unlike the QQ path, this branch also stores the mobile
                                    // number and does not finish here; finish() comes after the
                                    // shared steps below.
                                    SharePrefsHelper.putBoolean("isLogin", true);
                                    SharePrefsHelper.putString("MemberName", wxThirdData.getData().getUsername());
                                    SharePrefsHelper.putString("UserId", wxThirdData.getData().getId());
                                    SharePrefsHelper.putString("USerMobile",wxThirdData.getData().getMobile());

                                    //发送登录广播并刷新加入购物车状态
                                    EventBus.getDefault().post(new RefreshDateEvent(true));
                                }
                                SharePrefsHelper.putString("is_AndroidUser", wxThirdData.getData().getIs_AndroidUser());
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("is_AndroidUser", wxThirdData.getData().getIs_AndroidUser());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                    }


                });
    }

    /**
     * 登录成功后获取用户信息
     */
    private void updateUserInfo() {
        // Runs only when initOpenidAndToken has given mTencent a valid session. Otherwise the QQ
        // flow stops without a message.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener userInfoListener = new IUiListener() {

                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onComplete(final Object response) {
                    // The SDK result is handed to the main-thread handler with what 0, which
                    // starts the backend login.
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    handler.sendMessage(msg);
                }

                @Override
                public void onCancel() {
                    LogUtil.d("qq登录取消");
                    dismissProgressDialog();
                }
            };
            // The profile request uses the QQToken built from the access token and openid set in
            // initOpenidAndToken.
            UserInfo info = new UserInfo(this, mTencent.getQQToken());
            info.getUserInfo(userInfoListener);
        }
    }

    /**
     * 判断是否为第一次登录
     *
     * @return
     */
    public boolean isAutoLogin() {
        // Reads the ISFIRSTENTRY flag and returns false when it has never been written.
        return SharePrefsHelper.getBoolean("ISFIRSTENTRY", false);
    }

    /**
     * Marks the user as logged in and opens MainActivity without contacting the server, then
     * closes this screen.
     */
    public void doAutoLogin() {
        SharePrefsHelper.putBoolean("isLogin", true);
        UIUtil.openActivity(this, MainActivity.class);
        finish();
    }
}

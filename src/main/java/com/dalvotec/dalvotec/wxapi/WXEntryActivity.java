/*
 * Receives the results WeChat hands back after a login or share request and turns them into
 * toasts, follow-up HTTP requests and callbacks. onCreate and onNewIntent pass the incoming intent
 * to the SDK, which then calls onReq or onResp on this activity. onResp branches first on the
 * error code, then on whether the response came from an auth request or a message-send request. A
 * successful login trades the returned code for an access token, fetches the user profile with
 * that token and hands the result to LoginActivity. A successful share sets a preference flag.
 * Each static callback fires at most once and is cleared after use.
 */
package com.dalvotec.dalvotec.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.BaseAcitivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.bean.WXAccessTokenEntity;
import com.dalvotec.dalvotec.bean.WXBaseRespEntity;
import com.dalvotec.dalvotec.bean.WXUserInfo;
import com.dalvotec.dalvotec.util.AppManager;
import com.dalvotec.dalvotec.util.Constant;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharedPreferencesUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WXEntryActivity extends BaseAcitivity implements IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxapi;
    /**
     * Registered by callers before a WeChat login starts; it is invoked after the profile loads
     * and is then set to null, so it runs once.
     */
    private static WeChatLoginCallBack mWeChatLoginCallBack;
    /**
     * Public and static, so it can be set before the share sheet sends; it is invoked once after a
     * successful share and then cleared.
     */
    public static WeChatShareCallBack mWeChatShareCallBack;


    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;

        // Creates the SDK handle with the app id and with signature checking off, and registers
        // the app before the intent is handled, because handleIntent dispatches to this object's
        // onReq and onResp.
        wxapi = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APP_ID,false);
        wxapi.registerApp(Constant.WEIXIN_APP_ID);

        try {
            // handleIntent returns false for intents the SDK does not recognise, and the activity
            // then closes itself; an exception is only printed, which leaves the activity open.
            boolean result = wxapi.handleIntent(getIntent(), this);
            if (!result) {
                LogUtil.d("参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wxapi.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest one, then lets the SDK handle
        // it and closes the activity.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are only logged and otherwise ignored.
        LogUtil.d("baseReq ==== "+JSON.toJSONString(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("baseResp1==="+JSON.toJSONString(baseResp));
        LogUtil.d("baseResp2===" + baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode);
        String result;
        // A JSON round trip copies the response's fields, including the auth code of a login
        // response, into WXBaseRespEntity, so the code can be read without casting.
        WXBaseRespEntity wxResp= JSON.parseObject(JSON.toJSONString(baseResp),WXBaseRespEntity.class);
        switch (baseResp.errCode) {
            // Each error branch splits on the response type: COMMAND_SENDAUTH for login and
            // COMMAND_SENDMESSAGE_TO_WX for sharing; any other type matches neither inner case and
            // only breaks.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        result = "登录取消";
                        LogUtil.d(result);
                        ToastUtil.showToast(result);
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        result = "取消分享";
                        ToastUtil.showToast(result);
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        result = "登录被拒绝";
                        LogUtil.d(result);
                        ToastUtil.showToast(result);
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        result = "分享失败";
                        ToastUtil.showToast(result);
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_BAN:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        result = "签名错误";
                        LogUtil.d(result);
                        ToastUtil.showToast(result);
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        result = "分享失败";
                        ToastUtil.showToast(result);
                        break;
                }
                break;
            // default is written above ERR_OK, but Java matches case labels regardless of their
            // order, so ERR_OK still reaches its own branch and default handles only the remaining
            // codes.
            default:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        result = "登录返回";
                        finish();
                        ToastUtil.showToast(result);
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        result = "分享失败";
                        ToastUtil.showToast(result);
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // Closes the login screen tracked by AppManager as soon as WeChat reports
                        // success.
                        AppManager.getInstance().killActivity(LoginActivity.class);
                        result = "登录成功";
                        // 获取授权token
                        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token").addParams("appid", Constant.WEIXIN_APP_ID).addParams("secret", "YOUR_WEIXIN_APP_SECRET").addParams("code", wxResp.getCode()).addParams("grant_type", "authorization_code").build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtil.d("请求错误");
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.d("微信登录数据");
                                WXAccessTokenEntity tokenEntity = GsonUtil.parseJsonToBean(response, WXAccessTokenEntity.class);
                                // A null parse result is only logged, so no profile request
                                // follows.
                                if (tokenEntity != null) {
                                    getUserInfo(tokenEntity);
                                    finish();
                                } else {
                                    LogUtil.d("获取失败");
                                }
                            }
                        });
                        // execute is asynchronous, so this toast and finish run right after the
                        // request is queued, before the token response arrives.
                        ToastUtil.showToast(result);
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        // Stores isShowRed = true in the preferences file of the same name before
                        // the share callback is notified.
                        SharedPreferencesUtil sharedPre = new SharedPreferencesUtil(this, "isShowRed");
                        SharedPreferences.Editor editor = sharedPre.getEditor();
                        editor.putBoolean("isShowRed", true);
                        editor.commit();
                        if (mWeChatShareCallBack != null) {
                            mWeChatShareCallBack.shareCallback();
                            mWeChatShareCallBack = null;
                        }
                        finish();
                        ToastUtil.showToast("分享成功");
                        break;
                }
        }
    }

    /**
     * Requests the WeChat profile with the access token and openid, and forwards the nickname,
     * unionid and a gender label to LoginActivity's static instance. It then fires the login
     * callback once and closes the activity whether or not parsing succeeded.
     */
    private void getUserInfo(WXAccessTokenEntity tokenEntity) {
        // 获取个人信息
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/userinfo").addParams("access_token", tokenEntity.getAccess_token()).addParams("openid", tokenEntity.getOpenid()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d("获取错误");
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                WXUserInfo wxUserInfo = GsonUtil.parseJsonToBean(response, WXUserInfo.class);
                if (wxUserInfo != null) {
                    String gender;
                    int sex = wxUserInfo.getSex();
                    // Values 0 and 1 both give 男, and any other value gives 女; for example, sex 2
                    // yields 女.
                    if (sex == 0 || sex == 1) {
                        gender = "男";
                    } else
                        gender = "女";

                    LoginActivity.loginActivity.loadWXData(wxUserInfo.getNickname(), wxUserInfo.getUnionid(), gender, 5);
                    if (mWeChatLoginCallBack != null) {
                        mWeChatLoginCallBack.loginCallback();
                        mWeChatLoginCallBack = null;
                    }
                }
                finish();
            }
        });
    }



    /**
     * The field is static, so the callback outlives the activity that set it; it stays until a
     * successful profile load uses it or another call replaces it.
     */
    public static void setmWeChatLoginCallBack(WeChatLoginCallBack mWeChatLoginCallBack) {
        WXEntryActivity.mWeChatLoginCallBack = mWeChatLoginCallBack;
    }

    public interface WeChatLoginCallBack {
        void loginCallback();
    }


    /**
     * Like the login setter, this stores the callback statically until a successful share runs it
     * or another call replaces it.
     */
    public static void setmWeChatShareCallBack(WeChatShareCallBack mWeChatShareCallBack) {
        WXEntryActivity.mWeChatShareCallBack = mWeChatShareCallBack;
    }

    public interface WeChatShareCallBack {
        void shareCallback();
    }
}

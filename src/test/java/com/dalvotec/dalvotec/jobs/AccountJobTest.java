/*
 * Drives the account screens under Robolectric through the Jobs helpers: login, registration with
 * an SMS code, a three-step password reset, and WeChat sign-in with phone binding. Each test
 * reaches the login screen from the Mine tab through loginScreen, types into views and clicks. It
 * then checks the latest toast, which activity was started next and whether screens are finishing.
 * It also checks the session values SharePrefsHelper holds under isLogin, UserId, USerMobile and
 * MemberName. SMS codes are read with Jobs.sms, and Jobs.backend is used to compare the stored
 * UserId with the user record it returns.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.login;
import static com.dalvotec.dalvotec.Jobs.mineTab;
import static com.dalvotec.dalvotec.Jobs.sms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AppAgreeShowActivity;
import com.dalvotec.dalvotec.activity.BingDingPhoneActivity;
import com.dalvotec.dalvotec.activity.ForgetChangePsdActivity;
import com.dalvotec.dalvotec.activity.ForgetPasswordActivity;
import com.dalvotec.dalvotec.activity.ForgetPsdNextActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.RegisterActivity;
import com.dalvotec.dalvotec.util.CodeUtils;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /** Logged out, the Mine tab's name opens the login screen. */
    static LoginActivity loginScreen() throws InterruptedException {
        // mineTab gives a MainActivity on the Mine tab, whose fragment is then found in its
        // support fragment manager under the tag "3".
        MainActivity main = mineTab();
        // getView() is read from the fragment right away, so that fragment must already have been
        // shown by mineTab.
        Jobs.click(main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.tv_name));
        return (LoginActivity) Jobs.next(main, LoginActivity.class);
    }

    /** Only the launch's permission request (no component) may be left: no screen was started. */
    static void assertNoScreenStarted(Activity from) {
        // Robolectric's getNextStartedActivity removes the intent it returns from the queue of
        // started intents, so each call looks at one start only.
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        // A null component marks the intent as having no target class; the intent's text is the
        // failure message.
        assertTrue(String.valueOf(next), next == null || next.getComponent() == null);
    }

    @Test
    public void loginChecksEachFieldThenStoresTheSessionOtherScreensRead() throws Exception {
        // newUser makes an account with this password and returns its mobile number.
        String mobile = Jobs.newUser("abc12345");
        LoginActivity login = loginScreen();
        // The checks run in a fixed order: empty name, empty password, name format, then the
        // credentials; each step fills just enough to pass the earlier checks.
        Jobs.click(login, R.id.confirm);
        assertEquals("用户名不能为空，请重新输入", Jobs.toast());
        Jobs.type(login, R.id.et_name, mobile);
        Jobs.click(login, R.id.confirm);
        assertEquals("密码不能为空，请重新输入", Jobs.toast());
        login(login, "a", "abc12345");
        assertEquals("用户名格式错误，请重新输入", Jobs.toast());
        login(login, mobile, "abc99999");
        assertEquals("用户名或密码错误", Jobs.toast());
        // A failed login leaves isLogin false and keeps the login screen open.
        assertFalse(SharePrefsHelper.getBoolean("isLogin", false));
        assertFalse(login.isFinishing());

        login(login, mobile, "abc12345");
        assertEquals("登录成功", Jobs.toast());
        assertTrue(login.isFinishing());
        assertTrue(SharePrefsHelper.getBoolean("isLogin", false));
        // After a success, both USerMobile and MemberName hold the mobile number.
        assertEquals(mobile, SharePrefsHelper.getString("USerMobile", ""));
        assertEquals(mobile, SharePrefsHelper.getString("MemberName", ""));
        String userId = SharePrefsHelper.getString("UserId", "");
        // The stored UserId is looked up through Jobs.backend to prove it belongs to the account
        // that just logged in.
        assertEquals(mobile, Jobs.backend("default_userapp", "getUserInfo", "user_id", userId).optJSONObject("data").optString("username"));
    }

    @Test
    public void registerWithTheSmsCodeAndAgreementThenLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        Jobs.click(login, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) Jobs.next(login, RegisterActivity.class);
        // Opens the agreement screen, checks its text and closes it with the back icon before the
        // form is filled.
        Jobs.click(register, R.id.tv_agree);
        Activity agree = Jobs.next(register, AppAgreeShowActivity.class);
        assertTrue(Jobs.text(agree, R.id.tv_content).contains("协议"));
        Jobs.click(agree, R.id.iv_back);
        assertTrue(agree.isFinishing());

        Jobs.click(register, R.id.login);
        assertEquals("手机号不能为空", Jobs.toast());
        String mobile = Jobs.newMobile();
        Jobs.type(register, R.id.et_phone, mobile);
        // Asking for a code disables btn_code.
        Jobs.click(register, R.id.btn_code);
        assertEquals("验证码已发送", Jobs.toast());
        assertFalse(register.findViewById(R.id.btn_code).isEnabled());
        // sms(mobile, "reg") returns the code sent to this number for registration.
        Jobs.type(register, R.id.et_code, sms(mobile, "reg"));
        // An all-digit password is rejected first; the confirm field is still empty at that point,
        // so the next try fails on the mismatch.
        Jobs.type(register, R.id.et_psd, "12345678");
        Jobs.click(register, R.id.login);
        assertEquals("密码不能全为数字", Jobs.toast());
        Jobs.type(register, R.id.et_psd, "abc12345");
        Jobs.click(register, R.id.login);
        assertEquals("两次输入的密码不一致", Jobs.toast());
        Jobs.type(register, R.id.et_confirm_psd, "abc12345");
        Jobs.click(register, R.id.login);
        // A successful registration logs the user in, and both the register and login screens
        // finish.
        assertTrue(register.isFinishing());
        assertEquals("登录成功", Jobs.toast());
        assertTrue(login.isFinishing());
        assertTrue(SharePrefsHelper.getBoolean("isLogin", false));
        assertEquals(mobile, SharePrefsHelper.getString("USerMobile", ""));
        // The screen started after registration gets an "id" extra.
        assertNotNull(shadowOf(register).getNextStartedActivity().getStringExtra("id"));

        // The number is now registered, so asking for a code again is refused.
        Jobs.click(register, R.id.btn_code);
        assertEquals("该手机号已注册，请重新输入", Jobs.toast());
    }

    @Test
    public void forgottenPasswordIsResetInThreeStepsThenTheNewOneLogsIn() throws Exception {
        String mobile = Jobs.newUser("abc12345");
        LoginActivity login = loginScreen();
        Jobs.click(login, R.id.tv_psd);
        ForgetPasswordActivity forget = (ForgetPasswordActivity) Jobs.next(login, ForgetPasswordActivity.class);
        Jobs.type(forget, R.id.ed_account, mobile);
        // With a wrong picture code, the account is not checked.
        Jobs.type(forget, R.id.et_input, "????");
        Jobs.click(forget, R.id.btn_next);
        assertEquals("验证码输入有误,请重新输入", Jobs.toast());
        // The right picture code with an unregistered number reaches the user check, which fails.
        Jobs.type(forget, R.id.ed_account, "13000000000");
        // CodeUtils.getInstance(forget).getCode() reads the code the screen last made, so the test
        // can type the right one.
        Jobs.type(forget, R.id.et_input, CodeUtils.getInstance(forget).getCode());
        Jobs.click(forget, R.id.btn_next);
        assertEquals("该用户不存在", Jobs.toast());
        Jobs.type(forget, R.id.ed_account, mobile);
        Jobs.type(forget, R.id.et_input, CodeUtils.getInstance(forget).getCode());
        Jobs.click(forget, R.id.btn_next);

        ForgetPsdNextActivity next = (ForgetPsdNextActivity) Jobs.next(forget, ForgetPsdNextActivity.class);
        // The number is masked as its first three digits, four stars, then the digits from index
        // 7, e.g. 13812345678 gives 138****5678.
        assertEquals("请输入" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "收到的短信验证码", Jobs.text(next, R.id.tv_phone));
        Jobs.click(next, R.id.btn_code);
        // Types a six-digit code that must differ from the one sent: 111111 if the sent code is
        // 000000, else 000000.
        Jobs.type(next, R.id.ed_code, "000000".equals(sms(mobile, "reset")) ? "111111" : "000000");
        Jobs.click(next, R.id.btn_next);
        assertEquals("验证码输入不正确", Jobs.toast());
        Jobs.type(next, R.id.ed_code, sms(mobile, "reset"));
        Jobs.click(next, R.id.btn_next);

        ForgetChangePsdActivity change = (ForgetChangePsdActivity) Jobs.next(next, ForgetChangePsdActivity.class);
        Jobs.type(change, R.id.et_input_psd, "new12345");
        Jobs.type(change, R.id.et_new_psd, "new12346");
        Jobs.click(change, R.id.btn_confirm);
        assertEquals("两次输入密码不一致，请重新输入", Jobs.toast());
        Jobs.type(change, R.id.et_new_psd, "new12345");
        Jobs.click(change, R.id.btn_confirm);
        assertEquals("密码修改成功", Jobs.toast());
        assertTrue(change.isFinishing());

        // The old password no longer works after the reset, and the new one logs in.
        login(login, mobile, "abc12345");
        assertEquals("用户名或密码错误", Jobs.toast());
        login(login, mobile, "new12345");
        assertTrue(SharePrefsHelper.getBoolean("isLogin", false));
    }

    /** WeChat, after the user signed in (or not) there, starts the app's WXEntryActivity with its answer. */
    static WXEntryActivity fromWeChat(int errCode, String code) {
        // Builds the SDK's auth answer; errCode and code vary per test, while state is fixed.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_微信登录";
        // Jobs.fromWeChat starts WXEntryActivity with this answer and returns it.
        return Jobs.fromWeChat(resp);
    }

    @Test
    public void weChatSignInBindsAPhoneOnceThenLogsStraightIn() throws Exception {
        // The code comes from a new mobile number, so each run signs in with a WeChat account the
        // app has not seen.
        String code = "wx" + Jobs.newMobile();
        LoginActivity login = loginScreen();
        Jobs.click(login, R.id.iv_wechat);
        // The first ERR_OK answer with an unknown code closes both screens but opens the bind
        // screen without logging in.
        WXEntryActivity entry = fromWeChat(BaseResp.ErrCode.ERR_OK, code);
        assertTrue(entry.isFinishing());
        assertTrue(login.isFinishing());
        BingDingPhoneActivity bind = (BingDingPhoneActivity) Jobs.next(login, BingDingPhoneActivity.class);
        // Apart from the bind screen, nothing else was started from login.
        assertNoScreenStarted(login);
        assertFalse(SharePrefsHelper.getBoolean("isLogin", false));
        // The tip text must contain the code; the text itself is the failure message.
        assertTrue(Jobs.text(bind, R.id.tv_user_tip), Jobs.text(bind, R.id.tv_user_tip).contains(code));
        Jobs.click(bind, R.id.btn_now_dingDing);
        assertEquals("请输入电话号码", Jobs.toast());
        String mobile = Jobs.newMobile();
        Jobs.type(bind, R.id.et_phone, mobile);
        Jobs.click(bind, R.id.btn_validate);
        Jobs.type(bind, R.id.et_validate, sms(mobile, "reg"));
        Jobs.click(bind, R.id.btn_now_dingDing);
        // Binding a verified number logs in, and the next screen started is GoodsDetailActivity.
        assertTrue(bind.isFinishing());
        assertTrue(SharePrefsHelper.getBoolean("isLogin", false));
        assertEquals(mobile, SharePrefsHelper.getString("USerMobile", ""));
        String userId = SharePrefsHelper.getString("UserId", "");
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // Logs out by clearing isLogin only; UserId stays as it was.
        SharePrefsHelper.putBoolean("isLogin", false);
        login = loginScreen();
        Jobs.click(login, R.id.iv_wechat);
        // The same code a second time logs straight in as the same user, with no bind screen.
        fromWeChat(BaseResp.ErrCode.ERR_OK, code);
        assertTrue(login.isFinishing());
        assertTrue(SharePrefsHelper.getBoolean("isLogin", false));
        assertEquals(userId, SharePrefsHelper.getString("UserId", ""));
        assertNoScreenStarted(login);
    }

    @Test
    public void weChatCancelledAndQqAndWeiboUnavailableLeaveTheUserLoggedOut() throws Exception {
        LoginActivity login = loginScreen();
        Jobs.click(login, R.id.iv_wechat);
        // A cancelled answer carries no code; the user only gets a cancel toast.
        WXEntryActivity entry = fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("登录取消", Jobs.toast());
        assertTrue(entry.isFinishing());
        Jobs.click(login, R.id.iv_weibo);
        assertEquals("Weibo sign-in is not available", Jobs.toast());
        Jobs.click(login, R.id.iv_qq);
        // Tapping the QQ icon leaves the latest dialog not showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        // None of the three ways started a screen or logged in.
        assertNoScreenStarted(login);
        assertFalse(SharePrefsHelper.getBoolean("isLogin", false));
    }
}

/*
 * Robolectric tests for the Mine tab of the main screen and the personal info screen. They cover
 * what a logged-in member sees, which screen each entry opens before and after login, and the
 * recommended goods. They also cover changing nickname, gender, password and avatar. mine finds
 * views in the fragment tagged "3", personalInfo logs a new user in and opens personal info from
 * the settings icon, and popup reads views from the most recent popup window. Results are checked
 * on screen, against backend data through Jobs.backend and userInfo, and against SharePrefsHelper
 * keys such as UserId, USerMobile, isLogin and HeadImg.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.find;
import static com.dalvotec.dalvotec.Jobs.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.CountBalanceActivity;
import com.dalvotec.dalvotec.activity.CouponActivity;
import com.dalvotec.dalvotec.activity.FeedbackActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.IntroductionActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.MyAssembleActivity;
import com.dalvotec.dalvotec.activity.MyOrderActivity;
import com.dalvotec.dalvotec.activity.PersonalInfoActivity;
import com.dalvotec.dalvotec.activity.RechargeOnlineActivity;
import com.dalvotec.dalvotec.activity.RedPocketActivity;
import com.dalvotec.dalvotec.activity.ReveiveAddressActivity;
import com.dalvotec.dalvotec.activity.ScoreActivity;
import com.dalvotec.dalvotec.activity.ServiceCenterActivity;
import com.dalvotec.dalvotec.activity.VoucherActivity;
import com.dalvotec.dalvotec.activity.YNQCouponActivity;
import com.dalvotec.dalvotec.util.SharePrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    static View mine(MainActivity main, int id) {
        // The Mine fragment is looked up by tag "3". getView is null until that fragment has a
        // view, so call this only once the tab is shown.
        return main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(id);
    }

    static String mineText(MainActivity main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    /** Logs a new user in, goes from the start to Mine and opens the personal info from its settings icon. */
    static PersonalInfoActivity personalInfo() throws Exception {
        Jobs.login();
        MainActivity main = Jobs.mineTab();
        Jobs.click(mine(main, R.id.iv_setting));
        return (PersonalInfoActivity) Jobs.next(main, PersonalInfoActivity.class);
    }

    static View popup(int id) {
        // Asserting isShowing makes a dismissed popup fail here, rather than letting the test type
        // into a view nobody sees.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void mineShowsTheMemberWithTheirCountsThenLogsOut() throws Exception {
        String userId = Jobs.login();
        // getIntegralScore runs before the user's point is read, so the expected score is the one
        // after that call.
        Jobs.backend("myaccountapp", "getIntegralScore", "user_id", userId);
        String points = userInfo(userId).optString("point");
        MainActivity main = Jobs.mineTab();
        // The member name shown is the stored mobile number.
        assertEquals(SharePrefsHelper.getString("USerMobile", ""), mineText(main, R.id.tv_name));
        assertEquals(View.VISIBLE, mine(main, R.id.ll_top).getVisibility());
        assertEquals(View.VISIBLE, mine(main, R.id.tv_score_total).getVisibility());
        assertEquals(points, mineText(main, R.id.tv_score_total));
        // For this member the save count text is hidden while its icon stays visible.
        assertEquals(View.GONE, mine(main, R.id.tv_saveNum).getVisibility());
        assertEquals(View.VISIBLE, mine(main, R.id.iv_save).getVisibility());

        Jobs.click(mine(main, R.id.tv_name));
        PersonalInfoActivity info = (PersonalInfoActivity) Jobs.next(main, PersonalInfoActivity.class);
        // Logging out finishes the info screen and sets isLogin to false. Mine goes back to its
        // login prompt, and a gated entry such as ll_score then leads to LoginActivity.
        Jobs.click(info, R.id.btn_login_out);
        assertTrue(info.isFinishing());
        assertFalse(SharePrefsHelper.getBoolean("isLogin", true));
        assertEquals("立即登录", mineText(main, R.id.tv_name));
        Jobs.click(mine(main, R.id.ll_score));
        Jobs.next(main, LoginActivity.class);
    }

    @Test
    public void mineEntriesOpenTheirScreensAfterLoggingIn() throws Exception {
        // ids and screens are parallel arrays of 20: ids[i] must open screens[i] once logged in.
        int[] ids = {R.id.ll_feedback, R.id.tv_name, R.id.iv_icon, R.id.tv_member, R.id.iv_setting, R.id.ll_score,
                R.id.ll_assemble, R.id.ll_focus, R.id.ll_save, R.id.tv_all_order, R.id.fl_coupon, R.id.fl_pay,
                R.id.fl_deliver, R.id.fl_receive, R.id.fl_evaluate, R.id.ll_bonus, R.id.ll_center, R.id.ll_recharge,
                R.id.ll_Voucher, R.id.ll_about};
        Class<?>[] screens = {FeedbackActivity.class, PersonalInfoActivity.class, PersonalInfoActivity.class,
                PersonalInfoActivity.class, PersonalInfoActivity.class, ScoreActivity.class, MyAssembleActivity.class,
                YNQCouponActivity.class, CountBalanceActivity.class, MyOrderActivity.class, CouponActivity.class,
                MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class,
                RedPocketActivity.class, ServiceCenterActivity.class, RechargeOnlineActivity.class, VoucherActivity.class,
                IntroductionActivity.class};
        MainActivity main = Jobs.mineTab();
        // Before login every entry opens LoginActivity. getNextStartedActivity consumes each
        // started intent, so each check sees only its own click.
        for (int id : ids) {
            Jobs.click(mine(main, id));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Jobs.login();
        String[] orderTabs = {"pay", "deliver", "receive", "evaluate"};
        for (int i = 0; i < ids.length; i++) {
            Jobs.click(mine(main, ids[i]));
            Activity screen = Jobs.next(main, screens[i].asSubclass(Activity.class));
            // Indexes 11 to 14 are fl_pay, fl_deliver, fl_receive and fl_evaluate, which all open
            // MyOrderActivity. Each carries an int extra named orderTabs[i - 11] set to i - 10.
            // For example, fl_receive at index 13 carries receive = 3.
            if (i >= 11 && i <= 14) {
                assertEquals(i - 10, screen.getIntent().getIntExtra(orderTabs[i - 11], 0));
            }
        }
        // The online-service entry opens nothing and only shows a toast.
        Jobs.click(mine(main, R.id.ll_online));
        assertEquals("Customer service chat is not available", Jobs.toast());
    }

    @Test
    public void mineRecommendsGoodsThatOpenTheirDetail() throws Exception {
        MainActivity main = Jobs.mineTab();
        // The first goods_commodity page is fetched straight from the backend to give the expected
        // count, first name and first id.
        JSONArray page = Jobs.backend("goodsapp", "goods_commodity", "page", "1").optJSONArray("data");
        JSONObject first = page.optJSONObject(0);
        ViewGroup goods = (ViewGroup) mine(main, R.id.ll_container);
        // The count must equal one page even though the tab loads that page twice while opening,
        // so goods must not appear twice.
        assertEquals("each goods once, though the tab loads the page twice as it opens", page.length(), goods.getChildCount());
        assertEquals(first.optString("name"), ((TextView) goods.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Jobs.click(goods.getChildAt(0));
        Activity detail = Jobs.next(main, GoodsDetailActivity.class);
        assertEquals(first.optString("id"), detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void personalInfoChangesNicknameAndGenderAndOpensAddresses() throws Exception {
        PersonalInfoActivity info = personalInfo();
        // personalInfo's login stored this user's id, and the backend checks below use it.
        String userId = SharePrefsHelper.getString("UserId", "");
        assertEquals(SharePrefsHelper.getString("USerMobile", ""), Jobs.text(info, R.id.tv_memberName));
        assertEquals("男", Jobs.text(info, R.id.tv_gender));
        // The member name row cannot be edited and only shows a toast.
        Jobs.click(info, R.id.ll_vip_name);
        assertEquals("会员名不可编辑修改!", Jobs.toast());
        Jobs.click(info, R.id.ll_address);
        Jobs.next(info, ReveiveAddressActivity.class);

        Jobs.click(info, R.id.ll_nick_name);
        // An empty nickname is refused with a toast. The popup must stay open, since the next
        // popup call asserts it is showing.
        Jobs.click(popup(R.id.tv_confirm));
        assertEquals("请输入昵称", Jobs.toast());
        ((TextView) popup(R.id.et_name)).setText("小明");
        Jobs.click(popup(R.id.tv_confirm));
        assertEquals("修改成功", Jobs.toast());
        // A successful save finishes the info screen, so a new instance is started to see the
        // saved name.
        assertTrue(info.isFinishing());
        assertEquals("小明", userInfo(userId).optString("true_name"));

        info = Jobs.start(PersonalInfoActivity.class);
        assertEquals("小明", Jobs.text(info, R.id.tv_nick_name));
        Jobs.click(info, R.id.ll_gender);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(1);
        Jobs.click(find(picker.getWindow().getDecorView(), "确定"));
        assertEquals("修改成功", Jobs.toast());
        assertEquals("2", userInfo(userId).optString("sex"));
        assertEquals("女", Jobs.text(Jobs.start(PersonalInfoActivity.class), R.id.tv_gender));
    }

    @Test
    public void personalInfoChangesThePasswordThenTheNewOneLogsIn() throws Exception {
        PersonalInfoActivity info = personalInfo();
        String mobile = SharePrefsHelper.getString("USerMobile", "");
        Jobs.click(info, R.id.ll_psd);
        ((TextView) popup(R.id.et_pre_psd)).setText("abc12345");
        ((TextView) popup(R.id.et_now_psd)).setText("123");
        Jobs.click(popup(R.id.tv_confirm));
        // A correct old password with a malformed new one ("123") is refused before the old
        // password is checked.
        assertEquals("请输入正确格式的新密码", Jobs.toast());
        ((TextView) popup(R.id.et_pre_psd)).setText("abc99999");
        ((TextView) popup(R.id.et_now_psd)).setText("xyz12345");
        Jobs.click(popup(R.id.tv_confirm));
        // A well-formed new password with a wrong old one is refused by the old-password check.
        assertEquals("原密码错误", Jobs.toast());
        // Clicking ll_psd again shows a popup, which popup() reads for the third try.
        Jobs.click(info, R.id.ll_psd);
        ((TextView) popup(R.id.et_pre_psd)).setText("abc12345");
        ((TextView) popup(R.id.et_now_psd)).setText("xyz12345");
        Jobs.click(popup(R.id.tv_confirm));
        assertEquals("密码修改成功", Jobs.toast());

        // Clearing isLogin lets LoginActivity be used directly. The old password then fails and
        // the new one logs in.
        SharePrefsHelper.putBoolean("isLogin", false);
        LoginActivity login = Jobs.start(LoginActivity.class);
        Jobs.login(login, mobile, "abc12345");
        assertEquals("用户名或密码错误", Jobs.toast());
        Jobs.login(login, mobile, "xyz12345");
        assertTrue(SharePrefsHelper.getBoolean("isLogin", false));
    }

    @Test
    public void aSeededUserChangesTheSeededPassword() throws Exception {
        // This seeded account's old password is abc123, which the change accepts even though it is
        // shorter than the new user's.
        Jobs.loginAs("13700000006");
        Activity info = Jobs.start(PersonalInfoActivity.class);
        Jobs.click(info, R.id.ll_psd);
        ((TextView) popup(R.id.et_pre_psd)).setText("abc123");
        ((TextView) popup(R.id.et_now_psd)).setText("xyz12345");
        Jobs.click(popup(R.id.tv_confirm));
        assertEquals("密码修改成功", Jobs.toast());
    }

    @Test
    public void personalInfoUploadsAnAvatarFromTheAlbum() throws Exception {
        PersonalInfoActivity info = personalInfo();
        String userId = SharePrefsHelper.getString("UserId", "");
        String before = userInfo(userId).optString("head_ico");
        Jobs.click(info, R.id.iv_icon);
        Jobs.click(popup(R.id.tv_album));
        // Choosing the album starts an ACTION_PICK request for a result. Feeding back a content
        // Uri makes the activity start a crop request next.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A 150x150 red bitmap is returned as the crop result's "data" extra, which is what gets
        // uploaded.
        Bitmap head = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        head.eraseColor(Color.RED);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", head));
        // The upload finishes asynchronously, so the test polls up to 100 times until HeadImg
        // changes. If it never changes, the asserts below fail.
        for (int i = 0; i < 100 && before.equals(SharePrefsHelper.getString("HeadImg", "")); i++) {
            Jobs.wait(0);
        }
        String now = userInfo(userId).optString("head_ico");
        assertFalse(before.equals(now));
        // The backend's new head_ico is also kept locally as HeadImg.
        assertEquals(now, SharePrefsHelper.getString("HeadImg", ""));
    }

}

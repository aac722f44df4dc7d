/*
 * Covers the way from launch to the home screen: the splash delay and where it leads when logged
 * out or in, the advertisement's skip and its own timeout, the update and new-user popups on
 * MainActivity, the bottom bar, double back to exit and the guide pages. Popups are read from
 * MainActivity's private popupWindow field, which reads null when no popup was made. Timing comes
 * from Jobs.wait and Jobs.settle between starts and checks, and Jobs.next or started confirms
 * which activity each step launched.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AdvertisementActivity;
import com.dalvotec.dalvotec.activity.CouponActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.GuideActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.ShoppingCartDetailsActivity;
import com.dalvotec.dalvotec.activity.SplashActivity;
import com.dalvotec.dalvotec.fragment.HomeFragment;
import com.dalvotec.dalvotec.fragment.MineFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    private static PopupWindow popup(MainActivity main) {
        // Read through ReflectionHelpers; the same-version check relies on it being null when no
        // popup was created.
        return ReflectionHelpers.getField(main, "popupWindow");
    }

    @Test
    public void splashOpensHomeAfterItsDelayWhenLoggedOut() {
        SplashActivity splash = Jobs.start(SplashActivity.class);
        Jobs.wait(1);
        Intent early = shadowOf(splash).peekNextStartedActivity();
        // After one wait only an intent without a component may be pending, so home has not
        // started yet.
        assertTrue("only the permission request", early == null || early.getComponent() == null);
        Jobs.wait(2);
        Activity main = Jobs.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(main.findViewById(R.id.tabs).isShown());
        // The selected tab's icon is disabled, so isEnabled false marks home as the current tab.
        assertFalse("home tab selected", main.findViewById(R.id.iv_home).isEnabled());
    }

    @Test
    public void loggedInLaunchShowsTheAdvertisementWhichSkipsOrClosesItselfToHome() throws Exception {
        Jobs.login();
        SplashActivity splash = Jobs.start(SplashActivity.class);
        Jobs.wait(3);
        Activity ad = Jobs.next(splash, AdvertisementActivity.class);
        // The skip label carries a single-digit countdown.
        assertTrue(Jobs.text(ad, R.id.tv_skip).matches("跳过\\ds"));
        Jobs.click(ad, R.id.tv_skip);
        started(ad, MainActivity.class);
        assertTrue(ad.isFinishing());

        Activity again = Jobs.start(AdvertisementActivity.class);
        // The second advertisement is left untouched for 2500 ms of real time and must then have
        // opened home and finished by itself.
        Thread.sleep(2500);
        Jobs.settle();
        started(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void updatePromptAppearsOnlyWhenTheBackendOffersAnotherVersion() throws Exception {
        Jobs.login();
        MainActivity same = Jobs.start(MainActivity.class);
        Jobs.wait(2);
        assertNull(popup(same));

        Context app = RuntimeEnvironment.getApplication();
        // Lowering the installed versionName to 0.9 makes it differ from the version the backend
        // offers; the first start above kept the real version and showed no popup.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.wait(2);
        assertTrue(popup(main).isShowing());
        Jobs.click(popup(main).getContentView().findViewById(R.id.tv_complete));
        assertFalse(popup(main).isShowing());
        String url = Jobs.backend("default_userapp", "updateApp").getString("url");
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming queues a DownloadManager request whose URI is the url from updateApp.
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void newUserGiftPopupLeadsThroughLoginToTheGiftGoods() throws Exception {
        Jobs.start(MainActivity.class);
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.wait(2);
        assertTrue(popup(main).isShowing());
        Jobs.click(popup(main).getContentView().findViewById(R.id.iv_cancel));
        assertFalse(popup(main).isShowing());

        main = Jobs.start(MainActivity.class);
        Jobs.wait(2);
        // The second start's popup leads to login instead of being dismissed.
        Jobs.click(popup(main).getContentView().findViewById(R.id.rl_updateContent));
        Activity login = Jobs.next(main, LoginActivity.class);
        String password = "abc12345";
        Jobs.type(login, R.id.et_name, Jobs.newUser(password));
        Jobs.type(login, R.id.et_psd, password);
        Jobs.click(login, R.id.confirm);
        assertTrue(login.isFinishing());
        // The login result is handed to main by hand through receiveResult, with login's result
        // code and intent.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Jobs.settle();
        Intent goods = started(main, GoodsDetailActivity.class);
        // The gift goods detail gets limit = "limit" and, as its id, the url field of
        // commodityGoods.
        assertEquals("limit", goods.getStringExtra("limit"));
        JSONObject gift = Jobs.backend("default_userapp", "commodityGoods").getJSONObject("data");
        assertEquals(gift.getString("url"), goods.getStringExtra("id"));
        assertFalse(popup(main).isShowing());
    }

    @Test
    public void bottomBarOpensGiftPackAndCartAndSwitchesBetweenHomeAndMine() {
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.fl_yn_present);
        started(main, CouponActivity.class);
        Jobs.click(main, R.id.fl_shopping);
        started(main, ShoppingCartDetailsActivity.class);

        // The parent of iv_my is clicked, not the icon itself.
        Jobs.click((View) main.findViewById(R.id.iv_my).getParent());
        assertFalse("mine tab selected", main.findViewById(R.id.iv_my).isEnabled());
        assertTrue(main.findViewById(R.id.iv_home).isEnabled());
        // Switching to Mine shows MineFragment and hides HomeFragment; switching back shows home
        // again.
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertFalse(fragment(main, HomeFragment.class).isVisible());
        Jobs.click((View) main.findViewById(R.id.iv_home).getParent());
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertFalse(main.findViewById(R.id.iv_home).isEnabled());
    }

    private static android.support.v4.app.Fragment fragment(MainActivity main, Class<?> cls) {
        // Returns the first fragment of the given class in the activity's fragment manager and
        // fails the test when there is none.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = Jobs.start(MainActivity.class);
        // The first back shows the logout tip and keeps the activity; the second back finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.app_logout_tip), Jobs.toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void guideShowsItsPagesThenEntersHome() {
        GuideActivity guide = Jobs.start(GuideActivity.class);
        ViewPager vp = guide.findViewById(R.id.vp_guide);
        // Four guide pages; iv_come is shown only on the last one, index 3.
        assertEquals(4, vp.getAdapter().getCount());
        assertFalse(guide.findViewById(R.id.iv_come).isShown());
        vp.setCurrentItem(3);
        assertTrue(guide.findViewById(R.id.iv_come).isShown());
        Jobs.click(guide, R.id.iv_come);
        // The click starts nothing at once; home starts only after the wait, and then the guide
        // finishes.
        assertNull(shadowOf(guide).getNextStartedActivity());
        Jobs.wait(3);
        started(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
    }
}

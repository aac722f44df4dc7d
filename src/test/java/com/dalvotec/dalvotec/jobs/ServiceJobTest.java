/*
 * Drives the account-service screens end to end under Robolectric. Each test logs in through Jobs,
 * opens a screen from the Mine tab or directly, clicks and types through Jobs helpers, and checks
 * shown texts, toasts and started activities. Where the outcome lives on the backend, a test
 * either calls it through Jobs.backend to seed or read data, or uses received to scan
 * Jobs.serverLog for the fields the app actually sent. Some tests log in as seeded users, so their
 * expected records depend on that stored data.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.mine;
import static com.dalvotec.dalvotec.Jobs.open;
import static com.dalvotec.dalvotec.Jobs.popup;
import static com.dalvotec.dalvotec.Jobs.row;
import static com.dalvotec.dalvotec.Jobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.*;
import com.dalvotec.dalvotec.view.calender.DateEntity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Score and sign-in, score help, service centre, FAQ and chat, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobTest {

    @Test
    public void dailySignInAddsScoreOnceAndMarksTheCalendar() {
        Jobs.login();
        Activity sign = Jobs.start(SignScoreActivity.class);
        // A fresh login starts at zero score; the single sign-in below must raise it by exactly 5.
        assertEquals("积分 :0", Jobs.text(sign, R.id.tv_sign_score));
        Jobs.click(sign, R.id.tv_sign_count);
        // Signing in raises a popup, and the score and counters update only after its confirm view
        // is clicked.
        Jobs.click(popup().findViewById(R.id.im_success));
        assertEquals("积分 :5", Jobs.text(sign, R.id.tv_sign_score));
        assertEquals("已签到", Jobs.text(sign, R.id.tv_sign_count));
        assertEquals("您已签到共:1天", Jobs.text(sign, R.id.tv_total_count));
        assertEquals("连续签到:1天", Jobs.text(sign, R.id.tv_series_count));
        GridView grid = (GridView) sign.findViewById(R.id.calendar_gridview);
        int today = -1;
        // The grid pads the month with days of neighbouring months, so today's cell is found by
        // its isNowDate flag rather than by its day number.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) if (((DateEntity) grid.getAdapter().getItem(i)).isNowDate) today = i;
        View cell = grid.getAdapter().getView(today, null, grid);
        // The signed-in day is marked by a solid orange background, read back from the cell's
        // ColorDrawable.
        assertEquals(Color.parseColor("#FF8C00"), ((ColorDrawable) cell.getBackground()).getColor());
        // A second sign-in on the same day must only toast and leave the score at 5.
        Jobs.click(sign, R.id.tv_sign_count);
        assertEquals("今天已经签到过了", Jobs.toast());
        assertEquals("积分 :5", Jobs.text(sign, R.id.tv_sign_score));
        Jobs.click(sign, R.id.calendar_bar_iv_previours);
        // Calendar.add rolls the year back as well, so in January the expected header is December
        // of the previous year; MONTH is zero-based, hence the +1.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", Jobs.text(sign, R.id.calendar_bar_tv_date));
    }

    @Test
    public void scoreRecordsListWhatWasEarnedUnderEitherFilter() {
        String uid = Jobs.login();
        Activity score = open(mine(), R.id.ll_score, ScoreActivity.class);
        assertEquals(View.VISIBLE, score.findViewById(R.id.empty).getVisibility());
        // The empty list first shows the empty view; the backend call for this user between the
        // two openings is what makes the list show a daily sign-in row worth 5.
        Jobs.backend("myaccountapp", "getIntegralScore", "user_id", uid);
        score = open(mine(), R.id.ll_score, ScoreActivity.class);
        // The expected strings show that texts joins each cell with a trailing bar; the row text
        // is passed as the message so a failure shows what was listed.
        assertTrue(texts(row(score, R.id.rv_score, 0)), texts(row(score, R.id.rv_score, 0)).matches("每日签到\\|.*\\|5\\|"));
        Jobs.click(score, R.id.iv_more);
        Jobs.click(popup().findViewById(R.id.tv_exclude));
        assertTrue(texts(row(score, R.id.rv_score, 0)), texts(row(score, R.id.rv_score, 0)).startsWith("每日签到|"));

        // The seeded user demo's registration reward (2024-01-02) is older than three months.
        Jobs.loginAs("13800000000");
        score = open(mine(), R.id.ll_score, ScoreActivity.class);
        // records joins every row, so the check holds wherever the registration reward sits in the
        // list.
        assertTrue(records(score), records(score).contains("注册奖励|2024-01-02 10:00:00|1200|"));
        Jobs.click(score, R.id.iv_more);
        Jobs.click(popup().findViewById(R.id.tv_exclude));
        assertFalse(records(score), records(score).contains("注册奖励|"));
        Jobs.click(score, R.id.iv_more);
        Jobs.click(popup().findViewById(R.id.tv_include));
        assertTrue(records(score), records(score).contains("注册奖励|2024-01-02 10:00:00|1200|"));
    }

    /** The texts of every row the score list shows. */
    private static String records(Activity score) {
        StringBuilder b = new StringBuilder();
        // Rows are concatenated without a separator of their own, relying on each row's texts
        // ending in a bar.
        for (int i = 0; i < Jobs.rows(score, R.id.rv_score); i++) b.append(texts(row(score, R.id.rv_score, i)));
        return b.toString();
    }

    @Test
    public void scoreHelpHasItsThreeTabs() {
        Activity help = Jobs.start(HelpExplainActivity.class);
        TabLayout tabs = (TabLayout) help.findViewById(R.id.tabs);
        // Tab titles are read in order, so a reordered tab layout fails this check.
        assertEquals("积分使用|积分获取|积分规则|", texts(tabs));
        tabs.getTabAt(1).select();
        // The pager is read only after Jobs.settle, once the selected second tab has taken effect.
        Jobs.settle();
        assertTrue(texts(help, R.id.vp), texts(help, R.id.vp).contains("签到"));
    }

    @Test
    public void serviceCentreEntriesOpenTheirScreens() {
        Jobs.login();
        Activity svc = open(mine(), R.id.ll_center, ServiceCenterActivity.class);
        int[] ids = {R.id.ll_service, R.id.ll_withdraw, R.id.ll_invoice, R.id.ll_refund};
        Class<?>[] to = {AfterSaleServiceActivity.class, WithdrawActivity.class, MyInvoiceActivity.class, CouponRefundActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Jobs.click(svc, ids[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // launch caused by its own click.
            assertEquals(to[i].getName(), shadowOf(svc).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void faqAnswersOpenAndChatGoesToCustomerService() throws Exception {
        Jobs.login();
        // The FAQ is reached through the balance screen, not straight from Mine.
        Activity faq = open(open(mine(), R.id.ll_save, CountBalanceActivity.class), R.id.tv_question, CommonQuestionActivity.class);
        // The first question of page 1 from the backend is the expected first row.
        JSONObject q = Jobs.backend("bottomapp", "problem_list", "page", "1").getJSONArray("data").getJSONObject(0);
        View first = row(faq, R.id.rv_question, 0);
        // Collapsed, a row shows only the title; after the click below it shows the title followed
        // by the content.
        assertEquals(q.getString("title") + "|", texts(first));
        Jobs.click(first.findViewById(R.id.ll_question));
        assertTrue(texts(first).startsWith(q.getString("title") + "|" + q.getString("content") + "|"));
        Jobs.click(faq, R.id.tv_chat);
        assertEquals("Customer service chat is not available", Jobs.toast());
    }

    @Test
    public void feedbackIsCheckedThenSentWithAPhoto() throws Exception {
        String uid = Jobs.login();
        Activity fb = open(mine(), R.id.ll_feedback, FeedbackActivity.class);
        // Checks run in a fixed order: problem type, then content, then phone format, each toast
        // naming the first gap.
        Jobs.click(fb, R.id.tv_submit);
        assertEquals("请选择问题类型", Jobs.toast());
        Jobs.click(fb, R.id.cb_suggest);
        Jobs.click(fb, R.id.tv_submit);
        assertEquals("请填写您遇到的问题", Jobs.toast());
        Jobs.type(fb, R.id.et_feedback, "希望增加夜间配送");
        Jobs.type(fb, R.id.et_phone, "12345");
        Jobs.click(fb, R.id.tv_submit);
        assertEquals("您输入的手机号码格式有误，重新输入", Jobs.toast());
        Jobs.type(fb, R.id.et_phone, "13912345678");
        // The camera (request 2) answers with its photo saved, as a device's camera would.
        ReflectionHelpers.callInstanceMethod(fb, "onActivityResult", ClassParameter.from(int.class, 2),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent()));
        assertEquals("the camera's photo goes to the cropper", "com.android.camera.action.CROP", shadowOf(fb).getNextStartedActivity().getAction());
        // Although picked through the iv_add2 slot, this is the only photo sent, and the
        // assertions below find it under proposal_1.
        Jobs.pickPhoto(fb, R.id.iv_add2);
        Jobs.click(fb, R.id.tv_submit);
        Jobs.waitFor(() -> texts(popup()).contains("您好！提交成功"));
        Map<String, String> got = received("bottomapp/feedback", uid);
        // type 2 is what the suggestion checkbox clicked above sends.
        assertEquals("2", got.get("type"));
        assertEquals("希望增加夜间配送", got.get("content"));
        assertEquals("13912345678", got.get("mobile"));
        String photo = got.get("proposal_1");
        assertTrue("proposal_1=" + photo, photo != null && photo.matches("upload/proposal/\\d+\\.jpg"));
        // Both fields must be logged as empty strings; if either were absent, the concatenation
        // would yield "null" text and fail.
        assertEquals("", got.get("proposal_2") + got.get("proposal_3"));
        // The stand-in serves the photo it kept; a path it holds nothing under gets a placeholder PNG.
        try (okhttp3.Response img = new OkHttpClient().newCall(new Request.Builder().url("https://www.agrishop.example/" + photo).build()).execute()) {
            // A JPEG reply shows the uploaded photo itself was kept, not the placeholder served
            // for unknown paths.
            assertEquals("image/jpeg", img.header("Content-Type"));
        }
        Jobs.click(popup().findViewById(R.id.tv_complete));
        assertTrue(fb.isFinishing());
    }

    /** The fields of the user's latest request to controller/action, as the stand-in logged them on receiving it. */
    static Map<String, String> received(String action, String userId) throws Exception {
        List<String> log = Jobs.serverLog();
        // Scanning from the end makes the latest matching request win when the user sent the same
        // action more than once.
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            // The comma after the id keeps user 1 from matching a line for user 12.
            if (line.contains(" " + action + " {") && line.contains(", user_id=" + userId + ",")) {
                Map<String, String> fields = new HashMap<>();
                // Only the part before the reply marker is parsed; each field follows an opening
                // brace or a space and its value runs to the next comma or closing brace, so
                // "{type=2, content=x}" gives type to 2 and content to x.
                Matcher f = Pattern.compile("[{ ]([a-z_0-9]+)=([^,}]*)").matcher(line.substring(0, line.indexOf("} -> ")));
                while (f.find()) fields.put(f.group(1), f.group(2));
                return fields;
            }
        }
        // Failing with an AssertionError makes a missing request read as a test failure carrying
        // the action and user.
        throw new AssertionError("the stand-in received no " + action + " of user " + userId);
    }

    @Test
    public void aboutShowsThePageOfTheShop() throws Exception {
        Jobs.login();
        Activity about = open(mine(), R.id.ll_about, IntroductionActivity.class);
        assertEquals("关于我们", Jobs.text(about, R.id.tv_title));
        // The shadow WebView records the URL the screen loaded, without rendering it.
        String url = shadowOf((WebView) about.findViewById(R.id.wb_desc)).getLastLoadedUrl();
        assertEquals("https://www.shop.example/index.php?controller=goodsapp&action=about", url);
        // Fetching the same URL checks that the backend really serves a page with the about title.
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("关于我们"));
        }
    }
}

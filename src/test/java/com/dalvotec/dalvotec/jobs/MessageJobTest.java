/*
 * Robolectric journey tests for the message centre reached from the main screen's message entry.
 * Without a login, that entry leads to the login screen. After a login, the tests compare what the
 * centre, the privilege detail and the platform message list show with what the backend returns
 * for the same calls. Expected values are fetched through Jobs.backend while the test runs, not
 * fixed in the test.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.names;
import static com.dalvotec.dalvotec.Jobs.started;
import static com.dalvotec.dalvotec.Jobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.MessageActivity;
import com.dalvotec.dalvotec.activity.NewsCenterActivity;
import com.dalvotec.dalvotec.activity.PrivilegeInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    /**
     * Shared path into the centre: it clicks the main screen's message entry and returns the
     * NewsCenterActivity it launched. Callers must log in first, because with no login the same
     * click starts LoginActivity instead, as the first test checks.
     */
    private static Activity newsCentre() {
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.message);
        return Jobs.next(main, NewsCenterActivity.class);
    }

    @Test
    public void messageCentreWantsALogin() {
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.message);
        started(main, LoginActivity.class);
    }

    @Test
    public void messageCentreShowsThePrivilegeNewsAndRecommendedGoods() throws Exception {
        Jobs.login();
        Activity centre = newsCentre();
        // The privilege news is read from the backend, so the assertions follow whatever event
        // content and time it serves.
        JSONObject news = Jobs.backend("secondkill_app", "proMessageContent").getJSONObject("data");
        assertEquals(news.getString("event_content"), Jobs.text(centre, R.id.tv_privilege_content));
        assertEquals(news.getString("add_time"), Jobs.text(centre, R.id.tv_time));
        RecyclerView goods = centre.findViewById(R.id.rv_order);
        // Only the first two goods names are compared, so both the backend list and the shown list
        // must hold at least two entries, or subList throws.
        assertEquals(names("goodsapp", "goods_commodity").subList(0, 2), texts(goods, R.id.tv_name).subList(0, 2));

        // The detail screen must repeat the centre's content and time, and its back arrow must
        // finish it.
        Jobs.click(centre, R.id.rl_privilege);
        Activity privilege = Jobs.next(centre, PrivilegeInfoActivity.class);
        assertEquals(news.getString("event_content"), Jobs.text(privilege, R.id.tv_content));
        assertEquals(news.getString("add_time"), Jobs.text(privilege, R.id.tv_time));
        Jobs.click(privilege, R.id.iv_back);
        assertTrue(privilege.isFinishing());
    }

    @Test
    public void platformMessagesListTheUsersMessages() throws Exception {
        String me = Jobs.login();
        Activity centre = newsCentre();
        Jobs.click(centre, R.id.rl_ynw_platform);
        // The fresh user from Jobs.login has no messages: the screen toasts the backend's massage
        // field for that user's first page, and the list stays empty.
        Activity none = Jobs.next(centre, MessageActivity.class);
        assertEquals(Jobs.backend("myaccountapp", "message_list", "user_id", me, "page", "1").getString("massage"), Jobs.toast());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_message)).getAdapter().getItemCount());

        Activity login = Jobs.start(LoginActivity.class);
        Jobs.type(login, R.id.et_name, "13800000000");
        Jobs.type(login, R.id.et_psd, "abc123");
        Jobs.click(login, R.id.confirm);
        centre = newsCentre();
        Jobs.click(centre, R.id.rl_ynw_platform);
        Activity messages = Jobs.next(centre, MessageActivity.class);
        JSONArray mine = Jobs.backend("myaccountapp", "message_list", "user_id", "1", "page", "1").getJSONArray("data");
        RecyclerView rv = messages.findViewById(R.id.rv_message);
        assertEquals(mine.length(), rv.getAdapter().getItemCount());
        // Only the first row is checked against the first returned message's content.
        assertEquals(mine.getJSONObject(0).getString("content"), texts(rv.getChildAt(0), R.id.tv_content).get(0));
    }
}

/*
 * Tests the group-buy screens against a backend seeded with a leader and a member. The helpers
 * call, order, paidGroup and groups set up and read server state as another party would, while
 * groupGoods, confirm and myGroupBuys walk the screens. rows() lays out a RecyclerView off screen
 * so its rows can be read, and popup() finds views in popup windows through the window manager's
 * root list. Each test first builds the groups it needs on the server, then logs in, drives the
 * screens, and finally checks balances and the group lists by status against the server.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.balance;
import static com.dalvotec.dalvotec.Jobs.find;
import static com.dalvotec.dalvotec.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AssembleActivity;
import com.dalvotec.dalvotec.activity.AssembleConfirmationActivity;
import com.dalvotec.dalvotec.activity.AssembleFailedActivity;
import com.dalvotec.dalvotec.activity.AssembleFaredActivity;
import com.dalvotec.dalvotec.activity.AssembleGoPayActivity;
import com.dalvotec.dalvotec.activity.AssembleGoodsDetailActivity;
import com.dalvotec.dalvotec.activity.AssemblePaySuccessActivity;
import com.dalvotec.dalvotec.activity.AssembleSuccessfulActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MyAssembleActivity;
import com.dalvotec.dalvotec.activity.PresellGoodsDetailActivity;
import com.dalvotec.dalvotec.activity.ReveiveAddressActivity;
import com.dalvotec.dalvotec.activity.SpellListSuccessfulActivity;
import com.dalvotec.dalvotec.bean.AssembleBalancePayBean;
import com.dalvotec.dalvotec.bean.AssembleGoodsDeatailBean;
import com.dalvotec.dalvotec.event.RefreshAllOrderEvent;
import com.dalvotec.dalvotec.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Group-buy: the seeded users 团长 (11) and 团员 (12) have a balance; a new user has none. */
@RunWith(RobolectricTestRunner.class)
public class AssembleJobTest {
    /**
     * The seeded user ids; loginAs turns "11" into the phone number "13600000011" and asserts that
     * the login resolves to the same id.
     */
    private static final String LEADER = "11";
    private static final String MEMBER = "12";

    static void loginAs(String userId) {
        assertEquals(userId, Jobs.loginAs("136000000" + userId));
    }

    static JSONObject call(String action, String... params) {
        return Jobs.backend("assembleapp", action, params);
    }

    /** A group-buy order of a seeded user (to its own address) for the given group goods and group (0 opens one), not yet paid. */
    static JSONObject order(String userId, String goods, String group, String payment) {
        // regiment_data joins goods and group with "_", so goods "3" with group "0" is sent as
        // "3_0"; the address id is the user id, which for a seeded user is its own address.
        return call("assemble_submit_order", "user_id", userId, "regiment_data", goods + "_" + group,
                "address_id", userId, "payment", payment).optJSONObject("data");
    }

    /** A group of the given group goods opened (or joined) and paid by a seeded user, as another party does. */
    static String paidGroup(String userId, String goods, String group) {
        JSONObject o = order(userId, goods, group, "1");
        // Pays with pay_id "1" and returns r_id, the group id that other users then pass in order
        // to join.
        call("PaymentGroupOrder", "user_id", userId, "order_id", o.optString("order_id"), "pay_id", "1");
        return o.optString("r_id");
    }

    static List<String> groups(String userId, String status) {
        JSONArray l = call("my_regiment_list", "user_id", userId, "status", status).optJSONArray("data");
        List<String> ids = new ArrayList<>();
        // The null check in the loop condition makes a missing data array give an empty list
        // instead of throwing.
        for (int i = 0; l != null && i < l.length(); i++) {
            ids.add(l.optJSONObject(i).optString("r_id"));
        }
        return ids;
    }

    static List<View> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        // Measures the list at exactly 720 px wide and at most 20000 px high, so it creates its
        // rows without being attached to a window; only the rows this layout pass created are
        // returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Lays the list out at its measured height, which gives each row the full 720 px width
        // that groupGoods asserts.
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** The view with this id in the topmost window that shows one (popup windows included). */
    @SuppressWarnings("unchecked")
    static View popup(int id) throws Exception {
        // WindowManagerGlobal is a hidden class, so its root views are read through reflection;
        // unlike ShadowDialog, this list also holds the roots of popup windows.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> roots = (List<View>) global.getClass().getMethod("getWindowViews").invoke(global);
        // Searches from the last root added to the first, so a popup laid over a screen wins, and
        // a view that exists but is not shown is skipped.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no window shows " + id);
    }

    /** Home → group-buy tile → the row of the named goods → its group-buy page. */
    static Activity groupGoods(String name) {
        Activity main = Jobs.home();
        Jobs.click(main, R.id.assemble);
        Activity list = Jobs.next(main, AssembleActivity.class);
        // The group-buy list is matched by the title text; a name that no row shows falls through
        // to the AssertionError.
        for (View row : rows(list.findViewById(R.id.rv_assemble))) {
            if (text(row, R.id.tv_title).equals(name)) {
                TextView title = row.findViewById(R.id.tv_title);
                assertEquals(720, row.getWidth());
                // The title's height must equal its text layout height plus its top and bottom
                // padding; for example, 40 px of text with 8 px of padding on each side gives 56
                // px, so the title is not clipped.
                assertEquals(title.getLayout().getHeight() + title.getPaddingTop() + title.getPaddingBottom(), title.getHeight());
                Jobs.click(row.findViewById(R.id.rl_top_assemble));
                Activity detail = Jobs.next(list, AssembleGoodsDetailActivity.class);
                assertEquals(name, Jobs.text(detail, R.id.tv_goods_title));
                return detail;
            }
        }
        throw new AssertionError("no group goods " + name);
    }

    /** Confirms with the payment box given and submits; returns the screen. */
    static Activity confirm(Activity from, int payBox) {
        Activity confirm = Jobs.next(from, AssembleConfirmationActivity.class);
        // The payment box is ticked before submitting; the tests then press the pay popup that the
        // submission shows.
        Jobs.click(confirm, payBox);
        Jobs.click(confirm, R.id.tv_submit);
        return confirm;
    }

    static Activity myGroupBuys() {
        Activity main = Jobs.home();
        // Opens the tab at index 3 of the bottom bar, where ll_assemble leads to my group buys.
        Jobs.click(((ViewGroup) main.findViewById(R.id.main_bottome_switcher_container)).getChildAt(3));
        Jobs.click(main, R.id.ll_assemble);
        return Jobs.next(main, MyAssembleActivity.class);
    }

    @Test
    public void openingAGroupPaysByBalanceAndInvitesFriendsToTheOpenGroup() throws Exception {
        // The member's own paid group of goods "3" exists before the leader opens another group of
        // the same goods.
        paidGroup(MEMBER, "3", "0");
        loginAs(LEADER);
        // Read before paying so that the deduction can be checked afterwards; the 0.001 tolerance
        // absorbs double rounding, for example 100.00 becoming 50.10.
        double before = Double.parseDouble(balance(LEADER));
        Activity detail = groupGoods("五常稻花香大米");
        Jobs.click(detail, R.id.ll_assemble_me);
        Activity confirm = confirm(detail, R.id.cb_balance);
        assertEquals("赵团长", Jobs.text(confirm, R.id.tv_name));
        assertEquals("¥ 49.90", Jobs.text(confirm, R.id.tv_total_amount));
        Jobs.click(popup(R.id.tv_pay));
        Activity paid = Jobs.next(confirm, AssemblePaySuccessActivity.class);
        assertTrue(Jobs.text(paid, R.id.tv_people_num).contains("还差 1人"));
        assertEquals("团长", Jobs.text(paid, R.id.tv_name1));
        assertFalse(rows(paid.findViewById(R.id.rv_order)).isEmpty());
        assertEquals(before - 49.90, Double.parseDouble(balance(LEADER)), 0.001);
        // Takes the leader's first group with status "1", which the test treats as the group it
        // just opened.
        JSONObject open = call("my_regiment_list", "user_id", LEADER, "status", "1").optJSONArray("data").optJSONObject(0);
        assertEquals("五常稻花香大米", open.optString("goods_name"));
        assertEquals(1, open.optInt("differ_num"));
        JSONObject sold = call("regiment_oreder_details", "rb_id", open.optString("r_id")).optJSONObject("data").optJSONObject("goods_data");
        // The count shown on the screen is built from the server's spell_num for that group, so
        // the screen and the server must agree.
        assertEquals("已拼" + sold.optString("spell_num") + "件", Jobs.text(paid, R.id.tv_goods_count));
        Jobs.click(paid, R.id.tv_invite);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.layout_share_wechat));
        // Jobs.texts joins the texts of the share dialog's cancel area, so "取消|" means it shows
        // exactly that one text.
        assertEquals("取消|", Jobs.texts(ShadowDialog.getLatestDialog().findViewById(R.id.layout_logout)));
    }

    @Test
    public void joiningAnOpenGroupFillsItAndShowsTheReceiver() throws Exception {
        // The leader opens a group of goods "1" for the member to join below.
        String group = paidGroup(LEADER, "1", "0");
        loginAs(MEMBER);
        Activity detail = groupGoods("烟台红富士苹果");
        ListView open = (ListView) detail.findViewById(R.id.lv_assemble);
        ListAdapter groups = open.getAdapter();
        int i = 0;
        // Each offered group's parameter_data is "goods_group", so group "5" of goods "1" reads
        // "1_5"; the scan fails with a message if the group is not among the first 50 items.
        while (!("1_" + group).equals(((AssembleGoodsDeatailBean.ClusterDataBean) groups.getItem(i)).getParameter_data())) {
            assertTrue("group " + group + " not offered", ++i < 50);
        }
        // The row is built straight from the adapter, because the ListView may not have laid out
        // its children.
        View row = groups.getView(i, null, open);
        assertEquals("团长", text(row, R.id.tv_user_name));
        Jobs.click(row.findViewById(R.id.ll_assemble));
        // Joining asks for confirmation in a popup before the confirmation screen opens.
        Jobs.click(popup(R.id.tv_complete));
        Activity confirm = confirm(detail, R.id.cb_balance);
        Jobs.click(popup(R.id.tv_pay));
        Activity done = Jobs.next(confirm, SpellListSuccessfulActivity.class);
        assertEquals("收货人: 钱团员", Jobs.text(done, R.id.tv_name));
        assertEquals("总价:29.90", Jobs.text(done, R.id.tv_total));
        // The filled group leaves the leader's status "1" list and shows up in the status "4"
        // list.
        assertTrue(groups(LEADER, "4").contains(group));
        assertFalse(groups(LEADER, "1").contains(group));
    }

    @Test
    public void myGroupBuysCancelAFormingGroupWithRefundAndDeleteAFinishedOne() throws Exception {
        String forming = paidGroup(LEADER, "2", "0");
        String finished = paidGroup(LEADER, "3", "0");
        // The member joins the leader's group of goods "3", which needed one more person, so this
        // group is finished while the goods "2" group is still forming.
        paidGroup(MEMBER, "3", finished);
        loginAs(LEADER);
        String before = balance(LEADER);
        Activity mine = myGroupBuys();
        // Tab 0 lists all group buys; its first row is the finished group.
        View all = rows(Jobs.tabPage(mine, 0).findViewById(R.id.rv_order)).get(0);
        assertEquals("拼团成功", text(all, R.id.tv_state));

        View fare = Jobs.tabPage(mine, 2);
        View row = rows(fare.findViewById(R.id.rv_order)).get(0);
        assertEquals("还差2人成团", text(row, R.id.tv_state));
        Jobs.click(row.findViewById(R.id.tv_cancel));
        Jobs.click(popup(R.id.tv_complete));
        assertFalse(groups(LEADER, "1").contains(forming));
        // Cancelling the forming group refunds its 39.00 to the leader's balance.
        assertEquals(Double.parseDouble(before) + 39.00, Double.parseDouble(balance(LEADER)), 0.001);

        View finish = Jobs.tabPage(mine, 3);
        row = rows(finish.findViewById(R.id.rv_order)).get(0);
        assertEquals("五常稻花香大米", text(row, R.id.tv_name));
        // The count is read before deleting, so the check afterwards sees exactly one row fewer.
        int count = rows(finish.findViewById(R.id.rv_order)).size();
        Jobs.click(row.findViewById(R.id.tv_delete));
        Jobs.click(popup(R.id.tv_complete));
        assertFalse(groups(LEADER, "4").contains(finished));
        assertEquals(count - 1, rows(finish.findViewById(R.id.rv_order)).size());
    }

    @Test
    public void aFailedGroupOpensItsPageAndLeadsBackToTheGoods() throws Exception {
        loginAs(LEADER);
        // Runs before the event is posted; the server log size marks where requests made after
        // this point begin.
        Jobs.leftAtOnce(MyAssembleActivity.class, null);
        int sent = Jobs.serverLog().size();
        EventBus.getDefault().post(new RefreshAllOrderEvent(true));
        // Runs pending work so that any reload the event would trigger has reached the server log
        // before the log is read.
        Jobs.settle();
        List<String> log = Jobs.serverLog();
        assertFalse("a closed list reloads nothing", String.join("\n", log.subList(sent, log.size())).contains("/my_regiment_list {"));
        Activity mine = myGroupBuys();
        List<View> failed = rows(Jobs.tabPage(mine, 4).findViewById(R.id.rv_order));
        // Uses the last row of the failed tab, which is expected to show the failed state.
        View row = failed.get(failed.size() - 1);
        assertEquals("拼团失败", text(row, R.id.tv_state));
        Jobs.click(row);
        Activity page = Jobs.next(mine, AssembleFailedActivity.class);
        assertEquals("五常稻花香大米", Jobs.text(page, R.id.tv_goodName));
        assertEquals("团长", Jobs.text(page, R.id.tv_name1));
        Jobs.click(page, R.id.tv_look);
        // Going back to the goods opens the detail page of goods id "28", which this failed group
        // belongs to.
        assertEquals("28", Jobs.next(page, AssembleGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void withoutBalanceTheOrderWaitsUnpaidAndCanBeRepaidOrCancelled() throws Exception {
        // A fresh user with no balance; the address added next is the one the confirmation uses.
        String userId = Jobs.login();
        Jobs.backend("myaccountapp", "address_add", "user_id", userId, "accept_name", "孙新", "mobile", "13700000009",
                "province", "370000", "city", "370600", "area", "370602", "address", "北大街9号");
        Activity detail = groupGoods("手工牛肉干");
        Jobs.click(detail, R.id.ll_assemble_me);
        Activity confirm = confirm(detail, R.id.cb_alipay);
        Jobs.click(popup(R.id.tv_pay));
        // Waits for the Alipay answer to arrive before the toast is read.
        Jobs.wait(1);
        assertEquals("支付失败", Jobs.toast());
        // That answer was the group-buy screen's own; a goods order's unpaid Alipay answer still opens the order list.
        Activity later = OrderPayJobTest.buyNow("2");
        Jobs.click(later, R.id.rb_ali);
        Jobs.click(later, R.id.tv_submit);
        Jobs.click(Jobs.popup().findViewById(R.id.tv_pay));
        Jobs.wait(1);
        Jobs.next(later, com.dalvotec.dalvotec.activity.MyOrderActivity.class);

        Activity mine = myGroupBuys();
        // Tab 1 lists the unpaid orders; on an unpaid row tv_share opens the repay screen.
        View unpaid = Jobs.tabPage(mine, 1);
        View row = rows(unpaid.findViewById(R.id.rv_order)).get(0);
        assertEquals("待付款", text(row, R.id.tv_state));
        Jobs.click(row.findViewById(R.id.tv_share));
        Activity pay = Jobs.next(mine, AssembleGoPayActivity.class);
        assertEquals("¥ 39.00", Jobs.text(pay, R.id.pay_price));
        // The repay screen starts with the payment method of the unpaid order, Alipay, already
        // ticked.
        assertTrue(((android.widget.CheckBox) pay.findViewById(R.id.cb_alipay)).isChecked());
        Jobs.click(pay, R.id.cb_bank);
        String orderId = pay.getIntent().getStringExtra("order_id");
        // The first bank click changes the order's payment on the server, which paymentdetails
        // then reports as pay_id "19".
        assertEquals("19", call("paymentdetails", "user_id", userId, "order_id", orderId).optJSONObject("data").optJSONObject("pay_data").optString("pay_id"));
        Jobs.click(pay, R.id.cb_bank);
        assertEquals("支付方式不能重复选择", Jobs.toast());
        Jobs.click(pay, R.id.cb_balance);
        // Empties the queue of intents started so far, so that the null check after the next click
        // concerns only what tv_go_pay starts.
        while (shadowOf(pay).getNextStartedActivity() != null) {
            continue;
        }
        Jobs.click(pay, R.id.tv_go_pay);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, groups(userId, "2").size());
        // With a zero balance, paying by balance starts nothing, leaves the order unpaid in the
        // status "2" list and keeps the balance at 0.
        assertEquals(0, Double.parseDouble(balance(userId)), 0.001);
        // Repaid by Alipay: the stand-in hands the order to Alipay, whose stand-in answers unpaid.
        Jobs.click(pay, R.id.cb_alipay);
        // Clears the earlier toasts, so the check that follows cannot match the toast of the first
        // failure.
        org.robolectric.shadows.ShadowToast.reset();
        Jobs.click(pay, R.id.tv_go_pay);
        Jobs.wait(1);
        assertEquals("支付失败", Jobs.toast());
        assertEquals(1, groups(userId, "2").size());

        // row is still the unpaid row's view from before the repay attempts.
        Jobs.click(row.findViewById(R.id.tv_cancel));
        Jobs.click(popup(R.id.tv_complete));
        assertTrue(groups(userId, "2").isEmpty());
        assertEquals(0, rows(unpaid.findViewById(R.id.rv_order)).size());
        // With no unpaid orders left, the tab shows its empty-state view.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.ll_default).getVisibility());

        // With a balance, the repay by balance pays the order and opens the group.
        String group = order(MEMBER, "2", "0", "20").optString("r_id");
        loginAs(MEMBER);
        double before = Double.parseDouble(balance(MEMBER));
        mine = myGroupBuys();
        Jobs.click(rows(Jobs.tabPage(mine, 1).findViewById(R.id.rv_order)).get(0).findViewById(R.id.tv_share));
        pay = Jobs.next(mine, AssembleGoPayActivity.class);
        Jobs.click(pay, R.id.cb_balance);
        Jobs.click(pay, R.id.tv_go_pay);
        Activity paid = Jobs.next(pay, AssemblePaySuccessActivity.class);
        // A new group of goods "2" still needs two more people after the member pays.
        assertTrue(Jobs.text(paid, R.id.tv_people_num).contains("还差 2人"));
        assertEquals(before - 39.00, Double.parseDouble(balance(MEMBER)), 0.001);
        assertTrue(groups(MEMBER, "1").contains(group));
        assertTrue(groups(MEMBER, "2").isEmpty());
    }

    @Test
    public void theConfirmationChecksLoginAddressAndRepeatedOrders() throws Exception {
        Activity detail = groupGoods("手工牛肉干");
        Jobs.click(detail, R.id.ll_assemble_me);
        // Without a login, opening a group leads to the login screen first.
        Jobs.next(detail, LoginActivity.class);

        String userId = Jobs.login();
        Bundle extras = new Bundle();
        // "2_0" opens a new group of goods "2" without going through the goods pages.
        extras.putString("regiment_data", "2_0");
        Activity confirm = Jobs.start(AssembleConfirmationActivity.class, extras);
        Jobs.click(confirm, R.id.tv_submit);
        assertEquals("请选择正确的收货地址", Jobs.toast());

        Jobs.backend("myaccountapp", "address_add", "user_id", userId, "accept_name", "孙新", "mobile", "13700000009",
                "province", "370000", "city", "370600", "area", "370602", "address", "北大街9号");
        confirm = Jobs.start(AssembleConfirmationActivity.class, extras);
        Jobs.click(confirm, R.id.tv_submit);
        // With an address, submitting reaches the pay popup; the order is left unpaid.
        assertNotNull(popup(R.id.tv_pay));
        confirm = Jobs.start(AssembleConfirmationActivity.class, extras);
        Jobs.click(confirm, R.id.tv_submit);
        // A second confirmation for the same goods shows a different popup, whose tv_submit leads
        // to my group buys, and the server still has only one unpaid order.
        Jobs.click(popup(R.id.tv_submit));
        Jobs.next(confirm, MyAssembleActivity.class);
        assertEquals(1, groups(userId, "2").size());

        Jobs.backend("myaccountapp", "address_add", "user_id", userId, "accept_name", "广东收货人", "mobile", "13700000008",
                "province", "440000", "city", "440300", "area", "440305", "address", "科技园8号");
        confirm = Jobs.start(AssembleConfirmationActivity.class, extras);
        // Kept so that leaving the picker without choosing can be shown to keep the same address.
        String address = Jobs.text(confirm, R.id.tv_address);
        Jobs.click(confirm, R.id.ll_self);
        Activity picker = Jobs.next(confirm, ReveiveAddressActivity.class);
        Jobs.click(picker, R.id.iv_back);
        // The picker's result is handed back to the confirmation by hand, as Robolectric does not
        // deliver it on its own.
        shadowOf(confirm).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("孙新", Jobs.text(confirm, R.id.tv_name));
        assertEquals(address, Jobs.text(confirm, R.id.tv_address));
        Jobs.click(confirm, R.id.ll_self);
        picker = Jobs.next(confirm, ReveiveAddressActivity.class);
        View name = find(picker.getWindow().getDecorView(), "广东收货人");
        // Climbs from the matched text to the direct child of the RecyclerView, so that the click
        // lands on the whole row.
        while (!(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        Jobs.click(name);
        Jobs.click(picker, R.id.iv_back);
        shadowOf(confirm).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Jobs.settle();
        // An address outside the delivery area is still shown, but it brings a toast and disables
        // submitting.
        assertEquals("该商品不支持该区域配送，请点击修改购物车后进行提交", Jobs.toast());
        assertEquals("广东收货人", Jobs.text(confirm, R.id.tv_name));
        assertFalse(confirm.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void otherVersionsOpenedDirectly() throws Exception {
        String group = paidGroup(LEADER, "1", "0");
        // The member joins the leader's group, which fills it.
        paidGroup(MEMBER, "1", group);
        loginAs(MEMBER);
        Bundle extras = new Bundle();
        extras.putString("rb_id", group);
        extras.putString("r_id", group);
        // The same group id is passed under both rb_id and r_id.
        Activity success = Jobs.start(AssembleSuccessfulActivity.class, extras);
        assertEquals("团长", Jobs.text(success, R.id.tv_name1));
        assertEquals("团员", Jobs.text(success, R.id.tv_name2));
        assertEquals("再拼一次", Jobs.text(success, R.id.tv_home));
        Jobs.click(success, R.id.tv_home);
        assertEquals("1", Jobs.next(success, AssembleGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));
        extras = new Bundle();
        extras.putSerializable("data", GsonUtil.parseJsonToBean("{\"code\":200,\"data\":{\"rb_id\":\"" + group
                + "\",\"user_data\":[{\"user_name\":\"团长\",\"head_icos\":\"a.png\"}],\"goods_data\":{\"is_assemble\":\"1\"}}}", AssembleBalancePayBean.class));
        success = Jobs.start(AssembleSuccessfulActivity.class, extras); // a pay result handed over
        Jobs.click(success, R.id.tv_home);
        assertEquals("1", Jobs.next(success, AssembleGoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));

        extras = new Bundle();
        extras.putString("goodsId", "9");
        extras.putString("r_id", "0");
        Activity presell = Jobs.start(PresellGoodsDetailActivity.class, extras);
        assertEquals("手工牛肉干", Jobs.text(presell, R.id.tv_goods_title));
        Jobs.click(presell, R.id.ll_assemble_me);
        // Opening a group from the pre-sale page of goods id "9" confirms with regiment_data
        // "2_0", that is, group goods "2" with a new group.
        assertEquals("2_0", Jobs.next(presell, AssembleConfirmationActivity.class).getIntent().getStringExtra("regiment_data"));

        // AssembleFaredActivity starts without extras and still builds its order list.
        assertNotNull(Jobs.start(AssembleFaredActivity.class).findViewById(R.id.rv_order));
    }
}

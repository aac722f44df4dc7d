/*
 * Robolectric scenarios for gift coupons bought as presents. Each test creates a coupon on the
 * backend with ticket(), then drives the app's screens and checks both the views and the backend's
 * replies. wallet() and goodsPage() reach the coupon list and the coupon's goods page by the same
 * taps a user makes. row() forces a RecyclerView to lay out so that one of its rows can be read or
 * clicked. goodsPage() stores the pick-up code activity in the extract field, and
 * picksUpACouponToAnAddressOnce returns to it after the pickup, so that test must call goodsPage()
 * first. Contacts is registered under the com.android.contacts authority to answer the phone-book
 * pick.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.popup;
import static com.dalvotec.dalvotec.Jobs.rows;
import static com.dalvotec.dalvotec.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ApplyReturnDetailActivity;
import com.dalvotec.dalvotec.activity.ApplyReturnServiceActivity;
import com.dalvotec.dalvotec.activity.CouponActivity;
import com.dalvotec.dalvotec.activity.CouponRefundActivity;
import com.dalvotec.dalvotec.activity.DonationActivity;
import com.dalvotec.dalvotec.activity.ExtractActivty;
import com.dalvotec.dalvotec.activity.ExtractGoodsActivity;
import com.dalvotec.dalvotec.activity.ExtractRightNowActivity;
import com.dalvotec.dalvotec.activity.ExtractSuccessActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.MyOrderActivity;
import com.dalvotec.dalvotec.activity.PresellCouponChangeActivity;
import com.dalvotec.dalvotec.activity.PresellCouponDonateActivity;
import com.dalvotec.dalvotec.activity.PresellCouponPasswordActivity;
import com.dalvotec.dalvotec.activity.PresellCouponReturnActivity;
import com.dalvotec.dalvotec.activity.ReveiveAddressActivity;
import com.dalvotec.dalvotec.activity.ServiceCenterActivity;
import com.dalvotec.dalvotec.bean.ExtractBean;
import com.dalvotec.dalvotec.bean.ExtractGoodsBean;
import com.dalvotec.dalvotec.fragment.ExtractFragment;
import com.dalvotec.dalvotec.fragment.ExtractGoodsDescFragment;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.luozm.captcha.Captcha;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Gift coupons: the wallet, sending, pick-up, exchange, return and refund records, donation. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    /**
     * The name of goods 34, which ticket() orders; the wallet rows and goods pages below are
     * expected to show it.
     */
    private static final String GOODS = "新人专享·红富士苹果1斤";
    /**
     * The pick-up code activity from the latest goodsPage() call, kept so a test can use it again
     * after leaving it.
     */
    private Activity extract;

    /** A gift coupon of the user: a new user's 1.00 gift pack bought as a gift, paid by the day's red envelope. */
    static String ticket(String userId) {
        // Adds an envelope, then takes the first listed envelope's id to pay the order with.
        Jobs.backend("myaccountapp", "envelopes_add", "user_id", userId);
        String env = Jobs.backend("myaccountapp", "envelopes_list", "user_id", userId).optJSONArray("data").optJSONObject(0).optString("id");
        // Orders goods 34 directly with is_send 1; the oid from the reply is paid next.
        String oid = Jobs.backend("myorderapp", "submitOrder", "user_id", userId, "direct_gid", "34", "is_send", "1", "redbox_id", env)
                .optJSONObject("data").optString("oid");
        Jobs.backend("paymentapp", "OrderPay", "user_id", userId, "oid", oid, "pay_type", "18");
        // Returns the presell_no of the first coupon that the presellticket list gives for status
        // -1.
        return Jobs.backend("mypresell_ticket_app", "presellticket", "user_id", userId, "status", "-1")
                .optJSONArray("data").optJSONObject(0).optString("presell_no");
    }

    static Activity wallet() {
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.fl_yn_present);
        // Returns the CouponActivity that the tap on fl_yn_present started.
        return Jobs.next(main, CouponActivity.class);
    }

    static View row(Activity a, int id, int pos) {
        View v = a.findViewById(id);
        // When the id is not itself a RecyclerView, the list is taken as the second child of the
        // view's first child.
        RecyclerView list = (RecyclerView) (v instanceof RecyclerView ? v : ((ViewGroup) ((ViewGroup) v).getChildAt(0)).getChildAt(1));
        // An exact width of 1080 px and an unspecified height let the list lay out rows with no
        // screen-height limit; two tests check later that a row is 1080 wide.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Null means position pos was not laid out, and the assertion reports "no row" with that
        // position.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, h);
        return h.itemView;
    }

    /**
     * Sets the text directly on the field found by id instead of typing it.
     */
    static void type(View v, int id, String s) {
        ((TextView) v.findViewById(id)).setText(s);
    }

    static void result(Activity from, Activity to) {
        // Hands the result code and intent of `to` to `from` as the answer to the intent that
        // started `to`, as if `to` had just finished, then settles.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Jobs.settle();
    }

    /** Wallet → a coupon's "去提货" → the pick-up code page (code filled in) → the coupon's goods page. */
    Activity goodsPage(String no) {
        Activity w = wallet();
        View r = row(w, R.id.rv_buy, 0);
        // tv_copy is the row's pick-up button. The code page must open with the coupon number
        // filled in and the mobile stored under USerMobile shown.
        Jobs.click(r.findViewById(R.id.tv_copy));
        extract = Jobs.next(w, ExtractActivty.class);
        assertEquals(no, Jobs.text(extract, R.id.et_password));
        assertEquals(SharePrefsHelper.getString("USerMobile", ""), Jobs.text(extract, R.id.tv_name));
        assertTrue(((ViewGroup) extract.findViewById(R.id.ll_container)).getChildCount() > 0);
        // Confirming the code opens the coupon's goods page, which the caller drives next.
        Jobs.click(extract, R.id.confirm);
        return Jobs.next(extract, ExtractGoodsActivity.class);
    }

    @Test
    public void walletListsTheBoughtCouponsAndFiltersThemByStatus() {
        String no = ticket(Jobs.login());
        Activity w = wallet();
        View r = row(w, R.id.rv_buy, 0);
        assertEquals(no, text(r, R.id.tv_code));
        assertEquals(GOODS, text(r, R.id.tv_name));
        assertEquals("¥ 1.00", text(r, R.id.tv_price));
        Jobs.click(w, R.id.iv_more);
        ListView lv = (ListView) popup().findViewById(R.id.lv_container);
        // Item 1 of the status popup is 已发送. An unsent coupon is filtered out of that list, and
        // item 0 brings it back.
        assertEquals("已发送", lv.getAdapter().getItem(1));
        lv.performItemClick(null, 1, 1);
        Jobs.settle();
        assertEquals(0, rows(w, R.id.rv_buy));
        Jobs.click(w, R.id.iv_more);
        ((ListView) popup().findViewById(R.id.lv_container)).performItemClick(null, 0, 0);
        Jobs.settle();
        assertEquals(no, text(row(w, R.id.rv_buy, 0), R.id.tv_code));
    }

    @Test
    public void sendsACouponBySmsAndItsReceiverHasIt() {
        String receiver = Jobs.newUser("abc12345");
        String no = ticket(Jobs.login());
        Activity w = wallet();
        View r = row(w, R.id.rv_buy, 0);
        Jobs.click(r.findViewById(R.id.tv_phone_send));
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_receive_message).getVisibility());
        // A seven-digit number is refused before any popup opens.
        type(r, R.id.et_phone, "1390000");
        Jobs.click(r.findViewById(R.id.tv_send));
        assertEquals("手机号码格式输入有误", Jobs.toast());
        type(r, R.id.et_phone, receiver);
        Jobs.click(r.findViewById(R.id.tv_send));
        View send = popup();
        // The confirm popup repeats the receiver's number and the coupon number.
        assertTrue(text(send, R.id.tv_tip).contains(receiver));
        assertTrue(text(send, R.id.tv_content).contains(no));
        Jobs.click(send.findViewById(R.id.btn_submit));
        // Submitting without a receiver name is refused; three fields are filled before the send
        // goes through.
        assertEquals("请填写收礼人姓名", Jobs.toast());
        type(send, R.id.ed_receive_name, "李雷");
        type(send, R.id.ed_name, "韩梅梅");
        type(send, R.id.ed_sendPhone, "13800000000");
        Jobs.click(send.findViewById(R.id.btn_submit));
        assertEquals("礼包券已发送", Jobs.toast());
        r = row(w, R.id.rv_buy, 0);
        // The row then shows the sent status and the receiver's number.
        assertEquals("已发送", text(r, R.id.tv_send));
        assertEquals(receiver, text(r, R.id.tv_phone));

        // The receiver sees the coupon on the second wallet page, with its number after the 券号：
        // prefix.
        Jobs.loginAs(receiver, "abc12345");
        Activity got = wallet();
        ((ViewPager) got.findViewById(R.id.vp)).setCurrentItem(1);
        View g = row(got, R.id.rv_receive, 0);
        assertEquals("券号：" + no, text(g, R.id.tv_code));
        assertEquals(GOODS, text(g, R.id.tv_name));
        Jobs.click(g.findViewById(R.id.tv_deliver));
        Jobs.click(popup().findViewById(R.id.tv_deliver));
        // Delivering the received coupon ends with the wallet finishing after a short wait.
        Jobs.wait(1);
        assertTrue(got.isFinishing());
    }

    /** The phone book: one contact with a spaced-out mobile number. */
    public static class Contacts extends ContentProvider {
        /**
         * The number returned for the data query; the test sets it before the provider is set up.
         */
        static String number;

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Paths that begin with /data get one data1 column holding the number; any other path
            // gets contact 7 named 韩梅梅.
            MatrixCursor c = new MatrixCursor(uri.getPath().startsWith("/data") ? new String[]{"data1"} : new String[]{"_id", "display_name"});
            c.addRow(uri.getPath().startsWith("/data") ? new Object[]{number} : new Object[]{7, "韩梅梅"});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            // Writes change nothing and report that nothing was done.
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void sendsACouponToAContactPickedFromThePhoneBook() {
        String mobile = Jobs.newMobile();
        // Spaces the number as 3, 4 and the rest, e.g. 13912345678 becomes 139 1234 5678. The
        // phone field is expected to show it without the spaces.
        Contacts.number = mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
        // Registers Contacts under the authority that the pick result URI uses.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        ticket(Jobs.login());
        Activity w = wallet();
        Jobs.click(row(w, R.id.rv_buy, 0).findViewById(R.id.iv_select));
        Jobs.click(popup().findViewById(R.id.tv_deliver));
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back contact 7, the id the provider answers with.
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        Jobs.settle();
        // Without the permission the app asks for READ_CONTACTS and leaves the phone field
        // unfilled.
        assertEquals("reading the phone book needs its permission", Manifest.permission.READ_CONTACTS,
                shadowOf(w).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse("nothing is read before it is granted", mobile.equals(text(row(w, R.id.rv_buy, 0), R.id.et_phone)));
        // Once the permission is granted, the pick is done again from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Jobs.click(row(w, R.id.rv_buy, 0).findViewById(R.id.iv_select));
        Jobs.click(popup().findViewById(R.id.tv_deliver));
        pick = shadowOf(w).getNextStartedActivityForResult().intent;
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        Jobs.settle();
        View r = row(w, R.id.rv_buy, 0);
        assertEquals(mobile, text(r, R.id.et_phone));
        Jobs.click(r.findViewById(R.id.tv_send));
        View send = popup();
        assertTrue(text(send, R.id.tv_tip).contains(mobile));
        type(send, R.id.ed_receive_name, "韩梅梅");
        type(send, R.id.ed_name, "李雷");
        type(send, R.id.ed_sendPhone, "13800000000");
        Jobs.click(send.findViewById(R.id.btn_submit));
        // After sending, the row shows the picked number as the receiver.
        assertEquals(mobile, text(row(w, R.id.rv_buy, 0), R.id.tv_phone));
    }

    @Test
    public void sharesACouponLinkByWeChat() throws Exception {
        String no = ticket(Jobs.login());
        final List<SendMessageToWX.Req> sent = new ArrayList<>();
        final IWXAPI wx = MyApplication.getApp().iwxapi;
        // The proxy records each sendReq and returns true without calling the original API; every
        // other call goes to the original.
        MyApplication.getApp().iwxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, m, args) -> {
                    if (!m.getName().equals("sendReq")) return m.invoke(wx, args);
                    sent.add((SendMessageToWX.Req) args[0]);
                    return true;
                });
        Activity w = wallet();
        Jobs.click(row(w, R.id.rv_buy, 0).findViewById(R.id.tv_weChat_send));
        // Waits up to 100 rounds for the share dialog to appear.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) Jobs.wait(0);
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull("no share dialog", share);
        Jobs.click(share.findViewById(R.id.layout_share_wechat));
        // The first recorded request carries the webpage object whose URL is checked.
        String link = ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl;
        assertTrue(link, link.endsWith("presell_no=" + no));
        // The link is fetched over HTTP, and the page must name both the coupon and its goods.
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains(no) && html.contains(GOODS));
        }
    }

    @Test
    public void picksUpACouponToAnAddressOnce() {
        String uid = Jobs.login();
        String no = ticket(uid);
        // Two addresses are added: 王五 through the backend and 赵六 through Jobs.addAddress. Only one
        // of them can be delivered to, as the picks below show.
        Jobs.backend("myaccountapp", "address_add", "user_id", uid, "accept_name", "王五", "mobile", "13700000000",
                "province", "370000", "city", "370600", "area", "370602", "address", "北大街1号");
        Jobs.addAddress(uid, "赵六", "440000", "440100", "440106", "天河路1号");
        // The pick-up page and the wallet left at once: their replies, then failures, come after their views are gone.
        Jobs.leftAtOnce(ExtractActivty.class, null);
        Jobs.leftAtOnce(CouponActivity.class, null);
        Activity goods = goodsPage(no);
        Jobs.click(goods, R.id.tv_buy);
        Activity now = Jobs.next(goods, ExtractRightNowActivity.class);
        assertEquals(GOODS, Jobs.text(now, R.id.tv_title));
        Jobs.click(now, R.id.tv_extract);
        // No address is chosen yet, so pickup is refused.
        assertEquals("请添加收货地址", Jobs.toast());
        Jobs.click(now, R.id.ll_message);
        Activity addr = Jobs.next(now, ReveiveAddressActivity.class);
        // This first pick at row 1 is 赵六's address, which the goods cannot be sent to, so the tip
        // becomes visible.
        Jobs.click(row(addr, R.id.rv_address, 1));
        Jobs.click(addr, R.id.iv_back);
        result(now, addr);
        assertEquals("该商品不支持该区域配送，请点击修改购物车后进行提交", Jobs.toast());
        assertEquals(View.VISIBLE, now.findViewById(R.id.tv_tip).getVisibility());
        Jobs.click(now, R.id.ll_message);
        addr = Jobs.next(now, ReveiveAddressActivity.class);
        Jobs.click(row(addr, R.id.rv_address, 1)); // a picked address becomes the default, listed first
        Jobs.click(addr, R.id.iv_back);
        result(now, addr);
        // With 赵六 now listed first, row 1 was 王五's address; it is accepted and the tip is hidden.
        assertTrue(Jobs.text(now, R.id.tv_address).endsWith("北大街1号"));
        assertEquals(View.GONE, now.findViewById(R.id.tv_tip).getVisibility());
        Jobs.click(now, R.id.tv_extract);
        Activity done = Jobs.next(now, ExtractSuccessActivity.class);
        assertEquals("王五", Jobs.text(done, R.id.tv_name));
        Jobs.click(done, R.id.tv_detail);
        Jobs.next(done, MyOrderActivity.class);
        // The wallet row now shows the pickup-request status.
        assertEquals("已提货申请", text(row(wallet(), R.id.rv_buy, 0), R.id.tv_send));

        // The kept pick-up page refuses both an empty code and the code just used.
        Jobs.type(extract, R.id.et_password, "");
        Jobs.click(extract, R.id.confirm);
        assertEquals("请输入提货码", Jobs.toast());
        Jobs.type(extract, R.id.et_password, no);
        Jobs.click(extract, R.id.confirm);
        assertEquals("提货码无效或已使用", Jobs.toast());
    }

    @Test
    public void couponGoodsPageShowsItsDescriptionAndReviewTabs() throws Exception {
        FragmentActivity goods = (FragmentActivity) goodsPage(ticket(Jobs.login()));
        ViewPager pager = (ViewPager) goods.findViewById(R.id.viewpager);
        // Pager fragments are looked up by the FragmentPagerAdapter tag android:switcher:<pager
        // id>:<position>.
        Fragment detail = goods.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // The title is expected to end with one space.
        assertEquals(GOODS + " ", text(detail.getView(), R.id.tv_goods_title));
        Jobs.click(goods, R.id.tv_desc);
        assertEquals(1, pager.getCurrentItem());
        Fragment shown = goods.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        assertTrue("page 1 shows " + shown, shown instanceof ExtractGoodsDescFragment);
        String url = shadowOf((WebView) shown.getView().findViewById(R.id.wb_desc)).getLastLoadedUrl();
        // The description WebView loads the goods_details page for goods 34, which is fetched here
        // to check its heading.
        assertTrue("the description page loaded " + url, url != null && url.endsWith("goods_details&id=34"));
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<h3>新人专享·红富士苹果1斤</h3>"));
        }
        Jobs.click(goods, R.id.tv_evaluate);
        assertEquals(2, pager.getCurrentItem());
        // With no reviews, the review tab shows a toast, and after a wait of 2 the pager is back
        // on page 0.
        assertEquals("暂无评论，即将切换", Jobs.toast());
        Jobs.wait(2);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void exchangesACouponIntoGiftCouponBalanceOnce() {
        String uid = Jobs.login();
        String no = ticket(uid);
        Activity goods = goodsPage(no);
        Jobs.click(goods, R.id.ll_change);
        View tip = popup();
        // The whole 1.00 price is announced as going into the gift coupon balance, and the
        // backend's coupon balance reads 1.00 afterwards.
        assertTrue(text(tip, R.id.tv_content).contains("1.00将转入您的礼包券"));
        Jobs.click(tip.findViewById(R.id.tv_confirm));
        Activity change = Jobs.next(goods, PresellCouponChangeActivity.class);
        assertEquals(no, Jobs.text(change, R.id.tv_code));
        assertEquals("现货礼包券", Jobs.text(change, R.id.tv_coupon_type));
        Jobs.type(change, R.id.et_change_reason, "想换别的");
        Jobs.click(change, R.id.tv_submit);
        View done = popup();
        assertEquals("您好！换货成功", text(done, R.id.tv_title));
        assertEquals("1.00", Jobs.backend("myaccountapp", "domain_balance", "user_id", uid).optString("coupon"));
        Jobs.click(done.findViewById(R.id.tv_content));
        Activity w = Jobs.next(change, CouponActivity.class);
        // The wallet row shows the exchange status, and a second submit on the same page is
        // refused.
        assertEquals("换货", text(row(w, R.id.rv_buy, 0), R.id.tv_send));
        Jobs.click(change, R.id.tv_submit);
        assertEquals("该礼包券已使用", Jobs.toast());
    }

    @Test
    public void returnsACouponAndChangesHowTheRefundIsPaid() throws Exception {
        String no = ticket(Jobs.login());
        String mobile = SharePrefsHelper.getString("USerMobile", "");
        Activity goods = goodsPage(no);
        Jobs.click(goods, R.id.ll_return);
        View tip = popup();
        // The warning names a 20% penalty: on a 1.00 coupon, 0.20 is kept and 0.80 is refunded.
        assertTrue(text(tip, R.id.tv_content).contains("20%的违约金"));
        Jobs.click(tip.findViewById(R.id.tv_confirm));
        Activity ret = Jobs.next(goods, PresellCouponReturnActivity.class);
        assertEquals("0.20", Jobs.text(ret, R.id.tv_penalty));
        assertEquals("0.80", Jobs.text(ret, R.id.tv_return_count));
        // The payee phone is prefilled with the stored mobile.
        assertEquals(mobile, Jobs.text(ret, R.id.et_input));
        Jobs.click(ret, R.id.tv_submit);
        // The checks run in order: the payee name first, then, once alipay is chosen, the account.
        assertEquals("请输入收款人姓名", Jobs.toast());
        Jobs.type(ret, R.id.et_name, "王小明");
        Jobs.click(ret, R.id.btn_code);
        assertEquals("验证码已发送", Jobs.toast());
        // The code comes from Jobs.sms for this mobile and the ticket_return kind.
        Jobs.type(ret, R.id.et_code, Jobs.sms(mobile, "ticket_return"));
        Jobs.click(ret, R.id.cb_alipay);
        Jobs.click(ret, R.id.tv_submit);
        assertEquals("请输入支付宝账号", Jobs.toast());
        Jobs.type(ret, R.id.et_ali_count, "wxm@example.com");
        Jobs.type(ret, R.id.et_message, "不想要了");
        Jobs.click(ret, R.id.tv_submit);
        View done = popup();
        assertEquals("您好！退货申请成功", text(done, R.id.tv_title));
        Jobs.click(done.findViewById(R.id.tv_complete));
        Activity records = Jobs.next(ret, CouponRefundActivity.class);
        View r = row(records, R.id.rv_refund, 0);
        assertEquals(no, text(r, R.id.tv_coupon_number));
        // A new record is unprocessed and keeps the chosen payout, alipay.
        assertEquals("未处理", text(r, R.id.tv_dispose_type));
        assertEquals("支付宝", text(r, R.id.tv_receive_type));
        Jobs.click(r.findViewById(R.id.tv_look));
        Activity detail = Jobs.next(records, ApplyReturnDetailActivity.class);
        assertEquals("王小明", Jobs.text(detail, R.id.tv_name));
        assertEquals("0.80", Jobs.text(detail, R.id.tv_return_count));
        assertEquals("wxm@example.com", Jobs.text(detail, R.id.tv_accept_account));
        // Amending switches the payout to balance. After saving, the detail page closes, and a
        // reopened one shows 余额.
        Jobs.click(detail, R.id.tv_amend);
        assertTrue(((CompoundButton) detail.findViewById(R.id.cb_balance)).isChecked());
        Jobs.click(detail, R.id.tv_submit);
        assertEquals("修改成功", Jobs.toast());
        assertTrue(detail.isFinishing());
        Jobs.click(r.findViewById(R.id.tv_look));
        assertEquals("余额", Jobs.text(Jobs.next(records, ApplyReturnDetailActivity.class), R.id.tv_type));
    }

    @Test
    public void appliesForARefundFromTheWalletAndCancelsIt() throws Exception {
        String no = ticket(Jobs.login());
        String mobile = SharePrefsHelper.getString("USerMobile", "");
        Activity w = wallet();
        // row() lays the list out 1080 px wide, so the row must fill that width.
        assertEquals(1080, row(w, R.id.rv_buy, 0).getWidth());
        Jobs.click(row(w, R.id.rv_buy, 0).findViewById(R.id.tv_apply));
        Activity apply = Jobs.next(w, ApplyReturnServiceActivity.class);
        assertEquals(no, Jobs.text(apply, R.id.tv_code));
        Jobs.click(apply, R.id.tv_submit);
        assertEquals("请输入收款人姓名", Jobs.toast());
        Jobs.type(apply, R.id.ed_receiveName, "王小明");
        Jobs.click(apply, R.id.tv_send_code);
        assertEquals("验证码已发送", Jobs.toast());
        Jobs.type(apply, R.id.et_code, Jobs.sms(mobile, "ticket_return"));
        Jobs.click(apply, R.id.cb_balance);
        Jobs.click(apply, R.id.tv_submit);
        Jobs.click(popup().findViewById(R.id.tv_complete));
        assertTrue(apply.isFinishing());
        // The wallet row changes to the refund-in-progress status.
        assertEquals("退款申请中", text(row(w, R.id.rv_buy, 0), R.id.tv_send));

        Activity main = Jobs.mine();
        Jobs.click(main, R.id.ll_center);
        Activity center = Jobs.next(main, ServiceCenterActivity.class);
        Jobs.click(center, R.id.ll_refund);
        Activity records = Jobs.next(center, CouponRefundActivity.class);
        View r = row(records, R.id.rv_refund, 0);
        assertEquals(1080, r.getWidth());
        assertEquals(no, text(r, R.id.tv_coupon_number));
        Jobs.click(r.findViewById(R.id.tv_cancle));
        Jobs.click(popup().findViewById(R.id.tv_confirm));
        assertEquals("已取消申请", Jobs.toast());
        // The cancelled record drops out of the default list, and the tv_cancle choice in the
        // iv_more popup lists it as 已取消.
        assertEquals(0, rows(records, R.id.rv_refund));
        Jobs.click(records, R.id.iv_more);
        Jobs.click(popup().findViewById(R.id.tv_cancle));
        r = row(records, R.id.rv_refund, 0);
        assertEquals("已取消", text(r, R.id.tv_dispose_type));
        assertEquals(no, text(row(wallet(), R.id.rv_buy, 0), R.id.tv_code));
        // Cancelling frees the coupon again: it is back in the wallet and can be sent by phone.
        assertEquals(View.VISIBLE, row(wallet(), R.id.rv_buy, 0).findViewById(R.id.tv_phone_send).getVisibility());
    }

    static ExtractGoodsBean detail(String no) {
        // Parses pick_goods_detail for the coupon into the bean whose data the donate and password
        // pages receive as the extractGoods extra.
        return GsonUtil.parseJsonToBean(Jobs.backend("mypresell_ticket_app", "pick_goods_detail", "presell_no", no).toString(), ExtractGoodsBean.class);
    }

    @Test
    public void donatesACoupon() {
        String no = ticket(Jobs.login());
        Activity goods = goodsPage(no);
        Jobs.click(goods, R.id.ll_donate);
        Activity page = Jobs.next(goods, DonationActivity.class);
        // The donation page loads the donation action in its WebView.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wb_desc)).getLastLoadedUrl().endsWith("goodsapp&action=donation"));

        Bundle extras = new Bundle();
        extras.putSerializable("extractGoods", detail(no).data);
        // The donate form is started directly with the coupon's goods data.
        Activity donate = Jobs.start(PresellCouponDonateActivity.class, extras);
        assertEquals(no, Jobs.text(donate, R.id.tv_code));
        Jobs.click(donate, R.id.tv_submit);
        assertEquals("请填写您的捐赠留言", Jobs.toast());
        Jobs.type(donate, R.id.et_message, "一点心意");
        Jobs.type(donate, R.id.et_donate_name, "李雷");
        Jobs.click(donate, R.id.tv_submit);
        View done = popup();
        assertNotNull(done.findViewById(R.id.tv_complete));
        Jobs.click(done.findViewById(R.id.tv_complete));
        Jobs.click(donate, R.id.tv_submit); // the same coupon again: refused, no second success popup
        assertEquals("该礼包券已使用", Jobs.toast());
        // The refusal must not reopen the success popup.
        assertFalse("a success popup is showing", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("捐赠", text(row(wallet(), R.id.rv_buy, 0), R.id.tv_send));
    }

    @Test
    public void pickUpPasswordNeedsTheSlideCheckAndTheRightPassword() throws Exception {
        String no = ticket(Jobs.login());
        // The coupon's password is read from the backend's coupon list.
        String pass = Jobs.backend("mypresell_ticket_app", "presellticket", "user_id", SharePrefsHelper.getString("UserId", ""))
                .optJSONArray("data").optJSONObject(0).optString("presell_pass");
        Bundle extras = new Bundle();
        extras.putString("extract", "extract");
        // The extras the password page reads: the extract flag, the pick_presellno data as
        // couponData, and the goods detail.
        extras.putSerializable("couponData", GsonUtil.parseJsonToBean(
                Jobs.backend("mypresell_ticket_app", "pick_presellno", "presell_no", no).toString(), ExtractBean.class).getData());
        extras.putSerializable("extractGoods", detail(no).data);
        Activity psd = Jobs.start(PresellCouponPasswordActivity.class, extras);
        assertEquals(no, Jobs.text(psd, R.id.tv_extract_code));
        Jobs.type(psd, R.id.et_extract_psd, pass);
        Jobs.click(psd, R.id.tv_confirm);
        // Confirming before the slide check is refused.
        assertEquals("请先进行验证", Jobs.toast());
        Captcha captcha = (Captcha) psd.findViewById(R.id.captCha);
        // The private gap field holds the target position. Setting the seek bar to it and calling
        // the private check() passes the slide check.
        Field gap = Captcha.class.getDeclaredField("gap");
        gap.setAccessible(true);
        ((SeekBar) captcha.getChildAt(1)).setProgress(gap.getInt(captcha));
        Method check = Captcha.class.getDeclaredMethod("check");
        check.setAccessible(true);
        check.invoke(captcha);
        // Picks whichever of two fixed values differs from the real password, so the refusal is
        // certain.
        Jobs.type(psd, R.id.et_extract_psd, "000000".equals(pass) ? "111111" : "000000");
        Jobs.click(psd, R.id.tv_confirm);
        assertEquals("券号或密码错误", Jobs.toast());
        Jobs.type(psd, R.id.et_extract_psd, pass);
        Jobs.click(psd, R.id.tv_confirm);
        Jobs.next(psd, ExtractRightNowActivity.class);
    }

    @Test
    public void olderPickUpFragmentOpensTheCouponGoods() {
        String no = ticket(Jobs.login());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ExtractFragment is hosted in a bare FragmentActivity and committed at once, so its views
        // exist before the code is typed.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExtractFragment()).commitNow();
        Jobs.settle();
        Jobs.type(host, R.id.et_password, no);
        Jobs.click(host, R.id.confirm);
        Jobs.next(host, ExtractGoodsActivity.class);
    }

    @Test
    public void olderPresellGoodsPageOpensWithItsGoodsAndDescriptionPages() {
        // Started without extras; the only check is that the description tab moves the pager to
        // page 1.
        Activity page = Jobs.start(com.dalvotec.dalvotec.activity.PresellGoodsActivity.class);
        Jobs.click(page, R.id.tv_desc);
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
    }
}

/*
 * Robolectric journey tests for checkout and payment. Goods reach a confirm screen either from a
 * settled cart or from buy-now on a goods detail page, where the test picks the address, invoice,
 * points, red envelope and pay method. Each test then checks the pay result screen or toast
 * against the backend's user info and order records. The static helpers chain screens: loginBuyer
 * empties the buyer's cart, settleCart and buyNow return the confirm screen, giveBack hands a
 * finished child's result to its parent, and weChatAnswers replays a WeChat payment answer.
 * Balance, points and coupon are read before and after, so the checks hold whatever the account
 * held at the start.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.find;
import static com.dalvotec.dalvotec.Jobs.popup;
import static com.dalvotec.dalvotec.Jobs.text;
import static com.dalvotec.dalvotec.Jobs.userInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.CartConfirmOrderActivity;
import com.dalvotec.dalvotec.activity.CartPayRedEnvelopesActivity;
import com.dalvotec.dalvotec.activity.ConfirmOrderActivity;
import com.dalvotec.dalvotec.activity.ConfirmationOrderActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.MyOrderActivity;
import com.dalvotec.dalvotec.activity.PayRedEnvelopesActivity;
import com.dalvotec.dalvotec.activity.PaySuccessActivity;
import com.dalvotec.dalvotec.activity.ReveiveAddressActivity;
import com.dalvotec.dalvotec.activity.ShoppingCartDetailsActivity;
import com.dalvotec.dalvotec.wxapi.WXPayEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OrderPayJobTest {

    /** Logs in as the seeded buyer (balance, gift coupon) through the login screen and empties its cart. */
    static String loginBuyer() {
        String uid = Jobs.loginAs("13600000021");
        JSONArray sellers = Jobs.backend("shopcartapp", "shopgoods_zy", "user_id", uid).optJSONArray("data");
        // Each seller's goods_data group is removed, so every test starts from an empty cart and
        // settling picks up only the goods that test adds.
        for (int i = 0; sellers != null && i < sellers.length(); i++)
            Jobs.backend("shopcartapp", "removeCartnew", "user_id", uid, "goodsinfo", sellers.optJSONObject(i).optString("goods_data"));
        return uid;
    }

    /** A red envelope the user claims (as on the goods detail page); its amount. */
    static String envelope(String uid) {
        Jobs.backend("myaccountapp", "envelopes_add", "user_id", uid);
        // The first entry on page 1 of the envelope list is taken as the one just claimed.
        return Jobs.backend("myaccountapp", "envelopes_list", "user_id", uid, "page", "1").optJSONArray("data").optJSONObject(0).optString("amount");
    }

    static JSONObject newestOrder(String uid) {
        // The first entry on page 1 of the order list is treated as the newest order.
        return Jobs.backend("myorderapp", "order", "user_id", uid, "page", "1").optJSONArray("data").optJSONObject(0);
    }

    static JSONObject details(String uid, String id) {
        return Jobs.backend("myorderapp", "order_details", "user_id", uid, "id", id).optJSONObject("data");
    }

    /** Cart with everything checked, settled: the confirm screen. */
    static Activity settleCart() {
        ShoppingCartDetailsActivity cart = Jobs.openCart();
        // Checking cb_amount selects every cart line before submitting.
        Jobs.click(cart, R.id.cb_amount);
        Jobs.click(cart, R.id.tv_submitOrder);
        return Jobs.next(cart, CartConfirmOrderActivity.class);
    }

    /** Buy-now from the goods detail page: the confirm screen. */
    static Activity buyNow(String goodsId) {
        Bundle b = new Bundle();
        b.putString("id", goodsId);
        GoodsDetailActivity detail = Jobs.start(GoodsDetailActivity.class, b);
        Jobs.click(detail, R.id.tv_buy);
        // The buy sheet is held in the private field popupWindow, which is read by reflection so
        // its confirm button can be clicked.
        View sheet = ((PopupWindow) ReflectionHelpers.getField(detail, "popupWindow")).getContentView();
        Jobs.click(sheet.findViewById(R.id.tv_confirm));
        return Jobs.next(detail, ConfirmOrderActivity.class);
    }

    static void giveBack(Activity from, Activity to) {
        // The child must already have finished, by selecting something or by its back arrow,
        // before its result is handed over.
        assertTrue(to.isFinishing());
        Intent request = new Intent(from, to.getClass());
        // The child's stored result code and data are delivered to the parent as the answer to a
        // request for the child's class. Jobs.settle then runs before the caller asserts on the
        // parent.
        shadowOf(from).receiveResult(request, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Jobs.settle();
    }

    static void pickRedEnvelope(Activity confirm, Class<? extends Activity> cls) {
        Jobs.click(confirm, R.id.order_user_red);
        Activity red = Jobs.next(confirm, cls);
        ListView lv = ((PullToRefreshListView) red.findViewById(R.id.list_rp_available)).getRefreshableView();
        // Exactly one usable envelope is expected. The pull-to-refresh list's adapter count
        // includes header and footer views, so both are subtracted.
        assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        // Position getHeaderViewsCount() is the first data row; the click passes a null view and
        // id 0.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        giveBack(confirm, red);
    }

    @Test
    public void cartOrderIsPaidFromTheBalanceAndLeavesTheCart() {
        String uid = loginBuyer();
        Jobs.addFromDetail("2", 2, R.id.rb_self);
        double balance = userInfo(uid).optDouble("balance");
        Activity confirm = settleCart();
        assertEquals("孙买家", Jobs.text(confirm, R.id.tv_name));
        RecyclerView goods = (RecyclerView) confirm.findViewById(R.id.rv_goods);
        assertEquals("赣南脐橙", text(goods.getChildAt(0), R.id.tv_goodType));
        assertEquals("x  2", text(goods.getChildAt(0), R.id.tv_GoodNum));
        assertEquals("¥59.8", Jobs.text(confirm, R.id.tv_total_amount));
        // rb_cg is chosen as the pay method. The pay sheet then shows its balance label, and
        // tv_pay pays from the balance.
        Jobs.click(confirm, R.id.rb_cg);
        Jobs.click(confirm, R.id.tv_submit);
        View pay = popup();
        assertEquals("预存款", text(pay, R.id.tv_balance));
        Jobs.click(pay.findViewById(R.id.tv_pay));
        Activity ok = Jobs.next(confirm, PaySuccessActivity.class);
        assertEquals("支付成功", Jobs.text(ok, R.id.tv_content));
        assertEquals(balance - 59.8, userInfo(uid).optDouble("balance"), 0.001);
        assertEquals("2", newestOrder(uid).optString("status"));
        // Once the order is paid, the cart's data field comes back as an empty string, not an
        // array.
        assertEquals("", Jobs.backend("shopcartapp", "shopgoods_zy", "user_id", uid).optString("data"));
    }

    @Test
    public void giftPackOrderFromTheSecondCartTabIsPaidIntoGiftCoupons() {
        String uid = loginBuyer();
        Jobs.addFromDetail("3", 1, R.id.rb_send);
        ShoppingCartDetailsActivity cart = Jobs.openCart();
        ((android.support.v4.view.ViewPager) cart.findViewById(R.id.vp)).setCurrentItem(1);
        Jobs.settle();
        Jobs.click(cart, R.id.cb_amount);
        Jobs.click(cart, R.id.tv_submitOrder);
        Activity confirm = Jobs.next(cart, CartConfirmOrderActivity.class);
        // For this order the confirm screen hides the address block and shows ll_other instead.
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_address).getVisibility());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_other).getVisibility());
        Jobs.click(confirm, R.id.rb_cg);
        Jobs.click(confirm, R.id.tv_submit);
        Jobs.click(popup().findViewById(R.id.tv_pay));
        Jobs.next(confirm, PaySuccessActivity.class);
        JSONObject order = newestOrder(uid);
        assertEquals("海南香蕉", order.optString("name"));
        // The order keeps is_send 1 for goods added with rb_send.
        assertEquals("1", order.optString("is_send"));
        assertEquals("21", order.optString("status"));
    }

    @Test
    public void deliveredCartOrderWithAPersonalInvoiceIsPaidPartlyWithPoints() {
        String uid = loginBuyer();
        Jobs.addFromDetail("13", 1, R.id.rb_self);
        JSONObject before = userInfo(uid);
        Activity confirm = settleCart();
        // cb_other reveals the extra options block that holds the workday, invoice and points
        // controls used below.
        Jobs.click(confirm, R.id.cb_other);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_other).getVisibility());
        Jobs.click(confirm, R.id.cb_workday);
        assertTrue(((android.widget.CheckBox) confirm.findViewById(R.id.cb_workday)).isChecked());
        Jobs.click(confirm, R.id.ll_type);
        // Picker index 1 sets the personal invoice type, which reveals the receiver fields,
        // prefilled with the account's name.
        choose(1);
        assertEquals("个人", Jobs.text(confirm, R.id.tv_type));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_personal).getVisibility());
        assertEquals("孙买家", Jobs.text(confirm, R.id.et_receiver_name));
        // With the receiver name cleared, submit stops with a toast and places no order until a
        // name is typed.
        Jobs.type(confirm, R.id.et_receiver_name, "");
        Jobs.click(confirm, R.id.rb_cg);
        Jobs.click(confirm, R.id.tv_submit);
        assertEquals("请输入收票人姓名", Jobs.toast());
        Jobs.type(confirm, R.id.et_receiver_name, "孙先生");

        Jobs.click(confirm, R.id.ll_score);
        // The deduction text has the form "-¥x"; stripping the prefix gives the points value in
        // yuan.
        double points = Double.parseDouble(Jobs.text(confirm, R.id.tv_score_deduction).replace("-¥", "").trim());
        // The deduction is capped by the order total of 12.9 and by points divided by 1000; for
        // example 5000 points give min(12.9, 5.0) = 5.0.
        assertEquals(Math.min(12.9, before.optInt("point") / 1000.0), points, 0.001);
        Jobs.click(confirm, R.id.tv_submit);
        Jobs.click(popup().findViewById(R.id.tv_pay));
        Activity ok = Jobs.next(confirm, PaySuccessActivity.class);
        assertEquals("我们将尽快为您发货", Jobs.text(ok, R.id.tv_tip));
        JSONObject order = details(uid, newestOrder(uid).optString("id"));
        assertEquals("2", order.optString("status"));
        assertEquals("1", order.optString("invoice"));
        assertEquals("孙先生", order.optString("user_name"));
        JSONObject after = userInfo(uid);
        // Points fall by the deduction times 1000, and the balance pays the rest of 12.9. With a
        // deduction of 5.0, the account loses 5000 points and 7.9 of balance.
        assertEquals(before.optInt("point") - Math.round(points * 1000), after.optInt("point"));
        assertEquals(before.optDouble("balance") - (12.9 - points), after.optDouble("balance"), 0.001);
    }

    @Test
    public void shortBalanceIsRefusedAndAlipayLeavesTheOrderUnpaidWithThePickedAddressAndEnvelope() {
        String uid = Jobs.login();
        Jobs.addAddress(uid, "张三", "370000", "370600", "370602", "南大街1号");
        Jobs.addAddress(uid, "李四", "370000", "370600", "370613", "观海路2号");
        String envelope = envelope(uid);
        Jobs.addFromDetail("9", 1, R.id.rb_self);
        Activity confirm = settleCart();
        // The first added address is shown by default; the list below switches to the second one.
        assertEquals("张三", Jobs.text(confirm, R.id.tv_name));

        Jobs.click(confirm, R.id.ll_address);
        Activity list = Jobs.next(confirm, ReveiveAddressActivity.class);
        // Clicking the second address row selects it, the back arrow finishes the list, and
        // giveBack carries the choice to the confirm screen.
        Jobs.click(Jobs.addressList(list).getChildAt(1));
        Jobs.click(list, R.id.iv_back);
        giveBack(confirm, list);
        assertEquals("李四", Jobs.text(confirm, R.id.tv_name));
        assertEquals("收货地址:山东省烟台市莱山区观海路2号", Jobs.text(confirm, R.id.tv_address));

        Jobs.click(confirm, R.id.rb_cg);
        Jobs.click(confirm, R.id.tv_submit);
        // With too little balance, submit only toasts and the screen stays on confirm, so the test
        // can go on to pick an envelope and another pay method.
        assertEquals("余额不足", Jobs.toast());

        pickRedEnvelope(confirm, CartPayRedEnvelopesActivity.class);
        assertEquals("-¥" + envelope, Jobs.text(confirm, R.id.tv_red_pack));
        Jobs.click(confirm, R.id.rb_ali);
        Jobs.click(confirm, R.id.tv_submit);
        Jobs.click(popup().findViewById(R.id.tv_pay));
        // Jobs.wait(1) gives the Alipay attempt time to fail before the toast is read. The app
        // then moves on to MyOrderActivity.
        Jobs.wait(1);
        assertEquals("支付失败", Jobs.toast());
        Jobs.next(confirm, MyOrderActivity.class);
        JSONObject order = details(uid, newestOrder(uid).optString("id"));
        assertEquals("1", order.optString("status"));
        assertEquals("李四", order.optString("accept_name"));
        // The unpaid order still records the chosen address and the envelope's money.
        assertEquals(Double.parseDouble(envelope), order.optDouble("redbox_money"), 0.001);
    }

    @Test
    public void buyNowWithTheGiftCouponPaysFromTheCoupon() {
        String uid = loginBuyer();
        JSONObject before = userInfo(uid);
        Activity confirm = buyNow("9");
        assertEquals("手工牛肉干", Jobs.text(confirm, R.id.tv_desc));
        assertEquals("¥49.0", Jobs.text(confirm, R.id.tv_total_amount));
        // iv_toogle brings the total to ¥0.0. The pay sheet then names the coupon as its source,
        // so the coupon falls by 49 while the balance stays the same.
        Jobs.click(confirm, R.id.iv_toogle);
        assertEquals("¥0.0", Jobs.text(confirm, R.id.tv_total_amount));
        Jobs.click(confirm, R.id.rb_cg);
        Jobs.click(confirm, R.id.tv_submit);
        View pay = popup();
        assertEquals("礼包券", text(pay, R.id.tv_balance));
        Jobs.click(pay.findViewById(R.id.tv_pay));
        Jobs.next(confirm, PaySuccessActivity.class);
        JSONObject after = userInfo(uid);
        assertEquals(before.optDouble("coupon") - 49, after.optDouble("coupon"), 0.001);
        assertEquals(before.optDouble("balance"), after.optDouble("balance"), 0.001);
        assertEquals("2", newestOrder(uid).optString("status"));
    }

    @Test
    public void buyNowWithARedEnvelopeByAlipayStaysUnpaidAndKeepsTheEnvelope() {
        String uid = Jobs.login();
        Jobs.addAddress(uid, "张三", "370000", "370600", "370602", "南大街1号");
        String envelope = envelope(uid);
        Activity confirm = buyNow("2");
        // tv_redpackets_num counts the single envelope this user holds.
        assertEquals("1", Jobs.text(confirm, R.id.tv_redpackets_num));
        pickRedEnvelope(confirm, PayRedEnvelopesActivity.class);
        assertEquals("-¥" + envelope, Jobs.text(confirm, R.id.tv_red_pack));
        // The expected total is 29.9 minus the envelope, rounded to two decimals and printed with
        // Double's toString; an envelope of 5 gives Math.round(2490)/100.0 = 24.9, that is
        // "¥24.9".
        assertEquals("¥" + Math.round((29.9 - Double.parseDouble(envelope)) * 100) / 100.0, Jobs.text(confirm, R.id.tv_total_amount));
        Jobs.click(confirm, R.id.rb_ali);
        Jobs.click(confirm, R.id.tv_submit);
        Jobs.click(popup().findViewById(R.id.tv_pay));
        Jobs.wait(1);
        assertEquals("支付失败", Jobs.toast());
        JSONObject order = details(uid, newestOrder(uid).optString("id"));
        assertEquals("1", order.optString("status"));
        // order_amount minus redbox_money equals the goods price less the envelope.
        assertEquals(29.9 - Double.parseDouble(envelope), order.optDouble("order_amount") - order.optDouble("redbox_money"), 0.001);
        // The envelope count is still 1, since the failed payment did not use up the envelope.
        assertEquals(1, Jobs.backend("myaccountapp", "packetsNumber", "user_id", uid).optInt("data"));
    }

    /** What WeChat does when the user leaves its payment page: it starts the app's entry screen with the result. */
    static Activity weChatAnswers(int errCode) {
        // Builds the PayResp that WeChat would send back: the error code and the SDK's token key
        // go into a bundle, which is addressed to WXPayEntryActivity in this app with the sendresp
        // content.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // A context that reports WeChat's package name, so the SDK's send looks as if it came from
        // WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        // The send starts an activity through the application. The test takes that intent off
        // Robolectric's started-activity queue and uses it to build and set up the entry screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        Jobs.settle();
        return entry;
    }

    /** Picks the n-th entry of the option picker that is showing and confirms it. */
    static void choose(int n) {
        // Works on the most recent dialog. It sets the NumberPicker found under its content view,
        // then clicks the last child of the first child's first child, which this layout must hold
        // as the confirm button.
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) d.findViewById(android.R.id.content);
        NumberPicker wheel = (NumberPicker) find(root, NumberPicker.class);
        wheel.setValue(n);
        ViewGroup bar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        Jobs.click(bar.getChildAt(bar.getChildCount() - 1));
    }

    @Test
    public void weChatPaymentCancelledLeavesTheOrderUnpaidUntilItIsPaidFromTheOrderList() {
        String uid = loginBuyer();
        double balance = userInfo(uid).optDouble("balance");
        Activity confirm = buyNow("2");
        Jobs.click(confirm, R.id.rb_wx);
        Jobs.click(confirm, R.id.tv_submit);
        Jobs.click(popup().findViewById(R.id.tv_pay));
        // Submitting with rb_wx already creates the order before WeChat answers; it is stored
        // unpaid with pay_type 19.
        JSONObject order = newestOrder(uid);
        assertEquals("1", order.optString("status"));
        assertEquals("19", order.optString("pay_type"));

        // A user-cancel answer makes the entry screen toast a failure and open the order list.
        Activity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", Jobs.toast());
        Activity orders = Jobs.next(entry, MyOrderActivity.class);
        RecyclerView unpaid = (RecyclerView) orders.findViewById(R.id.rv_pay);
        // tv_right on the first unpaid row opens payment for that order, showing its order number
        // and the WeChat method.
        Jobs.click(unpaid.getChildAt(0).findViewById(R.id.tv_right));
        Activity pay = Jobs.next(orders, ConfirmationOrderActivity.class);
        assertEquals(order.optString("order_no"), Jobs.text(pay, R.id.tv_orderNum));
        assertEquals("微信", Jobs.text(pay, R.id.tv_pay_way));
        Jobs.click(pay, R.id.ll_other_payMethod);
        // Picker index 0 switches the method to balance payment.
        choose(0);
        assertEquals("预存款支付", Jobs.text(pay, R.id.tv_pay_way));
        Jobs.click(pay, R.id.tv_submit);
        View sheet = popup();
        assertEquals("预存款", text(sheet, R.id.tv_balance));
        // This pay sheet confirms with tv_confirm, not tv_pay.
        Jobs.click(sheet.findViewById(R.id.tv_confirm));
        Jobs.next(pay, PaySuccessActivity.class);
        assertEquals("2", details(uid, order.optString("id")).optString("status"));
        // The balance falls by the full 29.9, because this path uses no envelope, points or
        // coupon.
        assertEquals(balance - 29.9, userInfo(uid).optDouble("balance"), 0.001);
    }
}

/*
 * Robolectric journey tests for My orders: each state tab's list and the actions on its rows,
 * checked against what the backend's order calls report afterwards. Orders in early states are
 * made directly through backend calls for a fresh user with one address. Later states use seeded
 * users 41 to 45, logged in through the login screen, each owning the order with its own id. The
 * uid and aid fields carry the current user and address between helpers within one test, and order
 * creates the user on first use.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.pick;
import static com.dalvotec.dalvotec.Jobs.popup;
import static com.dalvotec.dalvotec.Jobs.row;
import static com.dalvotec.dalvotec.Jobs.rows;
import static com.dalvotec.dalvotec.Jobs.showPage;
import static com.dalvotec.dalvotec.Jobs.status;
import static com.dalvotec.dalvotec.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.MyOrderActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders: the state tabs and each row's actions, against orders a fresh user makes at the stand-in, or (for the
 * states only the seller makes) a seeded user's own order: user and order 41..45, password abc123.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
    /**
     * JUnit builds a new instance per test, so this is null until freshUser or seeded sets it;
     * order relies on that null to know it must create a user.
     */
    String uid;
    /**
     * Id of the fresh user's only address, sent as address_id with every submitted order.
     */
    String aid;

    void freshUser() {
        uid = Jobs.login();
        Jobs.backend("myaccountapp", "address_add", "user_id", uid, "accept_name", "王五", "mobile", "13700000000",
                "province", "370000", "city", "370600", "area", "370602", "address", "北大街1号");
        // The first entry of the address list is taken as the one just added.
        aid = Jobs.backend("myaccountapp", "getAddressList", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id");
    }

    /** An unpaid order of one goods; "34" (the new user's goods) is made payable 0 with a red envelope. */
    String order(String goods) {
        if (uid == null) {
            freshUser();
        }
        String env = "";
        // Only goods 34 gets an envelope; for other goods env stays empty and redbox_id is sent
        // empty.
        if (goods.equals("34")) {
            Jobs.backend("myaccountapp", "envelopes_add", "user_id", uid);
            env = Jobs.backend("myaccountapp", "envelopes_list", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id");
        }
        // Submits a direct buy with payment 1 and returns the new order's oid from data.
        return Jobs.backend("myorderapp", "submitOrder", "user_id", uid, "direct_gid", goods, "address_id", aid, "payment", "1",
                "redbox_id", env).optJSONObject("data").optString("oid");
    }

    String paid() {
        String oid = order("34");
        // Pays goods 34's order through the backend. Code 200 is asserted so later tab checks
        // never run against an unpaid order.
        assertEquals(200, Jobs.backend("paymentapp", "OrderPay", "user_id", uid, "oid", oid, "pay_type", "1").optInt("code"));
        return oid;
    }

    /** Logs in through the app's login screen as the seeded user with id n (mobile 136000000n); returns its order id n. */
    String seeded(String n) {
        // For n = "41" this logs in as 13600000041; the assertion checks the backend gives that
        // user the id n.
        uid = Jobs.loginAs("136000000" + n);
        assertEquals(n, uid);
        return n;
    }

    JSONObject server(String oid) {
        return Jobs.backend("myorderapp", "order_details", "user_id", uid, "id", oid);
    }

    /** Opens My orders from the Mine tab through the entry with the given id. */
    static MyOrderActivity orders(int entry) {
        // Jobs.mine opens the Mine tab, and the click on the given entry must start
        // MyOrderActivity.
        Activity main = Jobs.mine();
        Jobs.click(main, entry);
        return (MyOrderActivity) Jobs.next(main, MyOrderActivity.class);
    }

    @Test
    public void theMineEntriesOpenMyOrdersOnTheirTabWithTheUsersOrdersByState() {
        String unpaid = order("2");
        paid();
        MyOrderActivity a = orders(R.id.fl_pay);
        // The tab indexes these tests use are 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to
        // review and 5 completed.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(1, rows(a, R.id.rv_pay));
        View r = row(a, R.id.rv_pay, 0);
        assertEquals("订单号：" + server(unpaid).optJSONObject("data").optString("order_no"), text(r, R.id.tv_order_number));
        assertEquals("赣南脐橙", text(r, R.id.tv_name));
        showPage(a, 0);
        // The all tab lists both orders, the paid one first and the unpaid one second.
        assertEquals(2, rows(a, R.id.rv_order));
        assertEquals("待发货", text(row(a, R.id.rv_order, 0), R.id.tv_type));
        assertEquals("待付款", text(row(a, R.id.rv_order, 1), R.id.tv_type));
        showPage(a, 2);
        assertEquals(1, rows(a, R.id.rv_delivery));
        // The paid goods 34 order appears on the to-ship tab.
        assertEquals("新人专享·红富士苹果1斤", text(row(a, R.id.rv_delivery, 0), R.id.tv_name));
        showPage(a, 3);
        assertEquals(0, rows(a, R.id.rv_receive));
        // Opening from fl_receive starts a new My orders screen on index 3.
        assertEquals(3, ((ViewPager) orders(R.id.fl_receive).findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeleted() {
        // The goods 3 order is made first, so goods 2's newer order is row 0; once that one is
        // deleted, only goods 3's order remains.
        order("3");
        String oid = order("2");
        MyOrderActivity a = orders(R.id.tv_all_order);
        Jobs.click(row(a, R.id.rv_order, 0).findViewById(R.id.tv_cancelOrderPay));
        assertEquals("您确定取消该订单吗？取消之后不能恢复。", ((TextView) popup(R.id.tv_content)).getText().toString());
        Jobs.click(popup(R.id.tv_confirm));
        assertTrue(ShadowToast.showedToast("订单已取消"));
        assertEquals("3", status(server(oid)));
        View r = row(a, R.id.rv_order, 0);
        assertEquals("已取消", text(r, R.id.tv_type));
        Jobs.click(r.findViewById(R.id.tv_deleteOrder));
        Jobs.click(popup(R.id.tv_confirm));
        // The delete result appears in a popup, and the backend no longer finds the order.
        assertEquals("订单删除成功", ((TextView) popup(R.id.tv_content)).getText().toString());
        assertEquals("订单不存在", server(oid).optString("massage"));
        assertEquals(1, rows(a, R.id.rv_order));
        assertEquals("海南香蕉", text(row(a, R.id.rv_order, 0), R.id.tv_name));
    }

    @Test
    public void anUnpaidOrderIsPaidFromThePayTab() {
        String oid = order("34");
        MyOrderActivity a = orders(R.id.fl_pay);
        Jobs.click(row(a, R.id.rv_pay, 0).findViewById(R.id.tv_right));
        // tv_right finishes My orders and opens payment for the row's order.
        assertTrue(a.isFinishing());
        Activity confirm = Jobs.next(a, com.dalvotec.dalvotec.activity.ConfirmationOrderActivity.class);
        Jobs.click(confirm, R.id.tv_submit);
        Jobs.click(popup(R.id.tv_confirm));
        Jobs.next(confirm, com.dalvotec.dalvotec.activity.PaySuccessActivity.class);
        assertEquals("2", status(server(oid)));
    }

    @Test
    public void anUnpaidOrderGoneBeforeItsPaymentOpensShowsNoData() {
        String oid = order("2");
        MyOrderActivity a = orders(R.id.fl_pay);
        Jobs.click(row(a, R.id.rv_pay, 0).findViewById(R.id.tv_right));
        // Cancelled and deleted elsewhere meanwhile: the order's details come back as 500 without data.
        Jobs.backend("myorderapp", "qxorderstatus", "user_id", uid, "id", oid);
        Jobs.backend("myorderapp", "delOrder", "user_id", uid, "id", oid);
        Jobs.next(a, com.dalvotec.dalvotec.activity.ConfirmationOrderActivity.class);
        assertEquals("暂无数据", Jobs.toast());
    }

    @Test
    public void cancellingTheLastUnpaidOrderOnThePayTabShowsItsEmptyView() {
        order("2");
        MyOrderActivity a = orders(R.id.fl_pay);
        // The empty view ll_default sits in the list's grandparent.
        View empty = ((View) a.findViewById(R.id.rv_pay).getParent().getParent()).findViewById(R.id.ll_default);
        assertEquals(View.GONE, empty.getVisibility());
        // After tv_left, the pay list holds no rows and its empty view shows.
        Jobs.click(row(a, R.id.rv_pay, 0).findViewById(R.id.tv_left));
        assertEquals(0, rows(a, R.id.rv_pay));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void afterACancelOnThePayTabTheAllTabLoadsItsNextPageWithoutRepeats() {
        // Eleven orders, one more than the ten rows the all tab loads at first.
        for (int g = 1; g <= 11; g++) {
            order(String.valueOf(g));
        }
        MyOrderActivity a = orders(R.id.tv_all_order);
        assertEquals(10, rows(a, R.id.rv_order));
        showPage(a, 1);
        // The cancel happens on the pay tab while the all tab already holds ten rows. The pull
        // that follows must add only the one missing order, giving 11 rows with 11 distinct
        // numbers.
        Jobs.click(row(a, R.id.rv_pay, 0).findViewById(R.id.tv_left));
        showPage(a, 0);
        android.support.v7.widget.RecyclerView all = a.findViewById(R.id.rv_order);
        // Scrolls to the bottom so that pulling up on the list's parent asks for the next page.
        all.scrollBy(0, 100000);
        PresellJobTest.pullUp((View) all.getParent());
        java.util.Set<String> numbers = new java.util.HashSet<>();
        for (int i = 0; i < rows(a, R.id.rv_order); i++) {
            numbers.add(text(row(a, R.id.rv_order, i), R.id.tv_order_number));
        }
        assertEquals(11, rows(a, R.id.rv_order));
        assertEquals(11, numbers.size());
    }

    @Test
    public void remindingToShipIsSentOnce() throws Exception {
        String oid = paid();
        MyOrderActivity a = orders(R.id.fl_deliver);
        Jobs.click(row(a, R.id.rv_delivery, 0).findViewById(R.id.tv_delivery));
        assertEquals("您好!提醒发货已经通知商家,请您耐心等待", ((TextView) popup(R.id.tv_content)).getText().toString());
        TextView remind = row(a, R.id.rv_delivery, 0).findViewById(R.id.tv_delivery);
        assertEquals("已提醒", remind.getText().toString());
        assertTrue(!remind.isEnabled());
        // The backend marks the first to-ship order with is_remind 1, and that order is the one
        // just paid.
        assertEquals(1, Jobs.backend("myorderapp", "order_deliver", "user_id", uid).optJSONArray("data").optJSONObject(0).optInt("is_remind"));
        assertEquals(oid, Jobs.backend("myorderapp", "order_deliver", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id"));

        // A next page that comes back empty is asked for again on the next pull.
        PresellJobTest.pullUp((View) a.findViewById(R.id.rv_delivery).getParent());
        PresellJobTest.pullUp((View) a.findViewById(R.id.rv_delivery).getParent());
        // Of the logged order_deliver requests, the last two must both ask for page 2; the page
        // number does not move past a page that came back empty.
        List<String> sent = Jobs.serverLog().stream().filter(l -> l.contains("/order_deliver {")).collect(Collectors.toList());
        assertTrue(sent.get(sent.size() - 2).contains("page=2"));
        assertTrue(sent.get(sent.size() - 1).contains("page=2"));
    }

    @Test
    public void aPaidOrderIsCancelledWithAReasonAsARefundRequest() throws Exception {
        String oid = paid();
        MyOrderActivity a = orders(R.id.fl_deliver);
        Jobs.click(row(a, R.id.rv_delivery, 0).findViewById(R.id.tv_cancelOrder));
        Activity cancel = Jobs.next(a, com.dalvotec.dalvotec.activity.CancelOrderActivity.class);
        assertEquals(server(oid).optJSONObject("data").optString("order_no"), Jobs.text(cancel, R.id.tv_code));
        assertEquals("支付订单", Jobs.text(cancel, R.id.tv_type));
        Jobs.click(cancel, R.id.tv_confirm);
        // Confirming without a reason only toasts and leaves the status at 2.
        assertEquals("请选择退货原因", Jobs.toast());
        assertEquals("2", status(server(oid)));
        Jobs.click(cancel, R.id.ll_other_pay);
        // Reason picker index 1 is chosen.
        pick(1);
        assertEquals("不想要了", Jobs.text(cancel, R.id.tv_cancel_reason));
        Jobs.click(cancel, R.id.tv_confirm);
        assertTrue(cancel.isFinishing());
        String real = Jobs.backend("myorderapp", "cancel_order", "user_id", uid, "id", oid).optJSONObject("data").optString("real_amount");
        // The real_amount the app sent to CancellationOrder must equal the backend's value printed
        // as a double; for example "0" must arrive as "0.0".
        assertEquals(Double.valueOf(real).toString(), ServiceJobTest.received("myorderapp/CancellationOrder", uid).get("real_amount"));
        // After the request the status is 24, the row leaves the to-ship tab, and the all tab
        // shows it as awaiting refund.
        assertEquals("24", status(server(oid)));
        assertEquals(0, rows(a, R.id.rv_delivery));
        showPage(a, 0);
        assertEquals("申请退款中", text(row(a, R.id.rv_order, 0), R.id.tv_type));
        // A refund record exists for the order with review_status 1.
        JSONObject record = Jobs.backend("myorderapp", "order_record_list", "user_id", uid).optJSONArray("data").optJSONObject(0);
        assertEquals(oid, record.optString("order_id"));
        assertEquals("1", record.optString("review_status"));
    }

    @Test
    public void receiptIsConfirmedFromTheReceiveTab() {
        String oid = seeded("41");
        MyOrderActivity a = orders(R.id.fl_receive);
        assertEquals("待收货", text(row(a, R.id.rv_receive, 0), R.id.tv_type));
        Jobs.click(row(a, R.id.rv_receive, 0).findViewById(R.id.tv_right));
        Activity done = Jobs.next(a, com.dalvotec.dalvotec.activity.TransactionSuccessActivity.class);
        assertEquals("交易成功", Jobs.text(done, R.id.tv_content));
        // Confirming receipt sets status 5. The evaluate button then opens My orders on the review
        // tab, where the order waits.
        assertEquals("5", status(server(oid)));
        Jobs.click(done, R.id.tv_evaluate);
        MyOrderActivity back = (MyOrderActivity) Jobs.next(done, MyOrderActivity.class);
        assertEquals(4, ((ViewPager) back.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("待评价", text(row(back, R.id.rv_evaluate, 0), R.id.tv_type));
    }

    @Test
    public void detailsAndLogisticsOfAShippedOrder() {
        String oid = seeded("42");
        JSONObject o = server(oid).optJSONObject("data");
        MyOrderActivity a = orders(R.id.tv_all_order);
        View r = row(a, R.id.rv_order, 0);
        assertEquals("待收货", text(r, R.id.tv_type));
        Jobs.click(r.findViewById(R.id.tv_order_number));
        Activity d = Jobs.next(a, com.dalvotec.dalvotec.activity.OrderDetailsActivity.class);
        assertEquals(o.optString("order_no"), Jobs.text(d, R.id.tv_code));
        assertEquals("支付订单", Jobs.text(d, R.id.tv_type));
        assertEquals("新人专享·红富士苹果1斤", Jobs.text(d, R.id.tv_name));
        assertEquals("王五", Jobs.text(d, R.id.tv_accept));
        JSONObject f = Jobs.backend("myorderapp", "freight", "user_id", uid, "id", oid).optJSONObject("data");
        String code = f.optJSONObject("freight").optString("delivery_code");
        // The shipping line is built from the carrier name and the delivery code returned by the
        // freight call.
        assertEquals("商品已发货，顺丰速运 运单号 " + code, Jobs.text(d, R.id.tv_deliverType));
        Jobs.click(r.findViewById(R.id.tv_look));
        Activity l = Jobs.next(a, com.dalvotec.dalvotec.activity.LookLogisticActivity.class);
        assertEquals("顺丰速运", Jobs.text(l, R.id.tv_trace));
        assertEquals(code, Jobs.text(l, R.id.tv_number));
        assertEquals(2, rows(l, R.id.rv_logistic));
        Jobs.click(l, R.id.tv_service);
        // The customer-service button only toasts.
        assertEquals("Customer service chat is not available", Jobs.toast());
    }

    @Test
    public void aReceivedOrderIsReviewedThenTheReviewIsShown() {
        String oid = seeded("43");
        MyOrderActivity a = orders(R.id.fl_evaluate);
        Jobs.click(row(a, R.id.rv_evaluate, 0).findViewById(R.id.tv_evaluate));
        Activity e = Jobs.next(a, com.dalvotec.dalvotec.activity.EvaluateActivity.class);
        assertEquals("匿名评价", Jobs.text(e, R.id.cb_check));
        Jobs.click(e, R.id.tv_submit);
        // A review with no text is rejected with a toast.
        assertEquals("用户评价内容不能为空", Jobs.toast());
        ((android.widget.RatingBar) e.findViewById(R.id.rb_valuate)).setRating(4);
        Jobs.type(e, R.id.et_share, "苹果又脆又甜");
        // Adding a photo: the dialog's album entry starts a picker for a result. The picker is
        // answered with a media URI, then the crop request is answered with a 150x150 bitmap under
        // the data extra.
        Jobs.click(e, R.id.iv_add1);
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent pick = shadowOf(e).getNextStartedActivityForResult().intent;
        shadowOf(e).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(e).getNextStartedActivityForResult().intent;
        shadowOf(e).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        Jobs.click(e, R.id.tv_submit);
        // The review is submitted in the background, so the test polls up to 100 times with
        // Jobs.wait(0) until the tv_withdraw popup appears.
        for (int i = 0; i < 100 && popup(R.id.tv_withdraw) == null; i++) {
            Jobs.wait(0);
        }
        Jobs.click(popup(R.id.tv_withdraw));
        MyOrderActivity back = (MyOrderActivity) Jobs.next(e, MyOrderActivity.class);
        assertEquals(0, rows(back, R.id.rv_evaluate));
        showPage(back, 5);
        // On the completed tab the reviewed order no longer shows its evaluate button.
        assertEquals(View.GONE, row(back, R.id.rv_recycler, 0).findViewById(R.id.tv_evaluate).getVisibility());

        android.os.Bundle b = new android.os.Bundle();
        JSONObject done = Jobs.backend("myorderapp", "order_completion", "user_id", uid).optJSONArray("data").optJSONObject(0);
        // LookEvaluateActivity is started directly, with the completed order parsed by GsonUtil
        // into a DataBean and passed as the Serializable extra "bean".
        b.putSerializable("bean", com.dalvotec.dalvotec.util.GsonUtil.parseJsonToBean(done.toString(), com.dalvotec.dalvotec.bean.MineAllOrdersBeans.DataBean.class));
        Activity look = Jobs.start(com.dalvotec.dalvotec.activity.LookEvaluateActivity.class, b);
        assertEquals("苹果又脆又甜", Jobs.text(look, R.id.tv_evaluate_content));
        // The uploaded photo is stored under the upload/proposal/ path.
        assertTrue(Jobs.backend("serviceapp", "GoodsDetailsContent", "user_id", uid, "com_id", oid).optJSONObject("data").optString("img").startsWith("upload/proposal/"));
        assertEquals(4f, ((android.widget.RatingBar) look.findViewById(R.id.store_star)).getRating(), 0f);
    }

    @Test
    public void anOrderToReviewIsLeftUnreviewedAndRemoved() {
        String oid = seeded("44");
        MyOrderActivity a = orders(R.id.fl_evaluate);
        // Declining to review and confirming deletes the order outright.
        Jobs.click(row(a, R.id.rv_evaluate, 0).findViewById(R.id.tv_noEvaluate));
        Jobs.click(popup(R.id.tv_confirm));
        assertEquals("订单删除成功", Jobs.toast());
        assertEquals(0, rows(a, R.id.rv_evaluate));
        assertEquals("订单不存在", server(oid).optString("massage"));
    }

    @Test
    public void aCompletedOrderIsBoughtAgainOrDeleted() {
        String oid = seeded("45");
        MyOrderActivity a = orders(R.id.tv_all_order);
        showPage(a, 5);
        View empty = ((View) a.findViewById(R.id.rv_recycler).getParent().getParent()).findViewById(R.id.ll_default);
        // The completed tab's empty view stays hidden while the order is listed and shows once it
        // is deleted.
        assertEquals(View.GONE, empty.getVisibility());
        Jobs.click(row(a, R.id.rv_recycler, 0).findViewById(R.id.tv_reBuy));
        // Buy again opens the goods detail page for goods 34, the goods of seeded order 45.
        assertEquals("34", Jobs.next(a, com.dalvotec.dalvotec.activity.GoodsDetailActivity.class).getIntent().getStringExtra("id"));
        Jobs.click(row(a, R.id.rv_recycler, 0).findViewById(R.id.tv_deleteOrder));
        Jobs.click(popup(R.id.tv_confirm));
        assertEquals("订单删除成功", ((TextView) popup(R.id.tv_content)).getText().toString());
        assertEquals("订单不存在", server(oid).optString("massage"));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}

/*
 * Drives the after-sale flow through the app's own screens under Robolectric and cross-checks each
 * step against the backend. OrdersJobTest creates the user and the paid order, and afterSale()
 * walks from the mine page to the after-sale screen. open() and seeded() pick a row on the records
 * tab and check which state fragment ApplayRefundActivity shows for it. The static field state
 * holds the one state screen that is open; open() ends the previous one before it opens the next,
 * and closeState ends it after each test.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.popup;
import static com.dalvotec.dalvotec.Jobs.row;
import static com.dalvotec.dalvotec.Jobs.rows;
import static com.dalvotec.dalvotec.Jobs.showPage;
import static com.dalvotec.dalvotec.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AfterSaleServiceActivity;
import com.dalvotec.dalvotec.activity.ApplayRefundActivity;
import com.dalvotec.dalvotec.activity.ApplyReturnAfterSaleServiceActivity;
import com.dalvotec.dalvotec.activity.LookLogisticActivity;
import com.dalvotec.dalvotec.activity.ServiceCenterActivity;
import com.dalvotec.dalvotec.bean.MyCustomerRecordList;
import com.dalvotec.dalvotec.fragment.NoHandServiceFragment;
import com.dalvotec.dalvotec.fragment.RefundSellerPassFragment;
import com.dalvotec.dalvotec.fragment.RefundUpdateInfoFragment;
import com.dalvotec.dalvotec.fragment.ServiceReviewPassFragment;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** After-sale service from the service centre: orders that can be served, the form, the records and each record's state. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobTest {
    /**
     * Static so the static helpers open, seeded and close can share it; it is null until the first
     * open and afterwards keeps pointing at the last state screen, even once that screen is
     * destroyed.
     */
    static FragmentActivity state;
    /**
     * A plain instance used only as a helper: its uid is the user that apply() and record() send
     * to the backend.
     */
    final OrdersJobTest orders = new OrdersJobTest();
    String oid;

    void paidOrder() {
        // freshUser runs before paid so that oid belongs to orders.uid, the user the later backend
        // calls name.
        orders.freshUser();
        oid = orders.paid();
    }

    /** Mine → service centre → after-sale service. */
    static AfterSaleServiceActivity afterSale() {
        // Each Jobs.next takes the screen started from the one before it, so the cast on the last
        // step holds only if that click opened AfterSaleServiceActivity.
        Activity main = Jobs.mine();
        Jobs.click(main, R.id.ll_center);
        Activity centre = Jobs.next(main, ServiceCenterActivity.class);
        Jobs.click(centre, R.id.ll_service);
        return (AfterSaleServiceActivity) Jobs.next(centre, AfterSaleServiceActivity.class);
    }

    /** Cancels the paid order: the application the records list then holds. */
    void apply() {
        // The code 200 check makes the test stop here if the backend refuses the cancellation,
        // before any screen is opened.
        assertEquals(200, Jobs.backend("myorderapp", "CancellationOrder", "user_id", orders.uid, "order_id", oid, "refundcause", "2").optInt("code"));
    }

    JSONObject record() {
        // Only the first record of the list is read; an empty list gives null from
        // optJSONObject(0), and a caller's optString on it then throws NullPointerException.
        return Jobs.backend("myorderapp", "order_record_list", "user_id", orders.uid).optJSONArray("data").optJSONObject(0);
    }

    /**
     * Closes the last state screen as the system does once it is left (the state fragments are shared, one of each).
     */
    @After
    public void closeState() {
        close();
    }

    static void close() {
        // The guard skips the teardown when nothing was opened yet or the screen is already
        // destroyed; pause, stop and destroy are called in lifecycle order.
        if (state != null && !state.isDestroyed()) {
            Instrumentation i = InstrumentationRegistry.getInstrumentation();
            i.callActivityOnPause(state);
            i.callActivityOnStop(state);
            i.callActivityOnDestroy(state);
        }
    }

    /** Opens the record at the given row of the records tab; returns its state screen. */
    static FragmentActivity open(AfterSaleServiceActivity a, Class<?> type) {
        return open(a, 0, type);
    }

    static FragmentActivity open(AfterSaleServiceActivity a, int at, Class<?> type) {
        // Ending the previous state screen first keeps at most one ApplayRefundActivity alive at a
        // time.
        close();
        // Page 1 is the records tab; page 0 lists the orders that can still be served.
        showPage(a, 1);
        Jobs.click(row(a, R.id.rv_apply_record, at));
        FragmentActivity r = state = (FragmentActivity) Jobs.next(a, ApplayRefundActivity.class);
        // The fragment placed in fm_container depends on the record's state, so comparing its
        // class checks that the state maps to the expected screen.
        assertEquals(type, r.getSupportFragmentManager().findFragmentById(R.id.fm_container).getClass());
        return r;
    }

    @Test
    public void ordersThatCanBeServedOpenTheRequestForm() {
        paidOrder();
        AfterSaleServiceActivity a = afterSale();
        assertEquals(1, rows(a, R.id.rv_after_sale));
        assertEquals("新人专享·红富士苹果1斤", text(row(a, R.id.rv_after_sale, 0), R.id.tv_name));
        Jobs.click(row(a, R.id.rv_after_sale, 0).findViewById(R.id.tv_apply));
        Activity form = Jobs.next(a, ApplyReturnAfterSaleServiceActivity.class);
        assertEquals("申请售后", Jobs.text(form, R.id.tv_title));
        Jobs.click(form, R.id.tv_submit);
        assertEquals("您的售后申请已经提交成功，请关注售后进度", ((TextView) popup(R.id.tv_content)).getText().toString());
        Jobs.click(popup(R.id.tv_complete));
        // Completing the success popup finishes the request form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPendingRequestIsShownAndRevoked() {
        paidOrder();
        apply();
        // Run before the screen is opened normally, with no extras.
        Jobs.leftAtOnce(AfterSaleServiceActivity.class, null);
        AfterSaleServiceActivity a = afterSale();
        // Once the cancellation exists, the order is no longer offered for service and shows up on
        // the records tab instead.
        assertEquals(0, rows(a, R.id.rv_after_sale));
        showPage(a, 1);
        assertEquals("订单号：" + record().optString("order_no"), text(row(a, R.id.rv_apply_record, 0), R.id.tv_title));
        Jobs.click(row(a, R.id.rv_apply_record, 0));
        // Takes the extras of the intent that the row click just started.
        Jobs.leftAtOnce(ApplayRefundActivity.class, shadowOf(a).getNextStartedActivity().getExtras());
        FragmentActivity r = open(a, NoHandServiceFragment.class);
        assertEquals(orders.server(oid).optJSONObject("data").optString("order_no"), Jobs.text(r, R.id.tv_code));
        assertEquals("新人专享·红富士苹果1斤", Jobs.text(r, R.id.tv_title));
        Jobs.click(r, R.id.tv_cancle_apply);
        assertTrue(ShadowToast.showedToast("撤销申请成功"));
        assertTrue(r.isFinishing());
        assertEquals(0, rows(a, R.id.rv_apply_record));
        // Revoking sets the server's order status back to "2", so the order is offered on page 0
        // again.
        assertEquals("2", Jobs.status(orders.server(oid)));
        showPage(a, 0);
        assertEquals(1, rows(a, R.id.rv_after_sale));
    }

    /** The seeded user 46's own request, approved by the seller (user, order and request 46). */
    @Test
    public void anApprovedRequestTakesTheRefundAccount() {
        orders.seeded("46");
        AfterSaleServiceActivity a = afterSale();
        FragmentActivity r = open(a, ServiceReviewPassFragment.class);
        Jobs.click(r, R.id.tv_ali);
        // Submitting with Alipay chosen and the fields empty stops at the first empty field with a
        // toast.
        Jobs.click(r, R.id.tv_submit);
        assertEquals("请输入支付宝账户", Jobs.toast());
        Jobs.type(r, R.id.et_ali_name, "王五");
        Jobs.type(r, R.id.et_ali_count, "wangwu@example.com");
        Jobs.pickPhoto(r, R.id.iv_add1); // sent after its upload
        Jobs.click(r, R.id.tv_submit);
        // The screen finishes only after the photo upload and the submission, so the test polls
        // until it does.
        Jobs.waitFor(r::isFinishing);
        assertTrue(ShadowToast.showedToast("退货信息已提交"));
        // After submission the record's status is "1", and the record then opens the seller-pass
        // screen showing the chosen refund method.
        assertEquals("1", record().optString("status"));
        assertEquals("支付宝", Jobs.text(open(a, RefundSellerPassFragment.class), R.id.tv_return_type));
    }

    /** The seeded user 47's own request, whose refund to Alipay failed (user, order and request 47). */
    @Test
    public void aFailedRefundIsUpdatedToABankAccount() {
        orders.seeded("47");
        AfterSaleServiceActivity a = afterSale();
        FragmentActivity u = open(a, RefundUpdateInfoFragment.class);
        // The failed refund's Alipay section is shown with the account that was used before,
        // filled in.
        assertEquals(android.view.View.VISIBLE, u.findViewById(R.id.ll_ali_pay).getVisibility());
        assertEquals("wangwu@example.com", Jobs.text(u, R.id.et_ali_count));
        Jobs.click(u, R.id.tv_bank);
        Jobs.type(u, R.id.et_bank_number, "6222000011112222");
        Jobs.type(u, R.id.et_bank_owner, "王五");
        Jobs.type(u, R.id.et_bank_area, "工商银行烟台分行");
        Jobs.click(u, R.id.tv_submit);
        assertTrue(ShadowToast.showedToast("退款信息已更新"));
        assertTrue(u.isFinishing());
        // Updating the refund account sets audit_status to "1"; the record then opens the
        // seller-pass screen with the bank method.
        assertEquals("1", record().optString("audit_status"));
        FragmentActivity pass = open(a, RefundSellerPassFragment.class);
        assertEquals("说明 :  商家确认收货，等待退款", Jobs.text(pass, R.id.tv_tip_one));
        assertEquals("银行转账", Jobs.text(pass, R.id.tv_return_type));
    }

    /** The seeded user's record with the given service number (its states are the seed's). */
    static FragmentActivity seeded(AfterSaleServiceActivity a, String id, Class<?> type) {
        showPage(a, 1);
        // Scans the records tab from row 0 until a row's tv_content names this service number; the
        // loop has no upper bound of its own.
        int at = 0;
        while (!text(row(a, R.id.rv_apply_record, at), R.id.tv_content).equals("服务单号：" + id)) {
            at++;
        }
        return open(a, at, type);
    }

    @Test
    public void seededReturnsAskForTheCourierAndShowTheShipment() throws Exception {
        // Logs in as the seeded user whose records 2 and 3 are used below.
        Jobs.loginAs("13800000000");
        AfterSaleServiceActivity a = afterSale();
        FragmentActivity r = seeded(a, "2", ServiceReviewPassFragment.class);
        Jobs.pickPhoto(r, R.id.iv_add2);
        // The picked photo is shown in place as a bitmap.
        assertTrue(((ImageView) r.findViewById(R.id.iv_add2)).getDrawable() instanceof BitmapDrawable);
        Jobs.click(r, R.id.ll_logistic);
        Jobs.pick(1);
        assertEquals("中通快递", Jobs.text(r, R.id.tv_logistic));
        Jobs.click(r, R.id.tv_submit);
        // A missing tracking number is rejected with a toast, even though a courier is already
        // chosen.
        assertEquals("请输入配送单号", Jobs.toast());
        Jobs.type(r, R.id.et_number, "ZTO2024060608");
        Jobs.type(r, R.id.et_detail_address, "幸福路1号");
        Jobs.type(r, R.id.et_remmber, "已寄回");
        Jobs.click(r, R.id.tv_submit);
        Jobs.waitFor(r::isFinishing);
        // Keeps the last logged /refund_confim request; get() throws if no such request was logged
        // at all.
        String sent = Jobs.serverLog().stream().filter(l -> l.contains("/refund_confim {")).reduce((x, y) -> y).get();
        // The remark typed into et_remmber is sent as the rem field.
        assertTrue(sent, sent.contains(" rem=已寄回,"));

        // Kept so the review screen can be started again below with the same record.
        Bundle review = r.getIntent().getExtras();
        r = seeded(a, "3", RefundSellerPassFragment.class);
        assertEquals("- 您已退货，物流公司中通快递运单号ZTO2024060607。", Jobs.text(r, R.id.tv_tip_three));
        // On this screen tv_cancle_apply opens the shipment-tracking page for the record's
        // waybill.
        Jobs.click(r, R.id.tv_cancle_apply);
        Activity l = Jobs.next(r, LookLogisticActivity.class);
        assertEquals("中通快递", Jobs.text(l, R.id.tv_trace));
        assertEquals("ZTO2024060607", Jobs.text(l, R.id.tv_number));
        assertEquals(1, rows(l, R.id.rv_logistic));
        close();
        // Both state screens' extras are handed over after the shared screen is closed.
        Jobs.leftAtOnce(ApplayRefundActivity.class, r.getIntent().getExtras());
        Jobs.leftAtOnce(ApplayRefundActivity.class, review);

        SharePrefsHelper.putString("UserId", "0"); // an account the stand-in no longer has: the record is refused
        // Started directly with the extras of record 3 while the user id no longer matches the
        // record.
        state = (FragmentActivity) Jobs.start(ApplayRefundActivity.class, r.getIntent().getExtras());
        Jobs.click(state, R.id.tv_cancle_apply);
        assertNull("no shipment without the record", shadowOf(state).getNextStartedActivity());
        close();
        state = (FragmentActivity) Jobs.start(ApplayRefundActivity.class, review);
        Jobs.click(state, R.id.tv_submit);
        assertEquals("nothing is checked or sent without the record", "请先登录", Jobs.toast());
        close();
        Bundle refunded = new Bundle();
        // A record bean built by hand is handed over under the key "bean"; UserId is still "0" at
        // this point.
        refunded.putSerializable("bean", GsonUtil.parseJsonToBean("{\"id\":\"3\",\"order_id\":\"7\",\"review_status\":\"2\",\"status\":\"2\",\"audit_status\":\"3\"}", MyCustomerRecordList.DataBean.class));
        state = (FragmentActivity) Jobs.start(ApplayRefundActivity.class, refunded);
        assertTrue(ShadowToast.showedToast("网络请求失败，请稍后重试"));
    }
}

/*
 * Walks through the wallet screens under Robolectric: balance and its details, withdrawal requests
 * and their records, re-applying after a rejection or failed payout, recharge, red envelopes and
 * coupon balances. Balances and withdrawal records are read straight from the backend through
 * balance and record, so each test compares what the screens show with what the backend stored.
 * The withdrawal flows log in as seeded users whose balances and records exist in advance, while
 * validation and recharge tests use a fresh login. records opens the withdrawal screen on its
 * second tab, which holds the list of requests.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.balance;
import static com.dalvotec.dalvotec.Jobs.loginAs;
import static com.dalvotec.dalvotec.Jobs.mine;
import static com.dalvotec.dalvotec.Jobs.open;
import static com.dalvotec.dalvotec.Jobs.pickPhoto;
import static com.dalvotec.dalvotec.Jobs.popup;
import static com.dalvotec.dalvotec.Jobs.row;
import static com.dalvotec.dalvotec.Jobs.tab;
import static com.dalvotec.dalvotec.Jobs.texts;
import static com.dalvotec.dalvotec.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet jobs: balance and its details, withdrawals, recharge, red envelopes, coupon balance and vouchers. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    /** The seeded user that holds a balance to withdraw from (recharges never complete, so a new user has none). */
    static final String WALLET = "13700000000";
    /** Seeded users, each of one test, holding a withdrawal (id 2 / 3) the finance staff rejected / whose payout failed. */
    static final String REJECTED = "13700000004", UNPAID = "13700000005";

    // ---- helpers of this class

    static JSONObject record(String userId, String id) {
        // Returns the withdrawal's data object as the backend lists it for this user and id, or
        // null when the reply carries no data object.
        return Jobs.backend("myaccountapp", "withdraw_list", "user_id", userId, "id", id).optJSONObject("data");
    }

    /** The withdrawal records tab, reached from the Mine screen through the service centre. */
    static Activity records() {
        Activity wd = open(open(mine(), R.id.ll_center, ServiceCenterActivity.class), R.id.ll_withdraw, WithdrawActivity.class);
        // Tab index 1 is the records list; index 0 is the request form.
        tab(wd, 1);
        return wd;
    }

    // ---- jobs

    @Test
    public void withdrawalLowersTheBalanceShownAndIsListedInDetailsAndRecords() throws Exception {
        String uid = loginAs(WALLET);
        // The balance is read from the backend first so every later figure is checked against the
        // stored value.
        String before = balance(uid);
        Activity bal = open(mine(), R.id.ll_save, CountBalanceActivity.class);
        assertEquals("¥ " + before, Jobs.text(bal, R.id.tv_count));
        Activity wd = open(bal, R.id.tv_withdraw, WithdrawActivity.class);
        // The phone field comes prefilled with the number the user logged in with.
        assertEquals(WALLET, Jobs.text(wd, R.id.et_phone));
        Jobs.type(wd, R.id.et_name, "张三");
        Jobs.type(wd, R.id.et_withdraw_number, "10");
        Jobs.type(wd, R.id.et_bankName, "工商银行");
        Jobs.type(wd, R.id.et_bankNum, "6222020200112233445");
        Jobs.click(wd, R.id.tv_send_code);
        assertEquals("发送成功", Jobs.toast());
        // Jobs.sms reads the code the backend sent to this number for the withdraw purpose.
        String code = Jobs.sms(WALLET, "withdraw");
        // Swapping only the first digit gives a code that always differs: a code starting with 1
        // gets a 2, any other first digit becomes 1, so 1234 becomes 2234 and 5678 becomes 1678.
        Jobs.type(wd, R.id.et_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        Jobs.click(wd, R.id.tv_submit);
        assertEquals("验证码错误", Jobs.toast());
        // A rejected code must leave the stored balance untouched.
        assertEquals(before, balance(uid));
        Jobs.type(wd, R.id.et_code, code);
        Jobs.click(wd, R.id.tv_submit);
        View done = popup();
        assertTrue(texts(done), texts(done).contains("提现申请提交成功"));
        Jobs.click(done.findViewById(R.id.tv_complete));
        assertTrue(wd.isFinishing());
        String after = balance(uid);
        // The amounts are compared as doubles with a 0.001 tolerance, so the text formats of the
        // two figures need not match.
        assertEquals(Double.parseDouble(before) - 10, Double.parseDouble(after), 0.001);
        // The balance screen left open underneath must show the lowered amount without being
        // reopened.
        assertEquals("¥ " + after, Jobs.text(bal, R.id.tv_count));
        Activity details = open(bal, R.id.tv_detail, CouponDetailActivity.class);
        assertTrue(texts(details, R.id.rv_coupon_detail), texts(details, R.id.rv_coupon_detail).startsWith("提现申请|-10.00|"));
        Activity list = records();
        // The newest record is first and is still under review.
        assertTrue(texts(row(list, R.id.rv_record, 0)), texts(row(list, R.id.rv_record, 0)).matches("提现 ¥10.00\\|.*审核中\\|"));
    }

    @Test
    public void withdrawalFormStopsMistakesBeforeSending() {
        Jobs.login();
        Activity wd = open(open(mine(), R.id.ll_save, CountBalanceActivity.class), R.id.tv_withdraw, WithdrawActivity.class);
        Jobs.click(wd, R.id.tv_submit);
        assertEquals("请填写收款人真实姓名", Jobs.toast());
        Jobs.type(wd, R.id.et_name, "张三");
        Jobs.type(wd, R.id.et_withdraw_number, "5");
        Jobs.click(wd, R.id.tv_submit);
        // The minimum is checked before the amount is compared with what the user holds.
        assertEquals("请输入不低于10元提现额度", Jobs.toast());
        Jobs.type(wd, R.id.et_withdraw_number, "20");
        Jobs.click(wd, R.id.tv_submit);
        // A fresh login holds no balance, so 20 passes the minimum but is still rejected.
        assertEquals("提现金额输入有误，请重新输入", Jobs.toast());
        Jobs.type(wd, R.id.et_phone, WALLET);
        Jobs.click(wd, R.id.tv_send_code);
        // The code is sent only to the phone number the account was registered with.
        assertEquals("校验失败,请输入注册时的手机号码", Jobs.toast());
    }

    @Test
    public void rejectedWithdrawalIsChangedWithIdPhotosAndAppliedAgain() throws Exception {
        String uid = loginAs(REJECTED), id = "2";
        String before = balance(uid);
        Activity list = records();
        // The seeded rejected request is the first row of this user's records.
        assertTrue(texts(row(list, R.id.rv_record, 0)), texts(row(list, R.id.rv_record, 0)).contains("已驳回"));
        Jobs.click(row(list, R.id.rv_record, 0));
        Activity detail = Jobs.next(list, WithdrawDetailActivity.class);
        assertEquals("未通过", Jobs.text(detail, R.id.tv_type));
        assertEquals("身份证照片不清晰", Jobs.text(detail, R.id.tv_feedback));
        assertEquals("6222020200112233445", Jobs.text(detail, R.id.tv_count_number));
        // The update form opens prefilled from the rejected request.
        Activity upd = open(detail, R.id.tv_reset, WithdrawUpdateActivity.class);
        assertEquals("张三", Jobs.text(upd, R.id.et_name));
        Jobs.type(upd, R.id.et_id, "110101199001011234");
        Jobs.click(upd, R.id.tv_send_code);
        Jobs.type(upd, R.id.et_code, Jobs.sms(REJECTED, "withdraw"));
        Jobs.click(upd, R.id.tv_submit);
        assertEquals("请上传身份证照片", Jobs.toast());
        // Clearing recorded toasts makes the assertion below prove that the second submit raised a
        // toast of its own.
        ShadowToast.reset();
        Jobs.click(upd, R.id.tv_submit);
        assertEquals("submitting again without photos asks again", "请上传身份证照片", Jobs.toast());
        pickPhoto(upd, R.id.iv_front);
        Jobs.click(upd, R.id.tv_submit);
        // Each missing photo is asked for in turn: front first, then back.
        waitFor(() -> "请上传身份证反面照片".equals(Jobs.toast()));
        pickPhoto(upd, R.id.iv_back);
        Jobs.click(upd, R.id.tv_submit);
        waitFor(() -> texts(popup()).contains("提现申请提交成功"));
        Jobs.click(popup().findViewById(R.id.tv_complete));
        assertTrue(upd.isFinishing());
        // Re-applying takes the 10 out of the balance again.
        assertEquals(Double.parseDouble(before) - 10, Double.parseDouble(balance(uid)), 0.001);
        JSONObject r = record(uid, id);
        // The re-applied request goes back to review status 0.
        assertEquals("0", r.getString("review_status"));
        // The front-picture field holds a JSON object whose idcard_side_pic path points into the
        // id-card upload folder.
        assertTrue(r.toString(), new JSONObject(r.getString("idcard_front_pic")).getString("idcard_side_pic").startsWith("upload/idcard/"));
    }

    @Test
    public void failedPayoutGetsANewAccountOnItsDetail() throws Exception {
        String uid = loginAs(UNPAID), id = "3";
        Activity list = records();
        Jobs.click(row(list, R.id.rv_record, 0));
        Activity detail = Jobs.next(list, WithdrawDetailActivity.class);
        assertEquals("未成功", Jobs.text(detail, R.id.tv_type));
        // On a failed payout the first click turns the detail into an edit form and relabels the
        // button as submit; the next click sends.
        Jobs.click(detail, R.id.tv_reset);
        assertEquals("提交", Jobs.text(detail, R.id.tv_reset));
        // An emptied account field is rejected before anything is sent.
        Jobs.type(detail, R.id.tv_count_number, "");
        Jobs.click(detail, R.id.tv_reset);
        assertEquals("收款账户不能为空", Jobs.toast());
        Jobs.type(detail, R.id.tv_count_number, "6222020200199887766");
        Jobs.click(detail, R.id.tv_reset);
        assertEquals("修改成功", Jobs.toast());
        assertTrue(detail.isFinishing());
        assertEquals("6222020200199887766", record(uid, id).getString("bank_no"));
        // Changing the account puts the request back to status 0.
        assertEquals("0", record(uid, id).getString("status"));
    }

    @Test
    public void olderWithdrawFormLeadsToTheRecords() {
        Jobs.login();
        Activity form = Jobs.start(WithdrawFromAcountActivity.class);
        Jobs.click(form, R.id.ll_container);
        // The payout way is chosen in a dialog, and choosing Alipay shows the Alipay account
        // fields.
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ali));
        assertEquals("支付宝", Jobs.text(form, R.id.tv_way));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_ali).getVisibility());
        Activity success = open(form, R.id.tv_confirm, WithdrawApplySuccessActivity.class);
        Activity wd = open(success, R.id.tv_record, WithdrawActivity.class);
        // The success screen opens the withdrawal screen on its records tab, page 1.
        assertEquals(1, ((ViewPager) wd.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void balanceRechargeByAlipayIsRecordedUnpaid() {
        String uid = Jobs.login();
        Jobs.leftAtOnce(RechargeOnlineActivity.class, null);
        Activity rc = open(mine(), R.id.ll_recharge, RechargeOnlineActivity.class);
        Jobs.click(rc, R.id.tv_confirm);
        assertEquals("请输入充值金额", Jobs.toast());
        Jobs.type(rc, R.id.et_mount, "1.00");
        ((EditText) rc.findViewById(R.id.et_mount)).getText().insert(0, "10");
        assertEquals("the whole part stays editable", "101.00", Jobs.text(rc, R.id.et_mount));
        Jobs.type(rc, R.id.et_mount, "100");
        Jobs.click(rc, R.id.tv_confirm);
        assertEquals("请选择支付方式", Jobs.toast());
        // The clicks switch the target to coupon, turn on the invoice, then switch back to
        // balance, so the order decides the result: a balance recharge whose row still shows an
        // invoice.
        Jobs.click(rc, R.id.cb_coupon);
        Jobs.click(rc, R.id.cb_yes);
        Jobs.click(rc, R.id.cb_charge);
        Jobs.click(rc, R.id.cb_ali_pay);
        Jobs.click(rc, R.id.tv_confirm);
        // The payment does not complete here, so the balance stays at 0.00 while the recharge is
        // still recorded.
        waitFor(() -> "支付失败".equals(Jobs.toast()));
        assertEquals("0.00", balance(uid));
        Activity again = open(mine(), R.id.ll_recharge, RechargeOnlineActivity.class);
        tab(again, 1);
        View row = row(again, R.id.rv_recharge_record, 0);
        // The date-time cell changes each run, so everything from a four-digit year and hyphen up
        // to its bar is cut before comparing.
        assertEquals("支付宝|¥ 100.00|开发票|", texts(row).replaceAll("\\d{4}-.*?\\|", ""));
        Jobs.click(row);
        Activity detail = Jobs.next(again, RechargeDetailActivity.class);
        assertEquals("100.00", Jobs.text(detail, R.id.tv_count));
        assertEquals("余额", Jobs.text(detail, R.id.tv_to));
        // The invoice-type row is hidden for a recharge that goes to the balance.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_type).getVisibility());
    }

    @Test
    public void couponRechargeByWechatCarriesItsInvoice() {
        Jobs.login();
        Activity rc = open(mine(), R.id.ll_recharge, RechargeOnlineActivity.class);
        Jobs.type(rc, R.id.et_mount, "50");
        Jobs.click(rc, R.id.cb_coupon);
        // Choosing the coupon target shows the invoice fields.
        assertEquals(View.VISIBLE, rc.findViewById(R.id.ll_open_invoice).getVisibility());
        Jobs.click(rc, R.id.cb_yes);
        Jobs.click(rc, R.id.cb_wx_pay);
        Jobs.click(rc, R.id.tv_confirm);
        // With an invoice requested, the recipient's address is required before paying.
        assertEquals("请输入收票人地址", Jobs.toast());
        Jobs.type(rc, R.id.et_address, "济南市历下区1号");
        Jobs.click(rc, R.id.tv_confirm);
        Activity again = open(mine(), R.id.ll_recharge, RechargeOnlineActivity.class);
        tab(again, 1);
        View row = row(again, R.id.rv_recharge_record, 0);
        // The list row shows the invoice state as 已开票, while the detail below shows 未开票.
        assertTrue(texts(row), texts(row).matches("微信支付\\|.*\\|¥ 50.00\\|已开票\\|"));
        Jobs.click(row);
        Activity detail = Jobs.next(again, RechargeDetailActivity.class);
        assertEquals("礼包劵", Jobs.text(detail, R.id.tv_to));
        // No invoice title was chosen, so the personal title is expected.
        assertEquals("个人", Jobs.text(detail, R.id.tv_title));
        assertEquals("未开票", Jobs.text(detail, R.id.tv_state));
        assertEquals("济南市历下区1号", Jobs.text(detail, R.id.tv_address));
    }

    @Test
    public void seededRechargeShowsItWentToTheBalance() {
        loginAs("13800000000");
        Activity records = open(mine(), R.id.ll_recharge, RechargeOnlineActivity.class);
        tab(records, 1);
        Jobs.click(row(records, R.id.rv_recharge_record, 0));
        Activity detail = Jobs.next(records, RechargeDetailActivity.class);
        // The seeded recharge's order number identifies it as the first row.
        assertEquals("R202401021000000001", Jobs.text(detail, R.id.tv_number));
        assertEquals("余额", Jobs.text(detail, R.id.tv_to));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_type).getVisibility());
    }

    @Test
    public void redEnvelopesHeldAreListed() {
        String uid = Jobs.login();
        // The amount is taken from the reply's massage text by dropping every character except
        // digits and dots.
        String amount = Jobs.backend("myaccountapp", "envelopes_add", "user_id", uid).optString("massage").replaceAll("[^0-9.]", "");
        Activity red = open(mine(), R.id.ll_bonus, RedPocketActivity.class);
        ListView lv = (ListView) red.findViewById(R.id.lv_red_pocket);
        // A fresh user holds only the envelope just added, so exactly one row is listed.
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(texts(lv.getAdapter().getView(0, null, lv)).endsWith("¥ " + amount + "|"));
    }

    @Test
    public void couponBalanceAndVouchersShowWhatTheUserHolds() {
        String uid = loginAs("13800000000");
        // The coupon balance stored on the backend is the figure both screens must show.
        String coupon = Jobs.backend("myaccountapp", "domain_balance", "user_id", uid).optString("coupon");
        Activity ynq = open(mine(), R.id.ll_focus, YNQCouponActivity.class);
        assertEquals(coupon, Jobs.text(ynq, R.id.tv_change));
        // The coupon list must include a coupon-recharge entry.
        assertTrue(texts(ynq, R.id.rv_coupon), texts(ynq, R.id.rv_coupon).contains("礼包券充值|"));
        Activity voucher = open(mine(), R.id.ll_Voucher, VoucherActivity.class);
        assertEquals(coupon, Jobs.text(voucher, R.id.tv_count));
    }
}

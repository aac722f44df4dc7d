/*
 * Walks the invoice flows end to end, mixing screen actions with direct Jobs.backend calls that
 * set up or verify server state. Orders are created and paid through the backend, then the invoice
 * screens are reached from the Mine tab and their results are checked both on screen and in later
 * backend replies. The uid field is set by order or by a login inside the test, and myInvoice and
 * the backend checks read it, so one of those must run first. Helpers open the invoice list and
 * VAT screen through their menus, mask long numbers so order numbers compare as N, lay out a
 * records tab so its first row exists, and poll a screen's private upload lists by reflection. The
 * last test hosts the invoice fragments directly instead of through their activities.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.host;
import static com.dalvotec.dalvotec.Jobs.mine;
import static com.dalvotec.dalvotec.Jobs.open;
import static com.dalvotec.dalvotec.Jobs.pick;
import static com.dalvotec.dalvotec.Jobs.pickPhoto;
import static com.dalvotec.dalvotec.Jobs.popup;
import static com.dalvotec.dalvotec.Jobs.row;
import static com.dalvotec.dalvotec.Jobs.tab;
import static com.dalvotec.dalvotec.Jobs.text;
import static com.dalvotec.dalvotec.Jobs.texts;
import static com.dalvotec.dalvotec.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.*;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.event.MyInvoiceRefreshEvent;
import com.dalvotec.dalvotec.fragment.MyInvoiceFragment;
import com.dalvotec.dalvotec.fragment.PlainInvoiceFragment;
import com.dalvotec.dalvotec.fragment.ValueAddedInvoiceFragment;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invoices: orders to invoice, ordinary and VAT invoices, the VAT qualification, records and details. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {
    /** Seeded users: with a VAT qualification passed, rejected ("营业执照不清晰"), passed (to be deleted); with a received order. */
    static final String PASSED = "13600000061", REJECTED = "13600000062", TO_DROP = "13600000063", RECEIVED = "13600000064";
    /**
     * Id of the current user; each test sets it through order or a login before myInvoice or any
     * backend call that sends user_id.
     */
    String uid;

    /**
     * A gift order (coupons) paid at once: of a fresh user's new-user goods with the day's red envelope, or of oranges from
     * the balance of the seeded user with the given mobile.
     */
    String order(String mobile) {
        uid = mobile == null ? Jobs.login() : Jobs.loginAs(mobile);
        // Stays empty for seeded users, so redbox_id is sent empty for them.
        String env = "";
        if (mobile == null) {
            // The envelope is added, then read back from the list to get its id; only the first
            // entry is taken.
            Jobs.backend("myaccountapp", "envelopes_add", "user_id", uid);
            env = Jobs.backend("myaccountapp", "envelopes_list", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id");
        }
        // Goods 34 for a fresh user and 2 for a seeded one; is_send 1 and payment 1 are sent in
        // both cases, and oid comes from the reply's data object.
        String oid = Jobs.backend("myorderapp", "submitOrder", "user_id", uid, "direct_gid", mobile == null ? "34" : "2", "is_send", "1",
                "payment", "1", "redbox_id", env).optJSONObject("data").optString("oid");
        // Pays with pay_type 1 and requires code 200, so a failed payment stops the test here
        // rather than on a later screen.
        assertEquals(200, Jobs.backend("paymentapp", "OrderPay", "user_id", uid, "oid", oid, "pay_type", "1").optInt("code"));
        return oid;
    }

    /**
     * The deletion test reads tax_status from this reply and the fragment test parses it as
     * GoodsArrayBean.
     */
    JSONObject myInvoice() {
        return Jobs.backend("myaccountapp", "getMyInvoice", "user_id", uid);
    }

    static Activity invoices() {
        // Mine, then the service centre, then My invoices, each opened by clicking the given view
        // and expecting the given activity.
        return open(open(mine(), R.id.ll_center, ServiceCenterActivity.class), R.id.ll_invoice, MyInvoiceActivity.class);
    }

    /** The VAT screen of the first invoiceable order, as My invoices opens it. */
    static Activity vat() {
        Activity list = invoices();
        // Only row 0's tv_added is used.
        Jobs.click(row(list, R.id.rv_invoice, 0).findViewById(R.id.tv_added));
        return Jobs.next(list, ValueAddedTaxEnterActivity.class);
    }

    static String shown(View v) {
        // Runs of 12 or more digits become N so generated order numbers don't break exact matches;
        // prices and 11-digit phone numbers stay as they are.
        return texts(v).replaceAll("\\d{12,}", "N");
    }

    static int count(View list) {
        // Reads the adapter count, so a list emptied after submission reads 0 without a layout
        // pass.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The first row of the records tab (0 ordinary orders, 1 gift-coupon orders). */
    static View record(Activity records, int page) {
        tab(records, page);
        // The fragment is taken by the same index as the tab, which needs the fragment manager to
        // list them in tab order.
        RecyclerView rv = (RecyclerView) ((FragmentActivity) records).getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.rv_recycler);
        // Measured and laid out by hand at 1080 by 1920 so the list binds rows and getChildAt(0)
        // returns the first one.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    /** Waits until both licence photos picked on the screen are uploaded. */
    static void uploaded(Object screen) {
        // The condition holds once both licence lists have at least one entry.
        waitFor(() -> paths(screen, "valueList1") > 0 && paths(screen, "valueList2") > 0);
    }

    static int paths(Object screen, String list) {
        try {
            // getDeclaredField does not search superclasses, so the list must be declared on the
            // screen's own class.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(list);
            f.setAccessible(true);
            return ((List<?>) f.get(screen)).size();
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test instead of surfacing a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void checkedOrdersGetAPersonalInvoiceListedInTheRecordsWithItsDetail() {
        // The seeded user already has a received order, so none is placed.
        uid = Jobs.loginAs(RECEIVED);
        Activity list = invoices();
        // The exact string pins the row's text order: masked order number, status, goods, price
        // and the two invoice buttons.
        assertEquals("|订单号：N|交易完成|赣南脐橙|¥ 29.90|普通发票|增值税发票|", shown(row(list, R.id.rv_invoice, 0)));
        // Submitting with no row checked is refused with a toast; checking checkBox then lets the
        // form open.
        Jobs.click(list, R.id.tv_submitOrder);
        assertEquals("您还未选择商品", Jobs.toast());
        Jobs.click(list, R.id.checkBox);
        Activity form = open(list, R.id.tv_submitOrder, OpenInvoiceActivity.class);
        // The form prefills the receiver phone with the mobile used to log in.
        assertTrue(Jobs.text(form, R.id.et_person_phone).equals(RECEIVED));
        // Validation runs field by field: a one-character name and then a short address are each
        // refused with their own toast before the full address passes.
        Jobs.type(form, R.id.et_person_username, "张");
        Jobs.click(form, R.id.btn_submit);
        assertEquals("请输入正确的收票人姓名", Jobs.toast());
        Jobs.type(form, R.id.et_person_username, "张三");
        Jobs.type(form, R.id.et_address, "烟台");
        Jobs.click(form, R.id.btn_submit);
        assertEquals("请输入正确的收票人地址", Jobs.toast());
        Jobs.type(form, R.id.et_address, "济南市历下区泉城路1号");
        Jobs.click(form, R.id.btn_submit);
        assertEquals("开票成功", text(popup(), R.id.tv_content));
        Jobs.click(popup().findViewById(R.id.tv_complete));
        // Completing the popup closes the form, and the invoiced order leaves the list, which then
        // reads 0.
        assertTrue(form.isFinishing());
        assertEquals(0, count(list.findViewById(R.id.rv_invoice)));
        Jobs.leftAtOnce(InvoiceApplyRecordActivity.class, null);
        Activity records = open(list, R.id.tv_record, InvoiceApplyRecordActivity.class);
        View r = record(records, 0);
        assertEquals("订单号：N|个人|发票内容：商品明细|", shown(r));
        View page = ((FragmentActivity) records).getSupportFragmentManager().getFragments().get(0).getView();
        // Reuses the home pull gesture; it looks up R.id.refresh, so the records page must have a
        // view with that id.
        HomeJobTest.pull(page, 600);
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll(); // the connection drops: the refresh fails
        Jobs.settle();
        assertTrue("the spinner stops", !texts(page).contains("正在刷新"));
        Jobs.click(r);
        Activity detail = Jobs.next(records, InvoiceDeatailActivity.class);
        String d = shown(detail.findViewById(android.R.id.content));
        // The detail starts with the masked number, type, content, personal title and receiver,
        // and holds the typed address.
        assertTrue(d, d.startsWith("发票详情|N|普通发票|商品明细|个人|张三|") && d.contains("|济南市历下区泉城路1号|快递|"));
        assertEquals("", Jobs.text(detail, R.id.tv_province));
    }

    @Test
    public void companyInvoiceOfOneOrderChecksTheTaxCodeAndIsOfferedAgainForARecharge() {
        // A fresh user's gift order; its oid is used later to read the invoice detail from the
        // backend.
        String oid = order(null);
        Activity list = invoices();
        Jobs.click(row(list, R.id.rv_invoice, 0).findViewById(R.id.tv_plain));
        Activity form = Jobs.next(list, OpenInvoiceActivity.class);
        assertEquals("商品类别", Jobs.text(form, R.id.tv_invoiceName));
        Jobs.click(form, R.id.cb_company);
        // Checking cb_company hides ll_person, so only the company fields are typed.
        assertEquals(View.GONE, form.findViewById(R.id.ll_person).getVisibility());
        Jobs.type(form, R.id.et_receiver, "李四");
        Jobs.type(form, R.id.et_phone, "0535-7654321");
        Jobs.type(form, R.id.et_company_address, "烟台市莱山区港城东大街2号");
        Jobs.type(form, R.id.et_name, "烟台果品有限公司");
        // A 10-character tax code is refused; the 18-character one typed next is accepted.
        Jobs.type(form, R.id.et_code, "9137060012");
        Jobs.click(form, R.id.btn_submit);
        assertEquals("您输入的识别码有误", Jobs.toast());
        Jobs.type(form, R.id.et_code, "91370600MA3C00001X");
        Jobs.click(form, R.id.btn_submit);
        Jobs.click(popup().findViewById(R.id.tv_complete));
        // The submission is confirmed on the backend: invoiceDetails for oid has the company name
        // as invoice_title.
        assertEquals("烟台果品有限公司", Jobs.backend("myaccountapp", "invoiceDetails", "user_id", uid, "oid", oid).optJSONObject("data").optString("invoice_title"));

        // A recharge of 100 with payment_id 20 is made through the backend so the recharge records
        // tab has a row to invoice.
        Jobs.backend("paymentapp", "Online_recharge", "user_id", uid, "payment_id", "20", "recharge", "100");
        Activity recharge = open(mine(), R.id.ll_recharge, RechargeOnlineActivity.class);
        tab(recharge, 1);
        Jobs.click(row(recharge, R.id.rv_recharge_record, 0).findViewById(R.id.tv_state));
        Activity again = Jobs.next(recharge, OpenInvoiceActivity.class);
        // The form opened from the recharge row is prefilled with the company details submitted
        // above.
        assertEquals("烟台果品有限公司", Jobs.text(again, R.id.et_name));
        assertEquals("91370600MA3C00001X", Jobs.text(again, R.id.et_code));
        assertEquals("李四", Jobs.text(again, R.id.et_receiver));
        Jobs.click(again, R.id.cb_company);
        Jobs.click(again, R.id.btn_submit);
        assertEquals("开票成功", text(popup(), R.id.tv_content));
        Jobs.click(popup().findViewById(R.id.tv_complete));
        Activity records = open(mine(), R.id.ll_recharge, RechargeOnlineActivity.class);
        tab(records, 1);
        // Reopening recharge shows the first record with its invoiced state.
        assertTrue(texts(row(records, R.id.rv_recharge_record, 0)).contains("已开票"));
    }

    @Test
    public void vatQualificationIsEnteredAndAwaitsReview() {
        order(null);
        Activity list = invoices();
        assertEquals("生成礼包券", text(row(list, R.id.rv_invoice, 0), R.id.tv_type));
        Activity vat = vat();
        assertEquals("未添加增值税发票资质", Jobs.text(vat, R.id.tv_type));
        // Submitting before any licence photo is picked is refused first, before any field is
        // typed.
        Jobs.click(vat, R.id.tv_submit);
        assertEquals("请上传营业执照", Jobs.toast());
        pickPhoto(vat, R.id.iv_add1);
        pickPhoto(vat, R.id.iv_add2);
        // Typing and submitting wait until both photo path lists are filled.
        uploaded(vat);
        Jobs.type(vat, R.id.et_name, "烟台果品有限公司");
        Jobs.type(vat, R.id.et_code, "91370600MA3C00001X");
        Jobs.type(vat, R.id.et_address, "烟台市芝罘区南大街1号");
        Jobs.type(vat, R.id.et_phone, "0535-1234567");
        Jobs.type(vat, R.id.et_bank, "工商银行");
        // A five-digit account is refused; the 19-digit one passes.
        Jobs.type(vat, R.id.et_account, "62220");
        Jobs.click(vat, R.id.tv_submit);
        assertEquals("请输入正确的银行账户", Jobs.toast());
        Jobs.type(vat, R.id.et_account, "6222020200112233445");
        Jobs.click(vat, R.id.tv_submit);
        assertEquals("您的申请已经提交成功", text(popup(), R.id.tv_content));
        Jobs.click(popup().findViewById(R.id.tv_complete));
        assertTrue(vat.isFinishing());

        // Reopening through vat shows the pending state with the company name, and the submit
        // button is gone.
        Activity waiting = vat();
        assertEquals("待审核", Jobs.text(waiting, R.id.tv_type));
        assertEquals("烟台果品有限公司", Jobs.text(waiting, R.id.tv_name));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void aPassedQualificationGivesAVatInvoiceForAGiftOrder() {
        order(PASSED);
        Activity passed = vat();
        assertEquals("已通过", Jobs.text(passed, R.id.tv_type));
        // For a passed qualification tv_submit opens the supplement form instead of submitting.
        Activity supplement = open(passed, R.id.tv_submit, SupplementInvoiceActivity.class);
        Jobs.click(supplement, R.id.tv_save);
        // Saving before any content is picked is refused.
        assertEquals("请点选发票内容", Jobs.toast());
        Jobs.click(supplement, R.id.ll_content);
        pick(2);
        assertEquals("蔬菜", Jobs.text(supplement, R.id.tv_content));
        Jobs.type(supplement, R.id.et_incoice_name, "李四");
        Jobs.type(supplement, R.id.et_invoice_phone, "13700000001");
        Jobs.type(supplement, R.id.et_invoice_address, "烟台市莱山区1号");
        Jobs.click(supplement, R.id.tv_save);
        // Saving closes both the supplement form and the VAT screen behind it.
        assertTrue(supplement.isFinishing());
        assertTrue(passed.isFinishing());
        Activity records = open(invoices(), R.id.tv_record, InvoiceApplyRecordActivity.class);
        // The VAT invoice is listed under tab 1 with the company name and the picked content.
        View r = record(records, 1);
        assertEquals("订单号：N|烟台果品有限公司|发票内容：蔬菜|", shown(r));
        Jobs.click(r);
        Activity detail = Jobs.next(records, InvoiceDeatailActivity.class);
        assertEquals("增值税发票", Jobs.text(detail, R.id.tv_type));
        assertEquals("李四", Jobs.text(detail, R.id.tv_name));

        // A new form with the same extras submits the same order again; the refusal comes back as
        // a toast and the form stays open.
        Activity again = Jobs.start(SupplementInvoiceActivity.class, supplement.getIntent().getExtras());
        Jobs.click(again, R.id.ll_content);
        pick(2);
        Jobs.type(again, R.id.et_incoice_name, "李四");
        Jobs.type(again, R.id.et_invoice_phone, "13700000001");
        Jobs.type(again, R.id.et_invoice_address, "烟台市莱山区1号");
        Jobs.click(again, R.id.tv_save);
        assertEquals("该订单已申请过发票", Jobs.toast());
        assertTrue("the refused form stays open", !again.isFinishing());
    }

    @Test
    public void aRejectedQualificationIsCorrectedAndSentForReviewAgain() {
        order(REJECTED);
        Activity vat = vat();
        assertEquals("未通过", Jobs.text(vat, R.id.tv_type));
        assertEquals("营业执照不清晰", Jobs.text(vat, R.id.tv_reason));
        // The rejected screen keeps the reason and the company name, but photos must be picked
        // again before resubmitting.
        assertEquals("烟台果品有限公司", Jobs.text(vat, R.id.et_name));
        Jobs.click(vat, R.id.tv_submit);
        assertEquals("请上传营业执照", Jobs.toast());
        pickPhoto(vat, R.id.iv_add1);
        pickPhoto(vat, R.id.iv_add2);
        uploaded(vat);
        Jobs.click(vat, R.id.tv_submit);
        Jobs.click(popup().findViewById(R.id.tv_complete));
        // A fresh VAT screen shows the state of an edited application waiting for review.
        assertEquals("修改后待审核", Jobs.text(vat(), R.id.tv_type));
    }

    @Test
    public void aPassedQualificationIsDeleted() {
        order(TO_DROP);
        Activity passed = vat();
        // iv_more opens a popup holding ll_delete.
        Jobs.click(passed, R.id.iv_more);
        Jobs.click(popup().findViewById(R.id.ll_delete));
        assertEquals("删除成功", Jobs.toast());
        // After deletion the open screen, the backend's tax_status 0 and a fresh VAT screen all
        // show the same state a fresh user sees in the entry test.
        assertEquals("未添加增值税发票资质", Jobs.text(passed, R.id.tv_type));
        assertEquals(0, myInvoice().optInt("tax_status"));
        assertEquals("未添加增值税发票资质", Jobs.text(vat(), R.id.tv_type));
    }

    @Test
    public void fragmentVersionsListOrdersRequestAPlainInvoiceAndLeadFromAPassedQualification() {
        String oid = order(PASSED);
        // Parsed into GoodsArrayBean so its first data entry and tax id can be handed to the
        // fragments.
        GoodsArrayBean tax = GsonUtil.parseJsonToBean(myInvoice().toString(), GoodsArrayBean.class);
        FragmentActivity mine = host(new MyInvoiceFragment());
        int orders = Jobs.rows(mine, R.id.rv_invoice);
        // The refresh event must leave the row count unchanged, so a reload replaces the list
        // instead of appending to it.
        EventBus.getDefault().post(new MyInvoiceRefreshEvent(true));
        Jobs.settle();
        assertEquals("a refresh lists each order once", orders, Jobs.rows(mine, R.id.rv_invoice));
        Jobs.click(row(mine, R.id.rv_invoice, 0).findViewById(R.id.tv_plain));
        // Only the intent the fragment started is checked; the form itself is not run.
        assertEquals(OpenInvoiceActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        ValueAddedInvoiceFragment added = new ValueAddedInvoiceFragment();
        // Given the first data entry, the whole bean and 1, the fragment shows the passed state
        // and tax code.
        added.setAllData(tax.getData().get(0), tax, 1);
        FragmentActivity a = host(added);
        assertEquals("已通过", Jobs.text(a, R.id.tv_type));
        assertEquals("91370600MA3C00001X", Jobs.text(a, R.id.tv_code));
        Jobs.click(a, R.id.tv_submit);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SupplementInvoiceActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries oid as order_id and the bean's tax id as invoice_id.
        assertEquals(oid, next.getStringExtra("order_id"));
        assertEquals(tax.getTax_id(), next.getStringExtra("invoice_id"));
        Jobs.click(a, R.id.iv_more);
        assertNotNull("the more button offers change and delete", popup(R.id.ll_delete));

        PlainInvoiceFragment plain = new PlainInvoiceFragment();
        plain.setAllData(null, tax.getData().get(0), oid);
        FragmentActivity p = host(plain);
        Jobs.type(p, R.id.et_receiver, "张三");
        // An empty phone is refused by the plain form before the address is typed.
        Jobs.type(p, R.id.et_phone, "");
        Jobs.click(p, R.id.btn_submit);
        assertEquals("请输入正确的收票人电话", Jobs.toast());
        Jobs.type(p, R.id.et_phone, "13700000000");
        Jobs.type(p, R.id.et_address, "烟台市芝罘区北大街1号");
        Jobs.click(p, R.id.btn_submit);
        assertEquals("开票成功", text(popup(), R.id.tv_content));
        // The backend's invoiceDetails reply for oid must now have code 200.
        assertEquals(200, Jobs.backend("myaccountapp", "invoiceDetails", "user_id", uid, "oid", oid).optInt("code"));
    }
}

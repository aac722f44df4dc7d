package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.jobs.WalletJobTest.*;

import android.app.Activity;
import android.view.View;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.*;

import java.nio.file.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoiceScratch {
    static long uploads(String uid) {
        try {
            return Files.readAllLines(Paths.get("target/standin/server.log")).stream().filter(l -> l.contains("uploadImg") && l.matches(".*user_id=" + uid + "[,}].*") && l.contains("\"code\":200")).count();
        } catch (Exception e) { throw new AssertionError(e); }
    }
    @Test
    public void explore() {
        String uid = Jobs.login();
        Jobs.backend("myaccountapp", "address_add", "user_id", uid, "accept_name", "王五", "mobile", "13700000000",
                "province", "370000", "city", "370600", "area", "370602", "address", "北大街1号");
        String aid = Jobs.backend("myaccountapp", "getAddressList", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id");
        Jobs.backend("myaccountapp", "envelopes_add", "user_id", uid);
        String env = Jobs.backend("myaccountapp", "envelopes_list", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id");
        String oid = Jobs.backend("myorderapp", "submitOrder", "user_id", uid, "direct_gid", "34", "address_id", aid, "payment", "1",
                "redbox_id", env).optJSONObject("data").optString("oid");
        Jobs.backend("paymentapp", "OrderPay", "user_id", uid, "oid", oid, "pay_type", "1");
        Jobs.backend("seller", "ship", "order_id", oid);
        Jobs.backend("myorderapp", "order_affirm", "user_id", uid, "order_id", oid);
        Activity inv = open(open(mine(), R.id.ll_center, ServiceCenterActivity.class), R.id.ll_invoice, MyInvoiceActivity.class);
        View r = row(inv, R.id.rv_invoice, 0);
        Jobs.click(r.findViewById(R.id.tv_added));
        Activity vat = Jobs.next(inv, ValueAddedTaxEnterActivity.class);
        System.out.println("VAT " + texts(vat, android.R.id.content));
        Jobs.click(vat, R.id.tv_submit);
        System.out.println("TOAST " + Jobs.toast());
        pickPhoto(vat, R.id.iv_add1);
        pickPhoto(vat, R.id.iv_add2);
        waitFor(() -> uploads(uid) >= 2);
        Jobs.wait(1);
        Jobs.type(vat, R.id.et_name, "烟台测试有限公司");
        Jobs.type(vat, R.id.et_code, "91370600000000123X");
        Jobs.type(vat, R.id.et_address, "烟台市芝罘区南大街1号");
        Jobs.type(vat, R.id.et_phone, "0535-1234567");
        Jobs.type(vat, R.id.et_bank, "工商银行");
        Jobs.type(vat, R.id.et_account, "6222020200112233445");
        Jobs.click(vat, R.id.tv_submit);
        System.out.println("TOAST2 " + Jobs.toast());
        System.out.println("POP " + texts(popup()));
        Jobs.click(popup().findViewById(R.id.tv_complete));
        System.out.println("MYINV " + Jobs.backend("myaccountapp", "getMyInvoice", "user_id", uid));
        Activity inv2 = open(open(mine(), R.id.ll_center, ServiceCenterActivity.class), R.id.ll_invoice, MyInvoiceActivity.class);
        Jobs.click(row(inv2, R.id.rv_invoice, 0).findViewById(R.id.tv_added));
        Activity vat2 = Jobs.next(inv2, ValueAddedTaxEnterActivity.class);
        System.out.println("VAT2 " + texts(vat2, android.R.id.content));
        String tid = Jobs.backend("myaccountapp", "getMyInvoice", "user_id", uid).optString("tax_id");
        System.out.println("REV " + Jobs.backend("backoffice", "tax_review", "id", tid, "pass", "1"));
        Activity inv3 = open(open(mine(), R.id.ll_center, ServiceCenterActivity.class), R.id.ll_invoice, MyInvoiceActivity.class);
        Jobs.click(row(inv3, R.id.rv_invoice, 0).findViewById(R.id.tv_added));
        Activity vat3 = Jobs.next(inv3, ValueAddedTaxEnterActivity.class);
        System.out.println("VAT3 " + texts(vat3, android.R.id.content));
        Activity sup = open(vat3, R.id.tv_submit, SupplementInvoiceActivity.class);
        System.out.println("SUP " + texts(sup, android.R.id.content));
        Jobs.type(sup, R.id.et_incoice_name, "李四");
        Jobs.type(sup, R.id.et_invoice_phone, "13700000001");
        Jobs.type(sup, R.id.et_invoice_address, "烟台市莱山区1号");
        Jobs.click(sup, R.id.tv_save);
        System.out.println("TOAST3 " + Jobs.toast() + " fin " + sup.isFinishing() + vat3.isFinishing());
        System.out.println("LIST " + Jobs.backend("mypresell_ticket_app", "order_invoice_list", "user_id", uid, "status", "0"));
        System.out.println("DET " + Jobs.backend("myaccountapp", "invoiceDetails", "user_id", uid, "oid", oid));
    }
}

import java.util.*;

/** Stand-in backend area: VAT qualification (增值税资质), invoice requests for orders and recharges, invoice records. */
final class Invoices extends Area {
    static final String A = "myaccountapp", P = "mypresell_ticket_app";

    static void register() {
        on("default_userapp", "uploadImg", r -> {
            r.me();
            byte[] f = r.files.get("attach");
            if (f == null || f.length == 0) throw fail(500, "请选择图片");
            return ok("上传成功", keepUpload("tax", f));
        });
        on(A, "addedTax", r -> {
            Row u = r.me();
            for (String k : new String[]{"name", "taxpayer", "address", "phone", "bank", "bank_code"})
                if (r.s(k).isEmpty()) throw fail(500, "请填写完整的资质信息");
            Row t = first("taxes", "user_id", u.s("id"));
            if (t != null && t.s("status").matches("1|3")) throw fail(500, "资质审核中，请勿重复提交");
            if (t == null) t = insert("taxes", Row.of("user_id", u.s("id"), "status", "1", "apply_time", now()));
            else t.put("status", t.is("status", 2) ? "3" : "1");
            t.set("unit_name", r.s("name"), "taxpayer", r.s("taxpayer"), "regist_address", r.s("address"), "telephone", r.s("phone"),
                    "open_bank", r.s("bank"), "bank_account", r.s("bank_code"), "business", r.s("business"), "taxpayer_cert", r.s("taxpayer_cert"),
                    "back_user_remarks", "");
            return ok("提交成功，等待审核", true);
        });
        on(A, "getaddedTax", r -> {
            Row u = r.me();
            Row t = first("taxes", "user_id", u.s("id"));
            if (t == null) throw fail(500, "暂无增值税资质");
            return ok(taxRow(t));
        });
        on(A, "addedtaxdel", r -> {
            Row u = r.me();
            if (!tableRows("taxes").removeIf(t -> t.is("id", r.s("id")) && t.is("user_id", u.s("id")))) throw fail(500, "资质不存在");
            return ok("删除成功", null);
        });
        on(A, "getMyInvoice", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row o : newestFirst(where("orders", "user_id", u.s("id"))))
                if (o.s("status").matches("5|21") && !o.is("deleted", 1) && !o.is("invoice", 1))
                    l.add(Orders.listRow(o, false).pick("id", "order_no", "img", "goods_array", "payable_amount", "status"));
            Row t = first("taxes", "user_id", u.s("id"));
            return page(r, l, 10).set("tax_id", t == null ? "" : t.s("id"), "tax_status", t == null ? 0 : t.i("status"));
        });
        on(A, "invoicea", r -> {
            Row u = r.me();
            List<Row> os = new ArrayList<>();
            for (String id : r.s("order_id").split(",")) {
                Row o = first("orders", "id", id, "user_id", u.s("id"));
                if (o == null) throw fail(500, "订单不存在");
                if (o.is("invoice", 1)) throw fail(500, "该订单已申请过发票");
                os.add(o);
            }
            int inv = r.i("is_inv", 1);
            for (Row o : os) o.set("invoice", "1", "invoice_type", "1", "invoice_title", inv >= 2 ? "2" : "1", "invoice_content", r.has("content") ? r.s("content") : "1",
                    "invoice_status", "1", "corporate_name", r.s("uname"), "tax_number", r.s("number"), "user_name", r.s("user_name"),
                    "moibel", r.s("mobile"), "adderss", r.s("adderss"), "inv_area", region(r));
            if (inv >= 2 && r.has("uname")) u.set("corporate_name", r.s("uname"), "tax_number", r.s("number"));
            return ok("发票申请已提交", null);
        });
        on(A, "oninvoices", r -> {
            Row u = r.me();
            Row rc = first("recharges", "id", r.s("online_id"), "user_id", u.s("id"));
            if (rc == null) throw fail(500, "充值记录不存在");
            if (!rc.s("inv_id").isEmpty()) throw fail(500, "该充值已申请过发票");
            rc.put("inv_id", recordInvoice(rc, r, r.s("user_name"), r.s("mobiles"), r.s("addr")));
            return ok("发票申请已提交", null);
        });
        on(A, "invoiceDetails", r -> {
            Row u = r.me();
            Row o = first("orders", "id", r.s("oid"), "user_id", u.s("id"));
            if (o == null || !o.is("invoice", 1)) throw fail(500, "发票信息不存在");
            return ok(described(o, Row.of("order_no", o.s("order_no"), "type", o.s("invoice_type"), "user_name", o.s("user_name"), "moibel", o.s("moibel"),
                    "area", o.s("inv_area"), "adderss", o.s("adderss"), "distribution", "快递",
                    "pay_type", o.s("pay_type"), "payable_freight", "0.00", "freight_name", o.s("freight_name"))));
        });
        on("default_userapp", "record_backfill", r -> {
            Row u = r.me();
            Row last = null;
            for (Row o : where("orders", "user_id", u.s("id"))) if (o.is("invoice", 1)) last = o;
            Row d = Row.of("user_name", last == null ? u.s("true_name") : last.s("user_name"), "moibel", last == null ? u.s("mobile") : last.s("moibel"),
                    "adderss", last == null ? "" : last.s("adderss"));
            return ok(d).set("company_arr", new Row().set("corporate_name", u.s("corporate_name"), "tax_number", u.s("tax_number")).set(
                    "user_name", d.get("user_name"), "moibel", d.get("moibel"), "adderss", d.get("adderss")));
        });
        on(P, "order_invoice_list", r -> {
            Row u = r.me();
            boolean tickets = r.s("status").equals("1");
            List<Row> l = new ArrayList<>();
            for (Row o : newestFirst(where("orders", "user_id", u.s("id"))))
                if (o.is("invoice", 1) && o.is("is_send", tickets ? 1 : 0))
                    l.add(described(o, o.pick("id", "order_no", "invoice_status", "payable_amount", "create_time")));
            return page(r, l, 10);
        });
        on(P, "save_orderTax", r -> {
            Row u = r.me();
            Row t = first("taxes", "id", r.s("tax_id"), "user_id", u.s("id"));
            if (t == null || !t.is("status", 4)) throw fail(500, "增值税资质未审核通过");
            Row o = first("orders", "id", r.s("oid"), "user_id", u.s("id"));
            if (o == null) throw fail(500, "订单不存在");
            if (o.is("invoice", 1)) throw fail(500, "该订单已申请过发票");
            o.set("invoice", "1", "invoice_type", "2", "invoice_title", "2", "invoice_content", r.s("invoice_content"), "invoice_status", "1",
                    "user_name", r.s("user_name"), "moibel", r.s("mobile"), "adderss", r.s("adderss"), "inv_area", region(r), "tax_id", t.s("id"),
                    "unit_name", t.s("unit_name"), "taxpayer", t.s("taxpayer"), "open_bank", t.s("open_bank"), "bank_account", t.s("bank_account"),
                    "business", t.s("business"), "taxpayer_cert", t.s("taxpayer_cert"));
            return ok("增值税发票申请已提交", true);
        });
    }

    /** Sets the invoice title and content of order o into x as the invoice screens show them. */
    static Row described(Row o, Row x) {
        int c = o.i("invoice_content");
        return x.set("invoice_title", o.is("invoice_type", 2) ? o.s("unit_name") : o.is("invoice_title", 2) ? o.s("corporate_name") : "个人",
                "invoice_content", c >= 1 && c <= 5 ? new String[]{"商品明细", "米", "蛋", "蔬菜", "电子券"}[c - 1] : "");
    }

    /** The region the invoice form sent with the invoice address (region ids or names), as one text. */
    static String region(Req r) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"province", "city", "area", "town", "village"}) { String n = Orders.regionName(r.s(k)); b.append(n.isEmpty() ? r.s(k) : n); }
        return b.toString();
    }

    static Row taxRow(Row t) {
        return t.pick("id", "unit_name", "taxpayer", "regist_address", "telephone", "open_bank", "bank_account", "business", "taxpayer_cert",
                "back_user_remarks", "apply_time").set("reviewed_status", t.s("status"), "user_id", t.s("user_id"));
    }

    /** Stores an invoice request for a recharge record and returns its id. */
    static String recordInvoice(Row rc, Req r, String name, String mobile, String addr) {
        int inv = Math.max(1, r.i("is_inv", 1));
        return insert("invoices", Row.of("recharge_id", rc.s("id"), "invoice_title", inv >= 2 ? "2" : "1", "invoice_content", r.has("content") ? r.s("content") : "1",
                "invoice_number", r.has("number") ? r.s("number") : r.s("taxpayer_id"), "invoice_status", "1", "corporate_name", r.has("uname") ? r.s("uname") : r.s("unit_name"),
                "user_name", name, "moibel", mobile, "adderss", addr)).s("id");
    }
}

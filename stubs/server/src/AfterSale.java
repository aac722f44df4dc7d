import java.util.*;

/** Stand-in backend area: after-sale applications of orders (records, pending, approved, return logistics, refund account). */
final class AfterSale extends Area {
    static final String O = "myorderapp";

    static void register() {
        on(O, "order_record_list", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row f : newestFirst(where("refunds", "user_id", u.s("id")))) {
                Row x = f.pick("id", "order_id", "review_status", "audit_status", "status", "time", "amount");
                if (f.s("status").isEmpty()) x.put("status", null);
                Row o = byId("orders", f.s("order_id"));
                if (o != null) x.set("order_no", o.s("order_no"), "img", Orders.listRow(o, false).s("img"));
                l.add(x);
            }
            return page(r, l, 10);
        });
        on(O, "refundslist_edit", r -> ok(detail(r)));
        on(O, "seller_confirm", r -> ok(detail(r)));
        on(O, "refund_succeed", r -> ok(detail(r)));
        on(O, "seller_logistic", r -> ok(detail(r)));
        on(O, "revocation", r -> {
            Row f = refund(r);
            if (!f.is("review_status", 1)) throw fail(500, "申请已审核，不能撤销");
            tableRows("refunds").remove(f);
            Row o = byId("orders", f.s("order_id"));
            if (o != null && o.s("status").matches("22|24")) o.put("status", "2");
            return ok("撤销申请成功", null);
        });
        on(O, "updatenews", r -> {
            Row f = byId("refunds", r.s("refund_id"));
            Row u = r.me();
            if (f == null || !f.is("user_id", u.s("id"))) throw fail(500, "售后申请不存在");
            if (!r.s("ref").matches("[123]")) throw fail(500, "请选择退款方式");
            f.set("ref", r.s("ref"), "bank_name", r.s("unames"), "account_number", r.s("ref").equals("2") ? r.s("alipay") : r.s("account"),
                    "opening_bank", r.s("openbank"), "line_number", r.s("linenum"), "alname", r.s("alname"), "audit_status", "1");
            return ok("退款信息已更新", true);
        });
        on(O, "order_delivers", r -> ok(tableRows("couriers")));
        on(O, "refund_confim", r -> {
            Row f = byId("refunds", r.s("refund_id"));
            if (f == null || !f.is("order_id", r.s("order_id"))) throw fail(500, "售后申请不存在");
            if (!f.is("review_status", 2)) throw fail(500, "申请未通过审核");
            boolean only = r.s("refund_only").equals("1");
            if (!only && (r.s("tracking").isEmpty() || r.s("payment").isEmpty())) throw fail(500, "请填写物流公司和运单号");
            f.set("company_name", r.s("payment"), "freight_type", r.s("code"), "delivery_number", r.s("tracking"), "return_addr", r.s("addr"),
                    "rem", r.s("rem"), "ref", r.s("ref"), "account_number", r.s("ref").equals("2") ? r.s("alipay") : r.s("account"),
                    "bank_name", r.s("unames"), "opening_bank", r.s("openbank"), "line_number", r.s("linenum"), "alname", r.s("alname"),
                    "status", "1", "audit_status", "", "logistics_id", only ? "" : f.s("id"), "refund_only", only ? "1" : "0", "return_time", now());
            return ok("退货信息已提交", true);
        });
    }

    static Row refund(Req r) {
        Row u = r.me();
        Row f = first("refunds", "id", r.s("refund_id"), "user_id", u.s("id"));
        if (f == null) f = first("refunds", "order_id", r.s("order_id"), "user_id", u.s("id"));
        if (f == null) throw fail(500, "售后申请不存在");
        return f;
    }

    /** Everything the after-sale screens read about one application and its order. */
    static Row detail(Req r) {
        Row f = refund(r);
        Row o = byId("orders", f.s("order_id"));
        Row x = Orders.listRow(o, false);
        Row s = byId("sellers", goods(x.s("goods_id")) == null ? "" : goods(x.s("goods_id")).s("seller_id"));
        String pay = o.s("pay_type");
        return Row.of("id", o.s("id"), "refund_id", f.s("id"), "fid", f.s("id"), "order_no", o.s("order_no"), "name", Json.tryParse(x.s("goods_array")) instanceof Row ? ((Row) Json.tryParse(x.s("goods_array"))).s("name") : "",
                "goods_array", x.s("goods_array"), "goods_price", x.s("goods_price"), "goods_number", x.s("goods_nums"), "img", x.s("img"),
                "coupon_money", o.s("coupon_money"), "use_point_money", o.s("use_point_money"), "order_amount", o.s("payable_amount"),
                "payable_amount", o.s("goods_amount"), "goods_amount", o.s("goods_amount"), "amount", f.s("amount"), "actually_refund", f.s("actually_refund"),
                "refund_type", f.s("refund_type"), "refund_reason", f.s("refund_reason"), "refund_only", !f.s("refund_only").isEmpty() ? f.s("refund_only") : f.s("status").isEmpty() ? "1" : "0",
                "description", f.s("description"), "upload_img", f.s("upload_img"), "is_getticket", o.s("is_getticket"),
                "is_nowsell", Orders.nowsell(o) ? "1" : "0", "is_presell", Orders.nowsell(o) ? "0" : "1",
                "is_bank", !f.s("ref").isEmpty() ? f.s("ref") : pay.equals("18") ? "0" : pay.equals("20") ? "2" : pay.equals("1") ? "1" : "3",
                "company_name", f.s("company_name"), "delivery_number", f.s("delivery_number"), "logistics_id", f.s("logistics_id"),
                "bank_name", f.s("bank_name"), "account_number", f.s("account_number"), "opening_bank", f.s("opening_bank"), "line_number", f.s("line_number"),
                "seller_id", s == null ? "" : s.s("id"), "seller_name", s == null ? "" : s.s("name"), "consignee", s == null ? "" : s.s("true_name"),
                "address", s == null ? "" : Orders.regionName(s.s("region")) + "退货仓", "telephone", "4000000000", "landline", "", "channel", "", "yb", "");
    }
}

import java.util.*;

/** Stand-in backend area: balance, recharge, withdrawals, red envelopes and the gift-coupon (域农券) balance. */
final class Wallet extends Area {
    static final String A = "myaccountapp";

    static void register() {
        on(A, "user_balance", r -> { Row u = r.me(); return ok(Row.of("balance", money(u.d("balance")), "head_ico", u.s("head_ico"))); });
        on(A, "balance_details", r -> page(r, logs("balance_log", r.me()), 10));
        on(A, "domain_balance", r -> { Row u = r.me(); return page(r, logs("coupon_log", u), 10).set("coupon", money(u.d("coupon"))); });
        on(A, "withdraw_yzm", r -> {
            Row u = r.me();
            if (!u.is("mobile", r.s("mobile"))) return Row.of("code", 408, "massage", "手机号与注册手机号不一致");
            sms(r.s("mobile"), "withdraw");
            return Row.of("code", 200, "massage", "发送成功");
        });
        on(A, "withdraw_act", r -> {
            Row u = r.me();
            if (!r.has("amount")) {
                List<Row> l = new ArrayList<>();
                for (Row w : newestFirst(where("withdrawals", "user_id", u.s("id"))))
                    l.add(w.pick("id", "amount", "time", "status", "review_status").set("note", status(w)));
                return page(r, l, 10);
            }
            double amount = r.d("amount");
            if (amount <= 0) throw fail(500, "请输入正确的提现金额");
            if (!r.s("pay_method").matches("[12]")) throw fail(500, "请选择提现方式");
            if (!smsOk(r.s("mobile"), "withdraw", r.s("mobile_code"))) throw fail(500, "验证码错误");
            Row w = r.has("id") ? first("withdrawals", "id", r.s("id"), "user_id", u.s("id")) : null;
            if (w != null && !w.s("review_status").matches("0|2")) throw fail(500, "该提现申请已处理，不能修改");
            double back = w != null && w.is("review_status", 2) ? 0 : w != null ? w.d("amount") : 0;
            if (u.d("balance") + back + 1e-9 < amount) throw fail(500, "余额不足");
            if (w == null) w = insert("withdrawals", Row.of("user_id", u.s("id")));
            u.put("balance", money(u.d("balance") + back - amount));
            if (back > 0) log("balance_log", u, back, "撤回提现申请");
            log("balance_log", u, -amount, "提现申请");
            w.set("name", r.s("name"), "amount", money(amount), "mobile", r.s("mobile"), "pay_method", r.s("pay_method"),
                    "bank", r.s("bank"), "bank_no", r.s("pay_method").equals("2") ? r.s("alipay_code") : r.s("bank_code"),
                    "id_number", r.s("identity"), "idcard_front_pic", r.s("idcard_pic_1"), "idcard_side_pic", r.s("idcard_pic_2"),
                    "note", r.s("note"), "re_note", "", "status", "0", "review_status", "0", "time", now());
            return ok("提现申请已提交", true);
        });
        on(A, "withdraw_list", r -> {
            Row u = r.me();
            Row w = first("withdrawals", "id", r.s("id"), "user_id", u.s("id"));
            if (w == null) throw fail(500, "提现记录不存在");
            Row d = w.pick("name", "amount", "mobile", "pay_method", "bank", "bank_no", "time", "note", "re_note", "id_number", "status", "review_status");
            boolean pics = !(w.s("idcard_front_pic") + w.s("idcard_side_pic")).isEmpty();
            return ok(d.set("idcard_front_pic", pics ? Json.write(w.pick("idcard_front_pic", "idcard_side_pic")) : ""));
        });
        on(A, "withdraw_update", r -> {
            Row u = r.me();
            Row w = first("withdrawals", "id", r.s("id"), "user_id", u.s("id"));
            if (w == null) throw fail(500, "提现记录不存在");
            if (!w.is("status", 2) || !w.is("review_status", 1)) throw fail(500, "该提现申请不能修改收款账户");
            String m = r.s("ref");
            w.set("pay_method", m, "bank", r.s("bank"), "bank_no", m.equals("2") ? r.s("alipay_code") : r.s("bank_code"), "status", "0");
            return ok("修改成功", true);
        });
        on("paymentapp", "Online_recharge", r -> {
            Row u = r.me();
            String pay = r.s("payment_id");
            if (!pay.matches("19|20")) throw fail(500, "请选择支付方式");
            double amount = pay.equals("19") ? r.d("recharge") / 100 : r.d("recharge");
            if (amount <= 0) throw fail(500, "请输入充值金额");
            Row rc = insert("recharges", Row.of("user_id", u.s("id"), "recharge_no", serial("R"), "account", money(amount), "pay_type", r.s("recha").equals("2") ? "2" : "1",
                    "payment_name", pay.equals("19") ? "微信支付" : "支付宝", "status", "0", "time", now()));
            rc.put("inv_id", "");
            if (r.i("invs", 0) > 0) rc.put("inv_id", Invoices.recordInvoice(rc, r, r.s("unames"), r.s("moblies"), r.s("addr")));
            return Orders.thirdParty(pay, rc.s("recharge_no"), amount, "账户充值");
        });
        on(A, "online_details_recharge", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row rc : newestFirst(where("recharges", "user_id", u.s("id"))))
                l.add(rc.pick("id", "inv_id", "payment_name", "time", "account", "recharge_no", "status"));
            return page(r, l, 10);
        });
        on(A, "online_details", r -> {
            Row u = r.me();
            Row rc = first("recharges", "id", r.s("id"), "user_id", u.s("id"));
            if (rc == null) throw fail(500, "充值记录不存在");
            Row inv = byId("invoices", rc.s("inv_id"));
            Row d = rc.pick("recharge_no", "account", "pay_type", "payment_name", "time").set("balance", money(u.d("balance")), "type", inv == null ? "" : inv.s("invoice_title"));
            for (String k : new String[]{"invoice_title", "invoice_content", "invoice_number", "invoice_status", "user_name", "moibel", "adderss"})
                d.put(k, inv == null ? "" : inv.s(k));
            return ok(d);
        });
        on(A, "envelopes_add", r -> {
            Row u = r.me();
            for (Row e : where("envelopes", "user_id", u.s("id"))) if (e.s("time").startsWith(today())) throw fail(408, "今天已经领过红包了，明天再来吧");
            String[] amounts = CONF.s("envelope_amounts").split(",");
            Row e = insert("envelopes", Row.of("user_id", u.s("id"), "amount", amounts[RND.nextInt(amounts.length)], "status", "0", "time", now()));
            return ok("红包领取成功，获得" + e.s("amount") + "元红包", true);
        });
        on(A, "envelopes_list", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row e : newestFirst(where("envelopes", "user_id", u.s("id"), "status", "0"))) l.add(e.pick("id", "amount", "time", "status"));
            return page(r, l, 10);
        });
        on(A, "packetsNumber", r -> ok(where("envelopes", "user_id", r.me().s("id"), "status", "0").size()));
    }

    static String status(Row w) {
        return w.is("review_status", 0) ? "审核中" : w.is("review_status", 2) ? "已驳回" : w.is("review_status", 3) || w.is("status", 3) ? "已取消"
                : w.is("status", 1) ? "已到账" : w.is("status", 2) ? "打款失败" : "待打款";
    }

    /** Records a change of balance / gift coupon / points for the detail lists. */
    static void log(String table, Row u, double amount, String note) {
        insert(table, Row.of("user_id", u.s("id"), "amount", (amount > 0 ? "+" : "") + (table.equals("point_log") ? String.valueOf((int) amount) : money(amount)),
                "point", String.valueOf((int) amount), "note", note, "time", now()));
    }

    static List<Row> logs(String table, Row u) {
        List<Row> l = new ArrayList<>();
        for (Row b : newestFirst(where(table, "user_id", u.s("id")))) l.add(b.pick("id", "amount", "note", "time", "point"));
        return l;
    }
}

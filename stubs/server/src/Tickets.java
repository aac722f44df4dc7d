import java.util.*;

/** Stand-in backend area: gift tickets (礼包券) bought as gift packs: send, receive, pick up, exchange, donate, refund. */
final class Tickets extends Area {
    static final String P = "mypresell_ticket_app";

    static void register() {
        on(P, "presellticket", r -> {
            Row u = r.me();
            String st = r.s("status");
            List<Row> l = new ArrayList<>();
            for (Row t : newestFirst(where("tickets", "user_id", u.s("id"))))
                if (st.isEmpty() || (st.equals("-1") ? t.is("status", 0) : t.is("status", st))) l.add(ticketRow(t));
            return page(r, l, 10);
        });
        on(P, "search_ticket", r -> {
            Row u = r.me();
            String st = r.s("status");
            List<Row> l = new ArrayList<>();
            for (Row t : newestFirst(where("tickets", "phone", u.s("mobile"))))
                if (!u.s("mobile").isEmpty() && (st.isEmpty() || st.equals("0") || t.is("status", st))) l.add(ticketRow(t));
            return page(r, l, 10);
        });
        on(P, "getpresell_send", r -> {
            Row t = ticket(r.s("presell_no"), r.s("presell_pass"));
            Row g = goods(t.s("goods_id"));
            return ok(Row.of("gid", t.s("goods_id"), "template_goods_name", g.s("name"), "presell_end_time", g.s("presell_end_time"),
                    "phone", r.s("phone"), "presell_no", t.s("presell_no"), "presell_pass", t.s("presell_pass"), "is_nowsell", g.s("is_nowsell")));
        });
        on(P, "xpresell_send_sms", r -> {
            Row t = ticket(r.s("presell_no"), r.s("presell_pass"));
            if (!t.is("status", 0)) return flat(500, "该礼包券已使用或已发送");
            if (!r.s("phone").matches("1\\d{10}")) return flat(500, "请输入正确的手机号");
            t.set("status", "1", "phone", r.s("phone"), "nickname", r.s("name"), "sender", r.s("sign"), "sender_mobile", r.s("mobiles"), "send_time", now());
            System.out.println("SMS " + r.s("phone") + " ticket " + t.s("presell_no") + " " + t.s("presell_pass") + " from " + r.s("sign"));
            return flat(200, "礼包券已发送");
        });
        on(P, "batch_send", r -> {
            Row t = ticket(r.s("presell_no"), r.s("presell_pass"));
            if (!t.is("status", 1)) return flat(500, "该礼包券还没有发送");
            System.out.println("SMS " + t.s("phone") + " ticket " + t.s("presell_no") + " " + t.s("presell_pass"));
            return flat(200, "短信已重新发送");
        });
        on(P, "pick_presellno", r -> {
            Row t = first("tickets", "presell_no", r.s("presell_no"));
            if (t == null || !t.s("status").matches("0|1")) throw fail(500, "提货码无效或已使用");
            Row g = goods(t.s("goods_id"));
            return ok(Row.of("id", t.s("id"), "presell_no", t.s("presell_no"), "goods_id", t.s("goods_id")))
                    .set("immediate", notYet(g) ? 1 : 0, "price", t.s("price"));
        });
        on(P, "pick_goods_detail", r -> {
            Row t = first("tickets", "presell_no", r.s("presell_no"));
            if (t == null || !t.s("status").matches("0|1")) throw fail(500, "提货码无效或已使用");
            Row g = goods(t.s("goods_id"));
            return ok(item(g).set("pid", t.s("id"), "presell_no", t.s("presell_no"), "presell_pass", t.s("presell_pass"),
                    "status", t.s("status"), "spec_str", "", "presell_begin_time", t.s("add_time"), "true_name", g.s("name"), "is_presell", "1"));
        });
        on(P, "getTickeRefund", r -> {
            Row t = need("tickets", r.s("id"), "礼包券");
            Row g = goods(t.s("goods_id"));
            Row a = byId("addresses", r.s("address"));
            return ok(Row.of("id", t.s("id"), "presell_no", t.s("presell_no"), "price", t.s("price"), "goods_price", t.s("price"),
                    "goods_array", Json.write(Row.of("name", g.s("name"))), "goods_nums", "1", "is_nowsell", g.s("is_nowsell"),
                    "is_presell", g.is("is_nowsell", 1) ? "0" : "1", "img", gimg(g), "goods_id", g.s("id"), "damage", money(t.d("price") * 0.2)))
                    .set("is_exist", Goods.undeliverable(a) ? 1 : 0);
        });
        on(P, "get_presell_yz", r -> {
            Row t = first("tickets", "presell_no", r.s("presell_no"));
            if (t == null || !t.is("presell_pass", r.s("presell_pass"))) throw fail(500, "券号或密码错误");
            if (!t.s("status").matches("0|1")) throw fail(500, "该礼包券已使用");
            return Row.of("code", 200, "massage", "验证成功", "pid", t.s("id"));
        });
        on(P, "get_goods_presells", r -> {
            Row u = r.me();
            Row t = first("tickets", "presell_no", r.s("presell_no"));
            if (t == null || !t.s("status").matches("0|1")) return flat(500, "提货码无效或已使用");
            Row a = first("addresses", "id", r.s("address"), "user_id", u.s("id"));
            if (a == null) return flat(500, "请选择收货地址");
            if (Goods.undeliverable(a)) return flat(500, "该商品不支持该配送区域");
            Row g = goods(t.s("goods_id"));
            if (notYet(g)) return flat(500, "预售商品还未到提货时间");
            t.set("status", "2", "pick_user", u.s("id"), "pick_time", now());
            Row o = insert("orders", Row.of("user_id", u.s("id"), "status", "2", "address_id", a.s("id"), "create_time", now(),
                    "is_getticket", "1", "pay_type", "18", "lines", new ArrayList<>(List.of(Row.of("goods_id", g.s("id"), "count", "1", "price", "0.00")))));
            Orders.fill(o);
            o.set("distribution_status", "0", "send_time", "", "freight_name", "", "delivery_code", "");
            return flat(200, "提货申请已提交");
        });
        on(P, "get_presells", r -> {
            Row u = r.me();
            Row t = ticket(r.s("presell_no"), r.s("presell_pass"));
            if (!t.s("status").matches("0|1")) throw fail(500, "该礼包券已使用");
            if (r.s("type").equals("4")) {
                t.set("status", "4", "reason", r.s("reason"), "change_time", now(), "by", u.s("id"));
                u.put("coupon", money(u.d("coupon") + t.d("price")));
                Wallet.log("coupon_log", u, t.d("price"), "礼包券换货 " + t.s("presell_no"));
            }
            else if (r.s("type").equals("5")) t.set("status", "5", "donate_to", r.s("cause"), "donate_message", r.s("donate_message"), "change_time", now(), "by", u.s("id"));
            else throw fail(500, "操作类型有误");
            return ok(t.is("status", 4) ? "换货申请已提交" : "捐赠成功", true);
        });
        on(P, "return_goods_yzm", r -> {
            r.me();
            if (!r.s("mobile").matches("1\\d{10}")) return flat(408, "手机号格式不正确");
            return flat(200, "验证码已发送").set("mobile_code", sms(r.s("mobile"), "ticket_return"));
        });
        on(P, "return_goods", r -> {
            Row u = r.me();
            Row t = first("tickets", "presell_no", r.s("presell_no"));
            if (t == null || !t.is("user_id", u.s("id"))) throw fail(500, "礼包券不存在");
            if (!t.s("status").matches("0|15|17")) throw fail(500, "该礼包券不能退款");
            if (r.s("name").isEmpty() || r.s("mobile").isEmpty()) throw fail(500, "请填写收款人信息");
            if (!smsOk(r.s("mobile"), "ticket_return", r.s("mobile_code"))) throw fail(500, "验证码错误");
            t.put("status", "6");
            Row w = insert("ticket_refunds", Row.of("user_id", u.s("id"), "ticket_id", t.s("id"), "presell_no", t.s("presell_no"),
                    "price", t.s("price"), "damage", money(num(r.s("dedit"))), "amount", money(Math.max(0, t.d("price") - num(r.s("dedit")))),
                    "pay_method", r.s("term").isEmpty() ? "3" : r.s("term"), "status", "0", "review_status", "0", "time", now(),
                    "name", r.s("name"), "mobile", r.s("mobile"), "bank", r.s("bank"),
                    "bank_no", r.s("term").equals("2") ? r.s("alipay_code") : r.s("bank_code"), "note", r.s("cause")));
            w.put("wid", w.s("id"));
            return ok("退款申请已提交", true);
        });
        on(P, "ticke_refund", r -> {
            Row u = r.me();
            String st = r.s("status");
            List<Row> l = new ArrayList<>();
            for (Row w : newestFirst(where("ticket_refunds", "user_id", u.s("id"))))
                if (tab(w, st)) l.add(w.pick("id", "wid", "presell_no", "price", "damage", "pay_method", "status", "review_status", "time"));
            return page(r, l, 10);
        });
        on(P, "TickeCancel", r -> {
            Row u = r.me();
            Row w = first("ticket_refunds", "id", r.s("id"), "user_id", u.s("id"));
            if (w == null) throw fail(500, "退款申请不存在");
            if (!w.is("review_status", 0)) throw fail(500, "申请已审核，不能取消");
            w.set("review_status", "3", "status", "0");
            Row t = byId("tickets", w.s("ticket_id"));
            if (t != null) t.put("status", "0");
            return ok("已取消申请", true);
        });
        on(P, "getTickeDetails", r -> {
            Row u = r.me();
            Row w = first("ticket_refunds", "id", r.s("ticket_id"), "user_id", u.s("id"));
            if (w == null) w = first("ticket_refunds", "ticket_id", r.s("ticket_id"), "user_id", u.s("id"));
            if (w == null) throw fail(500, "退款申请不存在");
            Row t = byId("tickets", w.s("ticket_id"));
            Row g = goods(t.s("goods_id"));
            return ok(w.pick("presell_no", "damage", "amount", "mobile", "name", "pay_method", "bank", "bank_no", "time", "note", "status", "review_status")
                    .set("goods_array", Json.write(Row.of("name", g.s("name"))), "goods_price", t.s("price"), "is_nowsell", g.s("is_nowsell"), "img", gimg(g)));
        });
        on(P, "presell_update", r -> {
            Row u = r.me();
            Row w = first("ticket_refunds", "wid", r.s("wid"), "user_id", u.s("id"));
            if (w == null) return Row.of("code", 500, "data", "退款申请不存在");
            if (!r.s("ref").matches("[123]")) return Row.of("code", 500, "data", "请选择收款方式");
            w.set("pay_method", r.s("ref"), "bank", r.s("bank"), "bank_no", r.s("ref").equals("2") ? r.s("alipy_code") : r.s("bank_code"));
            return Row.of("code", 200, "data", "修改成功");
        });
        on("wxuserlogin", "register_ticket", r -> {
            Row t = first("tickets", "presell_no", r.s("presell_no"));
            Row g = t == null ? null : goods(t.s("goods_id"));
            return Catalogue.html("礼包券", g == null ? "<p>礼包券不存在</p>" : "<h3>您收到一张礼包券</h3><p>" + g.s("name")
                    + "</p><p>券号：" + t.s("presell_no") + "</p><p>下载并注册后即可提货。</p>");
        });
    }

    /** A reply the app cuts at its first '{': one flat object. */
    static Row flat(int code, String msg) { return Row.of("code", code, "massage", msg, "data", code == 200); }

    static Row ticket(String no, String pass) {
        Row t = first("tickets", "presell_no", no);
        if (t == null || !t.is("presell_pass", pass)) throw fail(500, "礼包券不存在");
        return t;
    }

    static boolean notYet(Row g) { return g != null && g.is("is_nowsell", 0) && g.s("presell_end_time").compareTo(now()) > 0; }

    static Row ticketRow(Row t) {
        Row g = goods(t.s("goods_id"));
        Row owner = byId("users", t.s("user_id"));
        return Row.of("id", t.s("id"), "presell_no", t.s("presell_no"), "presell_pass", t.s("presell_pass"), "phone", t.s("phone"),
                "goods_id", t.s("goods_id"), "goods_array", Json.write(Row.of("name", g == null ? "" : g.s("name"))), "img", g == null ? "" : gimg(g),
                "price", t.s("price"), "status", t.s("status"), "is_nowsell", g == null ? "1" : g.s("is_nowsell"), "is_show", "0",
                "add_time", t.s("add_time"), "nickname", t.s("phone").isEmpty() ? "" : t.s("nickname"),
                "headimgurl", owner == null ? "" : owner.s("head_ico"), "sender", t.s("sender"));
    }

    static boolean tab(Row w, String st) {
        String rv = w.s("review_status"), s = w.s("status");
        switch (st) {
            case "1": return rv.equals("0");
            case "2": return rv.equals("1") && s.equals("1");
            case "3": return rv.equals("1") && s.equals("2");
            case "4": return rv.equals("2");
            case "5": return rv.equals("1") && s.equals("0");
            case "6": return rv.equals("3");
            case "7": return rv.equals("1") && s.equals("4");
            default: return true;
        }
    }
}

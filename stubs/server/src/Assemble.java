import java.util.*;

/** Stand-in backend area: group-buy (拼团): group goods, open groups, group orders and their payment. */
final class Assemble extends Area {
    static final String A = "assembleapp";
    static final long DAY = 24 * 3600 * 1000L;

    static void register() {
        for (Row grp : tableRows("regiments")) if (grp.s("start").isEmpty()) grp.put("start", now());
        on(A, "regiment_list", r -> {
            expire();
            List<Row> l = new ArrayList<>();
            for (Row rg : tableRows("regiment_goods")) {
                Row g = goods(rg.s("goods_id"));
                if (g == null) continue;
                StringBuilder heads = new StringBuilder();
                Row open = null;
                for (Row grp : where("regiments", "g_id", rg.s("id"), "status", "1")) if (!paid(grp).isEmpty()) open = grp;
                if (open != null) for (String m : paid(open)) heads.append(heads.length() > 0 ? "," : "").append(head(m));
                l.add(Row.of("goods_id", g.s("id"), "r_id", "0", "goods_name", g.s("name"), "img", gimg(g),
                        "regiment_price", rg.s("regiment_price"), "sell_price", g.s("sell_price"), "many_num", String.valueOf(sold(rg)),
                        "collage_recomm", rg.s("collage_recomm"), "head_img", heads.toString()));
            }
            return page(r, l, 10);
        });
        on(A, "assemble_details", r -> {
            expire();
            Row rg = first("regiment_goods", "goods_id", r.s("id"));
            if (rg == null) throw fail(500, "该商品不参与拼团");
            Row g = goods(rg.s("goods_id"));
            Row u = r.user();
            Row join = byId("regiments", r.s("r_id"));
            if (join != null && !join.is("status", 1)) join = null;
            List<Row> clusters = new ArrayList<>();
            for (Row grp : where("regiments", "g_id", rg.s("id"), "status", "1")) {
                List<String> ms = paid(grp);
                if (ms.isEmpty()) continue;
                Row leader = byId("users", ms.get(0));
                clusters.add(Row.of("rg_id", grp.s("id"), "group_number", grp.s("id"), "username", leader == null ? "" : leader.s("true_name"),
                        "head_ico", head(ms.get(0)), "group_head_ico", head(ms.get(0)), "end_time", date(end(grp)),
                        "surplus_time", Math.max(0, end(grp) - System.currentTimeMillis()), "differ_num", rg.i("spell_num") - ms.size(),
                        "parameter_data", rg.s("id") + "_" + grp.s("id"), "is_group", u != null && ms.contains(u.s("id")) ? 1 : 0));
            }
            List<Row> imgs = new ArrayList<>(), cs = new ArrayList<>();
            for (int i = 0; i < 3; i++) imgs.add(Row.of("photo_id", String.valueOf(i), "img", i == 0 ? gimg(g) : "upload/goods/" + g.s("id") + "_" + i + ".png"));
            for (Row c : newestFirst(where("comments", "goods_id", g.s("id")))) cs.add(Goods.comment(c).set("img_wx", ""));
            Row d = Row.of("goods_id", g.s("id"), "g_id", g.s("id"), "goods_name", g.s("name"), "r_id", join == null ? "0" : join.s("id"),
                    "regiment_data", rg.s("id") + "_" + (join == null ? "0" : join.s("id")), "regiment_price", rg.s("regiment_price"),
                    "sell_price", g.s("sell_price"), "many_num", sold(rg), "enough_price", rg.s("enough_price"), "cong_limit_num", rg.s("spell_num"),
                    "goods_num", 1, "type", "goods", "user_assemble_num", clusters.size(), "collage_recomm", rg.s("collage_recomm"));
            return ok(d).set("goods_imgs", imgs, "cluster_data", clusters,
                    "ret_comment_data", Row.of("praise_rate", Goods.goodPoint(g), "com_num", cs.size(), "com_data", cs));
        });
        on(A, "verify_inventory", r -> {
            Row u = r.me();
            Row rg = first("regiment_goods", "goods_id", r.s("good_id"));
            if (rg == null) throw fail(500, "该商品不参与拼团");
            if (goods(rg.s("goods_id")).i("store_nums") <= 0) throw fail(500, "库存不足");
            Row grp = byId("regiments", r.s("r_id"));
            if (grp != null && paid(grp).contains(u.s("id"))) throw fail(500, "您已参加该拼团");
            return ok("库存充足", null);
        });
        on(A, "openRegiment", r -> {
            Row u = r.me();
            Row o = r.has("order_id") ? first("group_orders", "id", r.s("order_id"), "user_id", u.s("id")) : null;
            String[] rd = (o != null ? o.s("regiment_data") : r.s("regiment_data")).split("_");
            Row rg = byId("regiment_goods", rd[0]);
            if (rg == null) throw fail(500, "拼团信息有误");
            Row g = goods(rg.s("goods_id"));
            Row a = Orders.address(u, r.s("address_id"));
            Row m = ok(Row.of("goods_img", gimg(g), "goods_name", g.s("name"), "goods_num", "1", "sell_price", g.s("sell_price"),
                    "regiment_price", rg.s("regiment_price"), "spare_price", money(g.d("sell_price") - rg.d("regiment_price")),
                    "total_sum", rg.s("regiment_price"), "regiment_data", rd[0] + "_" + (rd.length > 1 ? rd[1] : "0"),
                    "is_exist", Goods.undeliverable(a) ? 1 : 0, "order_id", o == null ? "" : o.s("id")));
            if (a != null) m.put("addresslist", Row.of("id", a.s("id"), "accept_name", a.s("accept_name"),
                    "address", Orders.region(a) + a.s("address"), "mobile", a.s("mobile")));
            return m;
        });
        on(A, "assemble_submit_order", r -> {
            expire();
            Row u = r.me();
            String[] rd = r.s("regiment_data").split("_");
            Row rg = byId("regiment_goods", rd[0]);
            if (rg == null) throw fail(500, "拼团信息有误");
            Row a = first("addresses", "id", r.s("address_id"), "user_id", u.s("id"));
            if (a == null) throw fail(500, "请选择收货地址");
            if (Goods.undeliverable(a)) throw fail(500, "该商品不支持该配送区域");
            for (Row o : where("group_orders", "user_id", u.s("id"), "status", "1"))
                if (o.is("g_id", rg.s("id"))) throw fail(500, "您所提交的订单重复，请稍候再试...");
            Row grp = rd.length > 1 ? byId("regiments", rd[1]) : null;
            if (grp != null && !grp.is("status", 1)) throw fail(500, "该拼团已结束");
            if (grp != null && paid(grp).contains(u.s("id"))) throw fail(500, "您已参加该拼团");
            if (grp == null) grp = insert("regiments", Row.of("g_id", rg.s("id"), "leader", u.s("id"), "members", "", "status", "1", "start", now()));
            String pay = r.s("payment").matches("1|19|20") ? r.s("payment") : "1";
            Row o = insert("group_orders", Row.of("order_number", serial("P"), "user_id", u.s("id"), "g_id", rg.s("id"), "r_id", grp.s("id"),
                    "regiment_data", rg.s("id") + "_" + grp.s("id"), "address_id", a.s("id"), "pay_id", pay, "amount", rg.s("regiment_price"),
                    "status", "1", "message", r.s("message"), "create_time", now()));
            return ok("订单提交成功", Row.of("order_id", o.s("id"), "order_number", o.s("order_number"), "pay_id", (int) num(pay), "r_id", grp.s("id")));
        });
        on(A, "PaymentGroupOrder", r -> {
            Row u = r.me();
            Row o = first("group_orders", "id", r.s("order_id"), "user_id", u.s("id"));
            if (o == null) return res(500, "订单不存在", new Row());
            if (!o.is("status", 1)) return res(500, "订单已支付或已取消", new Row());
            String pay = r.s("pay_id");
            if (pay.matches("19|20")) { o.put("pay_id", pay); return Orders.thirdParty(pay, o.s("order_number"), o.d("amount"), "拼团订单"); }
            Row grp = byId("regiments", o.s("r_id"));
            if (grp == null || !grp.is("status", 1)) return res(500, "该拼团已结束", new Row());
            if (u.d("balance") + 1e-9 < o.d("amount")) return res(500, "余额不足", new Row());
            u.put("balance", money(u.d("balance") - o.d("amount")));
            Wallet.log("balance_log", u, -o.d("amount"), "拼团支付 " + o.s("order_number"));
            o.set("status", "2", "pay_id", "1", "pay_time", now());
            List<String> ms = paid(grp);
            ms.add(u.s("id"));
            grp.put("members", String.join(",", ms));
            Row rg = byId("regiment_goods", grp.s("g_id"));
            if (ms.size() >= rg.i("spell_num")) {
                grp.put("status", "2");
                Row g = goods(rg.s("goods_id"));
                g.set("sale", String.valueOf(g.i("sale") + ms.size()), "store_nums", String.valueOf(g.i("store_nums") - ms.size()));
                for (String m : ms) insert("messages", Row.of("user_id", m, "title", "拼团成功", "content", "您参加的" + g.s("name") + "拼团已成团，商家将尽快发货",
                        "time", now(), "order_no", "", "order_id", ""));
            }
            return ok("支付成功", payResult(o));
        });
        on(A, "weChatPaymentDataQuery", r -> {
            Row u = r.me();
            Row o = first("group_orders", "order_number", r.s("order_number"), "user_id", u.s("id"));
            if (o == null || o.is("status", 1)) return res(500, "订单未支付", new Row());
            return ok(payResult(o));
        });
        on("paymentapp", "return_success", r -> {
            String no = r.s("result").replaceAll(".*out_trade_no[\"=:\\\\]*([A-Za-z0-9]+).*", "$1");
            Row o = first("group_orders", "order_number", no);
            if (o == null || o.is("status", 1)) return res(500, "订单未支付", new Row());
            return ok(payResult(o));
        });
        on(A, "paymentdetails", r -> {
            Row u = r.me();
            Row o = first("group_orders", "id", r.s("order_id"), "user_id", u.s("id"));
            if (o == null) throw fail(500, "订单不存在");
            Row rg = byId("regiment_goods", o.s("g_id"));
            Row g = goods(rg.s("goods_id"));
            Row a = Orders.address(u, r.has("address_id") ? r.s("address_id") : o.s("address_id"));
            Row d = Row.of("order_amount", o.s("amount"), "pay_data", Row.of("order_id", o.s("id"), "order_number", o.s("order_number"),
                    "pay_id", o.s("pay_id"), "r_id", o.s("r_id")), "goods_arr", Row.of("goods_img", gimg(g), "goods_name", g.s("name"),
                    "regiment_price", rg.s("regiment_price"), "sell_price", g.s("sell_price"), "spell_num", String.valueOf(sold(rg)),
                    "is_exist", Goods.undeliverable(a) ? 1 : 0));
            if (a != null) d.put("adderss_data", Row.of("id", a.s("id"), "accept_name", a.s("accept_name"), "address", Orders.region(a) + a.s("address"), "mobile", a.s("mobile")));
            return ok(d);
        });
        on(A, "modif_payment_method", r -> {
            Row u = r.me();
            Row o = first("group_orders", "id", r.s("order_id"), "user_id", u.s("id"));
            if (o == null || !o.is("status", 1)) throw fail(500, "订单不存在或已支付");
            if (o.is("pay_id", r.s("payment_method")) || !r.s("payment_method").matches("1|19|20")) throw fail(500, "支付方式不能重复选择");
            o.put("pay_id", r.s("payment_method"));
            return ok("修改成功", null);
        });
        on(A, "my_regiment_list", r -> {
            expire();
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row o : newestFirst(where("group_orders", "user_id", u.s("id")))) {
                if (o.is("deleted", 1) || o.is("status", 3)) continue;
                Row grp = byId("regiments", o.s("r_id"));
                String st = o.is("status", 1) ? "2" : grp.is("status", 1) ? "1" : grp.is("status", 2) ? "4" : "3";
                if (r.has("status") && !r.s("status").equals(st)) continue;
                Row rg = byId("regiment_goods", grp.s("g_id"));
                Row g = goods(rg.s("goods_id"));
                l.add(Row.of("r_id", grp.s("id"), "rb_id", grp.s("id"), "order_id", o.s("id"), "goods_name", g.s("name"), "img", gimg(g),
                        "differ_num", Math.max(0, rg.i("spell_num") - paid(grp).size()), "status", st, "regiment_price", rg.s("regiment_price")));
            }
            return page(r, l, 10);
        });
        on(A, "currentUserRegiment", r -> {
            expire();
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row grp : where("regiments", "status", "1")) {
                if (!paid(grp).contains(u.s("id"))) continue;
                Row rg = byId("regiment_goods", grp.s("g_id"));
                Row g = goods(rg.s("goods_id"));
                l.add(Row.of("rb_id", grp.s("id"), "img", gimg(g), "goods_name", g.s("name"), "differ_num", rg.i("spell_num") - paid(grp).size(),
                        "surplus_time", String.valueOf(Math.max(0, end(grp) - System.currentTimeMillis()))));
            }
            return ok(l);
        });
        on(A, "regiment_oreder_details", r -> {
            expire();
            Row grp = need("regiments", r.s("rb_id"), "拼团");
            Row rg = byId("regiment_goods", grp.s("g_id"));
            Row g = goods(rg.s("goods_id"));
            List<Row> users = new ArrayList<>();
            for (String m : paid(grp)) users.add(member(m));
            return ok(Row.of("g_id", g.s("id"), "is_assemble", grp.is("status", 2) ? 1 : grp.is("status", 3) ? 2 : 0, "user_data", users,
                    "goods_data", Row.of("goods_id", g.s("id"), "goods_name", g.s("name"), "img", gimg(g), "regiment_price", rg.s("regiment_price"),
                            "sell_price", g.s("sell_price"), "spell_num", String.valueOf(sold(rg)))));
        });
        on(A, "assembleCancelOrder", r -> {
            Row u = r.me();
            Row o = null;
            for (Row x : where("group_orders", "user_id", u.s("id"), "r_id", r.s("order_id"))) if (x.s("status").matches("1|2")) o = x;
            if (o == null) throw fail(500, "订单不存在");
            Row grp = byId("regiments", o.s("r_id"));
            if (o.is("status", 2)) {
                if (!grp.is("status", 1)) throw fail(500, "拼团已结束，不能取消");
                List<String> ms = paid(grp);
                ms.remove(u.s("id"));
                grp.put("members", String.join(",", ms));
                u.put("balance", money(u.d("balance") + o.d("amount")));
                Wallet.log("balance_log", u, o.d("amount"), "拼团取消退款 " + o.s("order_number"));
            }
            o.put("status", "3");
            return ok("取消成功", null);
        });
        on(A, "del_regiment", r -> {
            Row u = r.me();
            boolean any = false;
            for (Row o : where("group_orders", "user_id", u.s("id"), "r_id", r.s("r_id"))) {
                Row grp = byId("regiments", o.s("r_id"));
                if (o.is("status", 1) || grp.is("status", 1) && o.is("status", 2)) continue;
                o.put("deleted", "1");
                any = true;
            }
            if (!any) throw fail(500, "进行中的拼团不能删除");
            return ok("删除成功", null);
        });
        on("wxshop", "regiment_details", r -> {
            Row grp = byId("regiments", r.s("id"));
            Row rg = grp == null ? null : byId("regiment_goods", grp.s("g_id"));
            Row g = rg == null ? null : goods(rg.s("goods_id"));
            return Catalogue.html("拼团", g == null ? "<p>拼团不存在</p>" : "<h3>" + g.s("name") + "</h3><p>拼团价 ¥" + rg.s("regiment_price")
                    + "，还差" + Math.max(0, rg.i("spell_num") - paid(grp).size()) + "人成团</p>");
        });
    }

    static List<String> paid(Row grp) {
        List<String> l = new ArrayList<>();
        for (String s : grp.s("members").split(",")) if (!s.isEmpty()) l.add(s);
        return l;
    }

    static long end(Row grp) {
        try { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(grp.s("start")).getTime() + DAY; }
        catch (java.text.ParseException e) { return 0; }
    }

    static int sold(Row rg) {
        int n = 0;
        for (Row grp : where("regiments", "g_id", rg.s("id"))) if (!grp.is("status", 3)) n += paid(grp).size();
        return n;
    }

    static String head(String userId) { Row u = byId("users", userId); return u == null ? "" : u.s("head_ico"); }

    static Row member(String userId) { Row u = byId("users", userId); return Row.of("head_icos", head(userId), "user_name", u == null ? "" : u.s("true_name")); }

    /** Groups past their day without enough members fail; their paid members get their money back. */
    static void expire() {
        long nowMs = System.currentTimeMillis();
        for (Row grp : where("regiments", "status", "1")) {
            if (end(grp) > nowMs) continue;
            grp.put("status", "3");
            for (Row o : where("group_orders", "r_id", grp.s("id"), "status", "2")) {
                Row u = byId("users", o.s("user_id"));
                u.put("balance", money(u.d("balance") + o.d("amount")));
                Wallet.log("balance_log", u, o.d("amount"), "拼团未成功退款 " + o.s("order_number"));
            }
        }
    }

    static Row payResult(Row o) {
        Row grp = byId("regiments", o.s("r_id"));
        Row rg = byId("regiment_goods", grp.s("g_id"));
        Row g = goods(rg.s("goods_id"));
        Row a = byId("addresses", o.s("address_id"));
        List<Row> users = new ArrayList<>();
        for (String m : paid(grp)) users.add(member(m));
        return Row.of("is_succees", grp.is("status", 2) ? 0 : 1, "user_data", users, "people_num", String.valueOf(Math.max(0, rg.i("spell_num") - users.size())),
                "rb_id", grp.s("id"), "residue_time", String.valueOf(Math.max(0, end(grp) - System.currentTimeMillis())),
                "address", a == null ? "" : Orders.region(a) + a.s("address"), "receipt_name", a == null ? "" : a.s("accept_name"), "order_amount", o.s("amount"),
                "goods_data", Row.of("goods_img", gimg(g), "goods_name", g.s("name"), "regiment_price", rg.s("regiment_price"), "sell_price", g.s("sell_price"),
                        "spell_num", String.valueOf(sold(rg)), "is_assemble", grp.is("status", 2) ? "1" : "0"),
                "pay_data", Row.of("order_number", o.s("order_number"), "pay_id", o.s("pay_id"), "r_id", o.s("r_id"), "order_id", o.s("id")));
    }
}

/*
 * Registers handlers for the cart, order, payment and address actions, which read and change
 * shared tables such as cart, checkouts, orders, goods, addresses and refunds. The cart preview
 * (goshop2) stores one checkouts row per user, and goshopJs then uses it to create the order and
 * remove those cart lines, so goshopJs answers 403 when no preview row exists; submitOrder instead
 * builds a one-line order directly. create checks and deducts stock, then works the coupon, points
 * and red-envelope discounts into payable_amount, leaving the order at status 1 (unpaid). pay
 * either debits the user's balance, coupon and points and calls paid, which sets status 2 (or 21
 * for gift orders, with one ticket issued per item), or, for pay types 19 and 20, returns payment
 * data and leaves the order unpaid. Cancelling an unpaid order puts its stock back, while
 * cancelling a paid, unshipped order sets status 24 and adds a refund row.
 */
import java.util.*;

/** Stand-in backend area: cart, checkout previews, orders (create, lists, detail, cancel, confirm, evaluate), payment, addresses. */
final class Orders extends Area {
    static final String S = "shopcartapp", O = "myorderapp", A = "myaccountapp";

    static void register() {
        for (Row o : tableRows("orders")) fill(o);
        // ---- cart
        on(S, "joinCartnew", r -> {
            Row u = r.me();
            Row[] gp = resolve(r.s("goods_id"), r.s("type"));
            int n = r.i("goods_num", 0);
            if (n <= 0) throw fail(500, "数量有误");
            String status = r.s("status").equals("1") ? "1" : "0";
            Row line = null;
            for (Row c : where("cart", "user_id", u.s("id"), "status", status))
                if (c.is("goods_id", gp[0].s("id")) && c.is("product_id", gp[1] == null ? "" : gp[1].s("id"))) line = c;
            int have = line == null ? 0 : line.i("count");
            if (have + n > stock(gp)) throw fail(500, "库存不足");
            if (line == null) insert("cart", Row.of("user_id", u.s("id"), "goods_id", gp[0].s("id"), "product_id", gp[1] == null ? "" : gp[1].s("id"),
                    "type", gp[1] == null ? "goods" : "product", "status", status, "count", String.valueOf(n), "time", now()));
            else line.put("count", String.valueOf(have + n));
            return ok("加入购物车成功", null);
        });
        on(S, "goshop_num", r -> {
            Row u = r.me();
            int zy = 0, sr = 0;
            for (Row c : where("cart", "user_id", u.s("id"))) if (c.is("status", 1)) sr += c.i("count"); else zy += c.i("count");
            return ok(zy + sr).set("zy_num", zy, "sr_num", sr);
        });
        on(S, "shopgoods_zy", r -> cartTab(r.me(), "0"));
        on(S, "shopgoods_sr", r -> cartTab(r.me(), "1"));
        on(S, "goshop_like", r -> {
            Row g = goods(r.s("goods_id"));
            List<Row> l = goodsWhere(x -> g != null && x.is("category_id", g.s("category_id")) && x != g && !tag(x, "activity"));
            return l.isEmpty() ? res(500, "暂无推荐", l) : ok(items(l));
        });
        on(S, "goshop1", r -> ok(items(r.s("cart_type").equals("4") ? tagged("like") : tagged("hot"))));
        on(S, "removeCartnew", r -> {
            Row u = r.me();
            Set<String> ids = new HashSet<>();
            Object l = Json.tryParse(r.s("goodsinfo"));
            if (l instanceof List) for (Object o : (List<?>) l) if (o instanceof Row) ids.add(String.valueOf((long) num(((Row) o).s("id"))));
            if (!tableRows("cart").removeIf(c -> c.is("user_id", u.s("id")) && ids.contains(c.s("id")))) throw fail(500, "请选择要删除的商品");
            return ok("删除成功", null);
        });
        on(S, "goshop2", r -> {
            Row u = r.me();
            Object l = Json.tryParse(r.s("cartinfo"));
            List<Row> lines = new ArrayList<>();
            if (l instanceof List) for (Object o : (List<?>) l) {
                if (!(o instanceof Row)) continue;
                Row c = first("cart", "id", String.valueOf((long) num(((Row) o).s("id"))), "user_id", u.s("id"));
                if (c == null) continue;
                int n = (int) num(((Row) o).s("count"));
                if (n > 0) c.put("count", String.valueOf(n));
                lines.add(c);
            }
            if (lines.isEmpty()) throw fail(500, "请选择要结算的商品");
            Row addr = address(u, r.s("adderss_id"));
            List<Row> data = new ArrayList<>();
            double sum = 0;
            for (Row c : lines) {
                Row[] gp = resolve(c.s(c.s("product_id").isEmpty() ? "goods_id" : "product_id"), c.s("type"));
                if (c.i("count") > stock(gp)) throw fail(500, gp[0].s("name") + "库存不足");
                sum += price(gp) * c.i("count");
                data.add(Row.of("id", c.s("id"), "goods_id", gp[0].s("id"), "name", name(gp), "img", gimg(gp[0]), "sell_price", money(price(gp)),
                        "count", c.s("count"), "is_show", Goods.undeliverable(addr) ? 1 : 0, "is_activity", tag(gp[0], "activity") ? "1" : "0",
                        "is_activity_goods", "0", "buy_two", "0"));
            }
            tableRows("checkouts").removeIf(c -> c.is("user_id", u.s("id")));
            insert("checkouts", Row.of("user_id", u.s("id"), "type", r.s("type"), "lines", lines));
            return preview(ok(data), u, addr).set("wtype", r.s("type").equals("1") ? "1" : "0", "final_sum", num(money(sum)), "goods_total_sum", money(sum));
        });

        // ---- order previews and creation
        on("goodsapp", "buy_now", r -> {
            Row u = r.me();
            Row[] gp = resolve(r.s("id"), r.s("type"));
            int n = Math.max(1, r.i("num", 1));
            Row f = r.has("active_id") ? Goods.flash(gp[0], r.s("active_id")) : null;
            double p = f != null ? num(f.s("kill_price")) : price(gp);
            Row addr = address(u, r.s("adderss_id"));
            Row s = byId("sellers", gp[0].s("seller_id"));
            Row gd = Row.of("id", gp[0].s("id"), "name", name(gp), "img", gimg(gp[0]), "sell_price", money(p), "count", String.valueOf(n),
                    "sum", num(money(p * n)), "is_exist", Goods.undeliverable(addr) ? 1 : 0, "is_activity", tag(gp[0], "activity") ? "1" : "0",
                    "is_activity_goods", f != null ? "1" : "0", "buy_two", "0", "true_name", s == null ? "" : s.s("name"));
            if (n > stock(gp)) throw fail(500, "库存不足");
            return preview(ok(null), u, addr).set("goodsData", gd);
        });
        on(O, "submitOrder", r -> {
            Row u = r.me();
            Row[] gp = resolve(r.s("direct_gid"), r.s("direct_type"));
            int n = Math.max(1, r.i("direct_num", 1));
            Row f = r.has("active_id") ? Goods.flash(gp[0], r.s("active_id")) : null;
            for (Row o : where("orders", "user_id", u.s("id"), "status", "1"))
                if (o.rows("lines").size() == 1 && o.rows("lines").get(0).is("goods_id", gp[0].s("id"))
                        && System.currentTimeMillis() - (long) num(o.s("created_ms")) < 3000)
                    return res(500, "您所提交的订单重复，请稍候再试...", null).set("repeat", "1");
            Row line = line(gp, n, f != null ? num(f.s("kill_price")) : price(gp));
            return submitted(create(u, List.of(line), r, r.s("is_send"), f != null ? "3" : "1"));
        });
        on(S, "goshopJs", r -> {
            Row u = r.me();
            Row co = first("checkouts", "user_id", u.s("id"));
            if (co == null) return Row.of("code", 403, "message", "订单已提交，请勿重复提交", "massage", "订单已提交，请勿重复提交");
            List<Row> lines = new ArrayList<>();
            for (Row c : co.rows("lines")) {
                if (!tableRows("cart").contains(c)) continue;
                Row[] gp = resolve(c.s(c.s("product_id").isEmpty() ? "goods_id" : "product_id"), c.s("type"));
                lines.add(line(gp, c.i("count"), price(gp)));
            }
            if (lines.isEmpty()) throw fail(500, "购物车商品已失效");
            Row o = create(u, lines, r, co.s("type").equals("1") ? "1" : "0", "1");
            tableRows("checkouts").remove(co);
            tableRows("cart").removeAll(co.rows("lines"));
            return submitted(o);
        });

        // ---- payment
        on("paymentapp", "OrderPay", r -> pay(r.me(), order(r, r.s("oid")), r.s("pay_type")));
        on(S, "OrderPay", r -> { Row o = order(r, r.s("order_id")); return pay(r.me(), o, o.s("pay_type")); });
        on(S, "order_pay", r -> pay(r.me(), order(r, r.s("order_id")), r.s("pay_type")));
        on(O, "update_orderpay", r -> {
            Row o = order(r, r.s("order_id"));
            if (!o.is("status", 1)) throw fail(500, "订单已支付或已取消");
            if (!r.s("id").matches("1|18|19|20")) throw fail(500, "支付方式有误");
            o.put("pay_type", r.s("id"));
            return ok("修改成功", null);
        });

        // ---- order lists
        on(O, "order", r -> list(r, o -> true, false));
        on(O, "order_payment", r -> list(r, o -> o.is("status", 1), false));
        on(O, "order_deliver", r -> list(r, o -> o.is("status", 2) && !o.is("distribution_status", 1), false));
        on(O, "order_receiving", r -> list(r, o -> o.is("status", 2) && o.is("distribution_status", 1), false));
        on(O, "order_completion", r -> list(r, o -> o.is("status", 5), false));
        on(O, "cancellation_order", r -> list(r, o -> o.s("status").matches("3|4|6|7|22|24"), false));
        on("serviceapp", "evaluated_list", r -> list(r, o -> o.is("status", 5) && !o.is("is_comment", 1), true));
        on(O, "sales_order_list", r -> list(r, o -> o.s("status").matches("2|5") && first("refunds", "order_id", o.s("id")) == null, false));
        on(O, "order_details", r -> {
            Row o = order(r, r.s("id"));
            Row d = listRow(o, false).set("create_time", o.s("create_time"), "pay_time", o.s("pay_time"),
                    "accept_name", o.s("accept_name"), "accept_mobile", o.s("accept_mobile"), "address", o.s("address"),
                    "province_str", o.s("province_str"), "city_str", o.s("city_str"), "area_str", o.s("area_str"), "town_str", "", "village_str", "",
                    "order_amount", o.s("order_amount"), "redbox_money", o.s("redbox_money"), "use_point_money", o.s("use_point_money"),
                    "coupon_money", o.s("coupon_money"), "delivery_id", o.s("id"));
            for (String k : new String[]{"invoice", "invoice_title", "invoice_content", "invoice_status", "corporate_name", "tax_number",
                    "unit_name", "taxpayer", "open_bank", "bank_account", "business", "taxpayer_cert", "user_name", "moibel", "adderss"})
                d.put(k, o.s(k));
            d.put("type", o.s("invoice_type"));
            return ok(d);
        });
        on(O, "freight", r -> {
            if (r.s("mark").equals("1")) {
                Row f = first("refunds", "logistics_id", r.s("id"));
                if (f == null) throw fail(500, "暂无物流信息");
                return ok(Row.of("freight", Row.of("freight_name", f.s("company_name"), "delivery_code", f.s("delivery_number")),
                        "logistics", List.of(Row.of("station", "买家已寄回商品，等待商家收货", "time", f.s("return_time")))));
            }
            Row o = byId("orders", r.s("id"));
            Row u = r.user();
            if (o == null || (u != null && !o.is("user_id", u.s("id")))) throw fail(500, "订单不存在");
            List<Row> l = new ArrayList<>();
            if (!o.s("pay_time").isEmpty()) l.add(Row.of("station", "订单已支付，商家备货中", "time", o.s("pay_time")));
            if (!o.s("send_time").isEmpty()) l.add(Row.of("station", "商品已发货，" + o.s("freight_name") + " 运单号 " + o.s("delivery_code"), "time", o.s("send_time")));
            if (!o.s("complete_time").isEmpty()) l.add(Row.of("station", "已签收", "time", o.s("complete_time")));
            Row d = Row.of("freight", Row.of("freight_name", o.s("freight_name"), "delivery_code", o.s("delivery_code")), "logistics", l);
            return o.s("send_time").isEmpty() ? res(500, "暂无物流信息", d) : ok(d);
        });
        on(O, "order_remind", r -> {
            Row o = order(r, r.s("order_id"));
            if (!o.is("status", 2) || o.is("distribution_status", 1)) throw fail(500, "该订单不能提醒发货");
            o.put("is_remind", "1");
            insert("messages", Row.of("user_id", o.s("user_id"), "title", "提醒发货", "content", "已提醒商家尽快发货：" + o.s("order_no"),
                    "time", now(), "order_no", o.s("order_no"), "order_id", o.s("id")));
            return ok("提醒发货已经通知商家", true);
        });
        on(O, "order_affirm", r -> {
            Row o = order(r, r.s("order_id"));
            if (!o.is("status", 2) || !o.is("distribution_status", 1)) throw fail(500, "该订单不能确认收货");
            o.set("status", "5", "complete_time", now());
            return ok("交易成功", true);
        });
        on(O, "qxorderstatus", r -> {
            Row o = order(r, r.s("id"));
            if (!o.is("status", 1)) throw fail(500, "只能取消待付款的订单");
            o.put("status", "3");
            restock(o);
            return ok("订单已取消", true);
        });
        on(O, "order_delete", r -> delete(order(r, r.s("oid"))));
        on(O, "delOrder", r -> delete(order(r, r.s("id"))));
        on(O, "cancel_order", r -> {
            Row o = order(r, r.s("id"));
            double total = o.d("goods_amount"), coupon = o.d("coupon_money");
            return ok(Row.of("order_no", o.s("order_no"), "status", o.s("status"), "payable_amount", money(total),
                    "real_amount", money(total - coupon), "coupon_money", money(coupon), "order_amount", o.s("payable_amount"),
                    "use_point_money", String.valueOf((int) o.d("use_point_money")), "redbox_money", String.valueOf((int) o.d("redbox_money")),
                    "is_nowsell", nowsell(o) ? "1" : "0", "is_getticket", o.s("is_getticket")));
        });
        on(O, "cancel_orderref", r -> {
            Row o = order(r, r.s("order_id"));
            if (!o.is("status", 2) || o.is("distribution_status", 1)) throw fail(501, "该订单已发货或不能取消");
            return ok("可以取消", null);
        });
        on(O, "CancellationOrder", r -> {
            Row o = order(r, r.s("order_id"));
            if (!o.is("status", 2) || o.is("distribution_status", 1)) throw fail(501, "该订单已发货或不能取消");
            double cash = o.d("payable_amount");
            double damage = nowsell(o) ? 0 : Math.round(cash * 10) / 100.0;
            o.put("status", "24");
            insert("refunds", Row.of("order_id", o.s("id"), "user_id", o.s("user_id"), "review_status", "1", "status", "", "audit_status", "",
                    "refund_type", "1", "refund_reason", r.s("refundcause"), "description", "取消订单", "amount", money(cash),
                    "damage", money(damage), "actually_refund", money(cash - damage), "upload_img", "", "time", now()));
            return ok("取消申请已提交，等待商家审核", true);
        });

        // ---- evaluations
        on(O, "commentsDetails", r -> {
            Row o = order(r, r.s("comment_id"));
            return ok(Row.of("img", gimg(goods(o.rows("lines").get(0).s("goods_id")))));
        });
        on(O, "comments", r -> {
            Row o = order(r, r.s("id"));
            if (!o.is("status", 5)) throw fail(500, "订单未完成，不能评价");
            if (o.is("is_comment", 1)) throw fail(500, "该订单已评价");
            StringBuilder img = new StringBuilder();
            for (String k : new String[]{"comments_img1", "comments_img2", "comments_img3"})
                if (r.has(k)) img.append(img.length() > 0 ? "," : "").append(r.s(k));
            for (Row l : o.rows("lines"))
                insert("comments", Row.of("goods_id", l.s("goods_id"), "user_id", o.s("user_id"), "order_id", o.s("id"),
                        "point", String.valueOf((int) Math.round(r.d("point"))), "contents", r.s("contents"), "label", r.s("label"),
                        "img", img.toString(), "comment_time", now(), "recontents", "", "recomment_time", ""));
            o.put("is_comment", "1");
            return ok("评价成功", true);
        });
        on("serviceapp", "GoodsDetailsContent", r -> {
            Row o = order(r, r.s("com_id"));
            Row c = first("comments", "order_id", o.s("id"));
            if (c == null) throw fail(500, "该订单还没有评价");
            return ok(Goods.comment(c).set("g_img", gimg(goods(c.s("goods_id")))));
        });

        // ---- addresses
        on(A, "getAddressList", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row a : where("addresses", "user_id", u.s("id"))) l.add(addressRow(a));
            l.sort(Comparator.comparing(a -> a.is("is_default", 1) ? 0 : 1));
            return page(r, l, 10);
        });
        on(A, "address_add", r -> {
            Row u = r.me();
            if (r.s("accept_name").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty()) throw fail(500, "请填写完整的收货信息");
            Row e = r.s("id").isEmpty() ? null : first("addresses", "id", r.s("id"), "user_id", u.s("id"));
            boolean def = r.s("is_default").equals("1") || where("addresses", "user_id", u.s("id")).isEmpty() || e != null && e.is("is_default", 1);
            if (def) for (Row a : where("addresses", "user_id", u.s("id"))) a.put("is_default", "0");
            if (e == null) e = insert("addresses", Row.of("user_id", u.s("id")));
            e.set("accept_name", r.s("accept_name"), "mobile", r.s("mobile"), "address", r.s("address"), "is_default", def ? "1" : "0");
            if (!r.s("province").isEmpty() || e.s("province").isEmpty()) e.set("province", r.s("province"), "city", r.s("city"), "area", r.s("area"));
            return ok("保存成功", true);
        });
        on(A, "deladdr", r -> {
            Row u = r.me();
            Row a = first("addresses", "id", r.s("add_id"), "user_id", u.s("id"));
            if (a == null) return res(500, "地址不存在", false);
            tableRows("addresses").remove(a);
            List<Row> rest = where("addresses", "user_id", u.s("id"));
            if (a.is("is_default", 1) && !rest.isEmpty()) rest.get(0).put("is_default", "1");
            return ok("删除成功", true);
        });
        on(A, "getAddressDefault", r -> {
            Row u = r.me();
            Row a = first("addresses", "id", r.s("id"), "user_id", u.s("id"));
            if (a == null) return res(500, "地址不存在", false);
            for (Row o : where("addresses", "user_id", u.s("id"))) o.put("is_default", "0");
            a.put("is_default", "1");
            return ok("修改成功", true);
        });
    }

    /** Completes a seeded order (lines, amounts, address, times) from the goods and address tables. */
    static void fill(Row o) {
        double total = 0;
        for (Row l : o.rows("lines")) {
            Row[] gp = resolve(l.s(l.s("product_id").isEmpty() ? "goods_id" : "product_id"), l.s("product_id").isEmpty() ? "goods" : "product");
            Row f = line(gp, l.i("count"), price(gp));
            f.putAll(l);
            l.putAll(f);
            total += l.d("price") * l.i("count");
        }
        Row a = byId("addresses", o.s("address_id"));
        String t = o.s("create_time");
        boolean sent = o.is("distribution_status", 1) || o.is("status", 5);
        Row d = Row.of("order_no", t.replaceAll("\\D", "") + String.format("%04d", o.i("id")), "pay_type", "1", "pay_time", t, "created_ms", "0",
                "send_time", sent ? t : "", "complete_time", o.is("status", 5) ? t : "", "distribution_status", sent ? "1" : "0",
                "is_send", "0", "is_getticket", "0", "order_type", "1", "goods_amount", money(total), "coupon_money", "0.00",
                "user_point", "0", "use_point_money", "0.00", "redbox_id", "", "redbox_money", "0.00", "payable_amount", money(total),
                "order_amount", money(total), "message", "", "is_remind", "0", "is_comment", "0", "is_activity", "0",
                "stockup_time", "3", "invoice", "0", "invoice_type", "1", "invoice_title", "1", "invoice_content", "1", "invoice_status", "",
                "freight_name", sent ? "顺丰速运" : "", "delivery_code", sent ? "SF" + o.s("create_time").replaceAll("\\D", "").substring(0, 8) + o.s("id") : "");
        if (a != null) d.set("accept_name", a.s("accept_name"), "accept_mobile", a.s("mobile"), "address", a.s("address"),
                "province_str", regionName(a.s("province")), "city_str", regionName(a.s("city")), "area_str", regionName(a.s("area")));
        for (Map.Entry<String, Object> e : d.entrySet()) o.putIfAbsent(e.getKey(), e.getValue());
    }

    /** Goods and (for "product") the spec the id names: {goods, spec or null}. */
    static Row[] resolve(String id, String type) {
        if ("product".equals(type))
            for (Row g : tableRows("goods")) for (Row s : g.rows("specs")) if (s.is("id", id)) return new Row[]{g, s};
        Row g = goods(id);
        if (g == null) throw fail(500, "该商品已下架");
        return new Row[]{g, null};
    }

    static int stock(Row[] gp) { return (gp[1] != null ? gp[1] : gp[0]).i("store_nums"); }

    static double price(Row[] gp) { return (gp[1] != null ? gp[1] : gp[0]).d("sell_price"); }

    static String name(Row[] gp) { return gp[0].s("name") + (gp[1] == null ? "" : "(" + gp[1].s("value") + ")"); }

    static Row line(Row[] gp, int n, double price) {
        return Row.of("goods_id", gp[0].s("id"), "product_id", gp[1] == null ? "" : gp[1].s("id"), "name", name(gp),
                "price", money(price), "count", String.valueOf(n));
    }

    static Row cartTab(Row u, String status) {
        Map<String, Row> sellers = new LinkedHashMap<>();
        for (Row c : where("cart", "user_id", u.s("id"), "status", status)) {
            Row[] gp;
            try { gp = resolve(c.s(c.s("product_id").isEmpty() ? "goods_id" : "product_id"), c.s("type")); } catch (Fail f) { continue; }
            Row s = byId("sellers", gp[0].s("seller_id"));
            Row group = sellers.computeIfAbsent(gp[0].s("seller_id"), k -> Row.of("seller_id", k, "seller_name", s == null ? "" : s.s("name"), "goods_data", new ArrayList<>()));
            group.rows("goods_data").add(Row.of("id", c.i("id"), "goods_id", gp[0].i("id"), "type", c.s("type"), "status", status,
                    "count", c.i("count"), "store_nums", String.valueOf(stock(gp)), "is_del", stock(gp) <= 0 ? "2" : "1",
                    "sell_price", money(price(gp)), "img", gimg(gp[0]), "name", name(gp), "is_activity", tag(gp[0], "activity") ? "1" : "0",
                    "buy_two", "0", "first", group.rows("goods_data").isEmpty(), "seller_id", gp[0].s("seller_id")));
        }
        if (sellers.isEmpty()) return Row.of("code", 200, "massage", "购物车是空的", "data", "");
        return ok(new ArrayList<>(sellers.values()));
    }

    /** The address with the given id, else the user's default (or first) one. */
    static Row address(Row u, String id) {
        Row a = id.isEmpty() ? null : first("addresses", "id", id, "user_id", u.s("id"));
        if (a == null) a = first("addresses", "user_id", u.s("id"), "is_default", "1");
        if (a == null) a = first("addresses", "user_id", u.s("id"));
        return a;
    }

    static String region(Row a) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"province", "city", "area"}) { Row x = byId("regions", a.s(k)); if (x != null) b.append(x.s("name")); }
        return b.toString();
    }

    static Row addressRow(Row a) {
        return Row.of("id", a.s("id"), "username", a.s("accept_name"), "accept_name", a.s("accept_name"), "mobile", a.s("mobile"),
                "address", a.s("address"), "detailed", region(a), "is_default", a.s("is_default"),
                "province", a.s("province"), "city", a.s("city"), "area", a.s("area"));
    }

    /** Adds the parts of a checkout preview: balance, coupon, points, address, delivery, invoice data. */
    static Row preview(Row m, Row u, Row addr) {
        m.set("balance", money(u.d("balance")), "coupon", money(u.d("coupon")), "point", String.valueOf(u.i("point")),
                "distribution", Row.of("id", "1"));
        if (addr != null) m.put("address", Row.of("id", addr.s("id"), "accept_name", addr.s("accept_name"),
                "address", region(addr) + addr.s("address"), "mobile", addr.s("mobile")));
        if (!u.s("corporate_name").isEmpty()) m.put("invoice", Row.of("corporate_name", u.s("corporate_name"), "tax_number", u.s("tax_number")));
        Row tax = first("taxes", "user_id", u.s("id"));
        if (tax != null) m.put("added_invoice", Invoices.taxRow(tax).set("reviewed_status", tax.s("status")));
        return m;
    }

    static Row order(Req r, String id) {
        Row u = r.me();
        Row o = first("orders", "id", id, "user_id", u.s("id"));
        if (o == null || o.is("deleted", 1)) throw fail(500, "订单不存在");
        return o;
    }

    static boolean nowsell(Row o) {
        for (Row l : o.rows("lines")) { Row g = goods(l.s("goods_id")); if (g != null && !g.is("is_nowsell", 1)) return false; }
        return true;
    }

    /** Makes an order (status 1, unpaid) from lines; takes the stock. */
    static Row create(Row u, List<Row> lines, Req r, String isSend, String orderType) {
        boolean gift = "1".equals(isSend);
        Row addr = null;
        if (!gift) {
            addr = first("addresses", "id", r.s("address_id"), "user_id", u.s("id"));
            if (addr == null) throw fail(500, "请选择收货地址");
            if (Goods.undeliverable(addr)) throw fail(500, "该商品不支持该配送区域");
        }
        double total = 0;
        boolean activity = false;
        for (Row l : lines) {
            Row[] gp = resolve(l.s(l.s("product_id").isEmpty() ? "goods_id" : "product_id"), l.s("product_id").isEmpty() ? "goods" : "product");
            if (l.i("count") > stock(gp)) throw fail(500, gp[0].s("name") + "库存不足");
            if (tag(gp[0], "activity")) {
                if (!u.is("is_new", 1)) throw fail(500, "该商品仅限新用户购买");
                activity = true;
            }
            total += l.d("price") * l.i("count");
        }
        for (Row l : lines) {
            Row[] gp = resolve(l.s(l.s("product_id").isEmpty() ? "goods_id" : "product_id"), l.s("product_id").isEmpty() ? "goods" : "product");
            (gp[1] != null ? gp[1] : gp[0]).put("store_nums", String.valueOf(stock(gp) - l.i("count")));
            if (gp[1] != null) gp[0].put("store_nums", String.valueOf(gp[0].i("store_nums") - l.i("count")));
        }
        double coupon = r.s("is_coupon").equals("1") ? Math.min(Math.min(r.d("coupon_price"), u.d("coupon")), total) : 0;
        int points = r.s("is_point_open").equals("1") ? (int) Math.min(Math.min(r.d("user_point"), u.i("point")), (total - coupon) * 1000) : 0;
        double pointMoney = Math.floor(points / 10.0) / 100;
        Row env = r.has("redbox_id") ? first("envelopes", "id", r.s("redbox_id"), "user_id", u.s("id"), "status", "0") : null;
        double red = env == null ? 0 : Math.min(env.d("amount"), total - coupon - pointMoney);
        int invs = r.i("invs", 0);
        Row o = insert("orders", Row.of("order_no", serial(""), "user_id", u.s("id"), "status", "1", "distribution_status", "0",
                "pay_type", r.s("payment"), "create_time", now(), "created_ms", String.valueOf(System.currentTimeMillis()), "pay_time", "",
                "send_time", "", "complete_time", "", "is_send", gift ? "1" : "0", "is_getticket", "0", "order_type", activity ? "4" : orderType,
                "lines", lines, "goods_amount", money(total), "coupon_money", money(coupon), "user_point", String.valueOf(points),
                "use_point_money", money(pointMoney), "redbox_id", env == null ? "" : env.s("id"), "redbox_money", money(red),
                "payable_amount", money(Math.max(0, total - coupon - pointMoney - red)), "order_amount", money(total),
                "message", r.s("message"), "is_remind", "0", "is_comment", "0", "is_activity", activity ? "1" : "0",
                "stockup_time", nowsellLines(lines) ? "3" : "15", "freight_name", "", "delivery_code", "",
                "invoice", invs > 0 ? "1" : "0", "invoice_type", invs == 3 ? "2" : "1", "invoice_title", invs >= 2 ? "2" : "1",
                "invoice_content", r.has("conten") ? r.s("conten") : "1", "invoice_status", invs > 0 ? "1" : "",
                "corporate_name", r.s("uname"), "tax_number", r.s("number"), "user_name", r.s("user_name"), "moibel", r.s("mobiles"),
                "adderss", r.s("addr"), "inv_area", Invoices.region(r), "unit_name", r.s("company_name"), "taxpayer", r.s("ratepayer"), "open_bank", r.s("added_bank"),
                "bank_account", r.s("added_bankcode"), "business", r.s("business"), "taxpayer_cert", r.s("taxpayer_cert"), "tax_id", r.s("add_id")));
        if (addr != null) o.set("address_id", addr.s("id"), "accept_name", addr.s("accept_name"), "accept_mobile", addr.s("mobile"),
                "address", addr.s("address"), "province_str", regionName(addr.s("province")), "city_str", regionName(addr.s("city")),
                "area_str", regionName(addr.s("area")));
        if (invs == 2 && !r.s("uname").isEmpty()) u.set("corporate_name", r.s("uname"), "tax_number", r.s("number"));
        if (activity) u.put("is_new", "0");
        return o;
    }

    static boolean nowsellLines(List<Row> lines) {
        for (Row l : lines) { Row g = goods(l.s("goods_id")); if (g != null && !g.is("is_nowsell", 1)) return false; }
        return true;
    }

    static String regionName(String id) { Row x = byId("regions", id); return x == null ? "" : x.s("name"); }

    static Row submitted(Row o) {
        return ok("订单提交成功", Row.of("oid", o.s("id"), "order_no", o.s("order_no"), "payable_amount", o.s("payable_amount"),
                "stockup_time", o.s("stockup_time"), "pay_type", (int) num(o.s("pay_type")), "is_activity", o.i("is_activity"))).set("repeat", "0");
    }

    static void restock(Row o) {
        for (Row l : o.rows("lines")) {
            Row[] gp;
            try { gp = resolve(l.s(l.s("product_id").isEmpty() ? "goods_id" : "product_id"), l.s("product_id").isEmpty() ? "goods" : "product"); }
            catch (Fail f) { continue; }
            (gp[1] != null ? gp[1] : gp[0]).put("store_nums", String.valueOf(stock(gp) + l.i("count")));
            if (gp[1] != null) gp[0].put("store_nums", String.valueOf(gp[0].i("store_nums") + l.i("count")));
        }
    }

    static Row delete(Row o) {
        if (!o.s("status").matches("3|4|5|6|21")) throw fail(500, "该订单不能删除");
        o.put("deleted", "1");
        return ok("订单删除成功", true);
    }

    /** Pays an unpaid order: balance / gift coupon at once; WeChat and Alipay get their payment data (and stay unpaid). */
    static Row pay(Row u, Row o, String payType) {
        if (!o.is("status", 1)) throw fail(500, "订单已支付或已取消");
        double cash = o.d("payable_amount");
        if (payType.equals("19") || payType.equals("20")) {
            o.put("pay_type", payType);
            if (cash <= 0) throw fail(500, "该订单无需第三方支付");
            return thirdParty(payType, o.s("order_no"), cash, "订单" + o.s("order_no"));
        }
        if (u.d("coupon") + 1e-9 < o.d("coupon_money")) throw fail(500, "礼包券余额不足");
        if (cash > 0 && payType.equals("18")) throw fail(500, "礼包券余额不足，请选择其他支付方式");
        if (u.d("balance") + 1e-9 < cash) throw fail(500, "余额不足");
        u.set("coupon", money(u.d("coupon") - o.d("coupon_money")), "balance", money(u.d("balance") - cash), "point", String.valueOf(u.i("point") - o.i("user_point")));
        if (o.d("coupon_money") > 0) Wallet.log("coupon_log", u, -o.d("coupon_money"), "订单支付 " + o.s("order_no"));
        if (cash > 0) Wallet.log("balance_log", u, -cash, "订单支付 " + o.s("order_no"));
        if (o.i("user_point") > 0) Wallet.log("point_log", u, -o.i("user_point"), "积分抵扣 " + o.s("order_no"));
        Row env = byId("envelopes", o.s("redbox_id"));
        if (env != null) env.put("status", "1");
        paid(o, payType);
        return ok("支付成功", null);
    }

    static void paid(Row o, String payType) {
        o.set("status", o.is("is_send", 1) ? "21" : "2", "pay_time", now(), "pay_type", payType);
        for (Row l : o.rows("lines")) {
            Row g = goods(l.s("goods_id"));
            if (g != null) g.put("sale", String.valueOf(g.i("sale") + l.i("count")));
            if (o.is("is_send", 1)) for (int i = 0; i < l.i("count"); i++)
                insert("tickets", Row.of("user_id", o.s("user_id"), "presell_no", "88" + String.format("%010d", RND.nextInt(1000000000)),
                        "presell_pass", code6(), "goods_id", l.s("goods_id"), "price", l.s("price"), "status", "0", "add_time", now(),
                        "phone", "", "order_id", o.s("id")));
        }
        insert("messages", Row.of("user_id", o.s("user_id"), "title", "订单支付成功", "content", "您的订单" + o.s("order_no") + "已支付成功"
                + (o.is("is_send", 1) ? "，礼包券已生成" : "，商家将尽快发货"), "time", now(), "order_no", o.s("order_no"), "order_id", o.s("id")));
    }

    /** Payment data for the WeChat (19) or Alipay (20) SDK. */
    static Row thirdParty(String payType, String no, double amount, String subject) {
        if (payType.equals("20"))
            return ok("app_id=standin&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + no + "&total_amount=" + money(amount)
                    + "&subject=" + subject + "&sign_type=RSA2&sign=unsigned");
        return Row.of("code", 200, "massage", "ok", "partnerid", "standin", "prepayid", "wx" + no, "noncestr", Long.toHexString(RND.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
    }

    static Row list(Req r, java.util.function.Predicate<Row> p, boolean toEvaluate) {
        Row u = r.me();
        List<Row> l = new ArrayList<>();
        for (Row o : newestFirst(where("orders", "user_id", u.s("id")))) if (!o.is("deleted", 1) && p.test(o)) l.add(listRow(o, toEvaluate));
        return page(r, l, 10);
    }

    /** An order as the order lists show it (first goods line, totals, flags). */
    static Row listRow(Row o, boolean toEvaluate) {
        List<Row> lines = o.rows("lines");
        Row l0 = lines.isEmpty() ? new Row() : lines.get(0);
        Row g = goods(l0.s("goods_id"));
        int n = 0;
        for (Row l : lines) n += l.i("count");
        return Row.of("id", o.s("id"), "order_no", o.s("order_no"), "status", o.s("status"), "distribution_status", o.s("distribution_status"),
                "pay_type", o.s("pay_type"), "payable_amount", o.s("payable_amount"),
                "goods_array", Json.write(Row.of("name", l0.s("name"), "goods_id", l0.s("goods_id"))),
                "goods_id", l0.s("goods_id"), "goods_nums", String.valueOf(n), "goods_price", l0.s("price"), "name", l0.s("name"), "sell_price", l0.s("price"), "img", g == null ? "" : gimg(g),
                "goods_status", g != null && g.i("store_nums") > 0 ? "0" : "1", "is_send", o.s("is_send"), "is_getticket", o.s("is_getticket"),
                "is_remind", o.i("is_remind"), "is_app", "1", "order_type", o.s("order_type"), "type", toEvaluate ? "1" : "0",
                "c_id", o.s("id"), "c_status", o.is("is_comment", 1) ? "1" : "0", "comment_ids", o.s("id"), "d_id", o.s("id"),
                "stockup_time", o.s("stockup_time"), "create_time", o.s("create_time"));
    }
}

import java.util.*;

/** Stand-in backend area: goods detail, specs, evaluations, stores, follows and collections. */
final class Goods extends Area {
    static final String G = "goodsapp";

    static void register() {
        on(G, "goodsinfo", r -> {
            Row g = goods(r.s("id"));
            if (g == null) throw fail(500, "该商品已下架");
            Row u = r.user();
            Row f = flash(g, r.has("flashbuy") ? r.s("time_slot") : "");
            List<Row> imgs = new ArrayList<>(), specs = new ArrayList<>(), values = new ArrayList<>(), cs = new ArrayList<>();
            for (int i = 0; i < 3; i++) imgs.add(Row.of("img", i == 0 ? gimg(g) : "upload/goods/" + g.s("id") + "_" + i + ".png"));
            for (Row s : g.rows("specs")) {
                specs.add(Row.of("id", s.s("id"), "spec_array", specArray(s)));
                values.add(Row.of("value", s.s("value")));
            }
            for (Row c : newestFirst(where("comments", "goods_id", g.s("id")))) if (cs.size() < 2) cs.add(comment(c));
            Row d = Row.of("id", g.s("id"), "name", g.s("name"), "img", gimg(g),
                    "sell_price", f == null ? g.s("sell_price") : f.s("kill_price"), "original_price", f == null ? g.s("market_price") : g.s("sell_price"),
                    "buying_price", f == null ? g.s("sell_price") : f.s("kill_price"), "store_nums", g.s("store_nums"), "kill_time", f == null ? 0 : Catalogue.flashLeft(),
                    "is_nowsell", g.s("is_nowsell"), "is_presell", g.is("is_nowsell", 1) ? "0" : "1",
                    "presell_end_time", g.s("presell_end_time"), "end_time", String.valueOf(msLeft(g.s("presell_end_time"))), "ys_endtime", g.s("presell_end_time"),
                    "preSale", money(g.d("sale") / Math.max(1, g.d("sale") + g.d("store_nums"))), "spec_str", g.rows("specs").isEmpty() ? "" : "规格",
                    "merchant_recom", "产地：" + g.s("origin"), "territory", noDelivery(),
                    "after_policy", "1", "buy_two", "0", "sale", g.s("sale"), "seller_id", g.s("seller_id"));
            boolean coll = u != null && first("collections", "user_id", u.s("id"), "goods_id", g.s("id")) != null;
            return ok(d).set("is_coll", coll ? "1" : "0", "is_show", tag(g, "activity") || f != null ? 0 : 1,
                    "shar_links", "https://www.shop.example/index.php?controller=goodsapp&action=goods_details&id=" + g.s("id"),
                    "imgs", imgs, "goods_spec", specs, "value", values, "comment_arr", cs,
                    "comment_num", Catalogue.commentCount(g), "comment_point", goodPoint(g));
        });
        on(G, "goods_specification", r -> {
            Row g = goods(r.s("goods_id"));
            if (g == null) throw fail(500, "该商品已下架");
            for (Row s : g.rows("specs"))
                if (specArray(s).equals(r.s("specJSON")) || s.is("id", r.s("specJSON"))) return ok(s.s("sell_price"));
            throw fail(500, "该规格不存在");
        });
        on(G, "goods_details", r -> {
            Row g = goods(r.s("id"));
            if (g == null) return Catalogue.html("商品详情", "<p>该商品已下架</p>");
            Row s = byId("sellers", g.s("seller_id"));
            return Catalogue.html(g.s("name"), "<h3>" + g.s("name") + "</h3><img src=\"/" + gimg(g) + "\" width=\"100%\"><p>产地："
                    + g.s("origin") + "</p><p>店铺：" + (s == null ? "" : s.s("name")) + "</p><p>价格：¥" + g.s("sell_price") + "</p>");
        });
        on(G, "evaluate_list", r -> {
            Row g = goods(r.s("goods_id"));
            if (g == null) throw fail(500, "该商品已下架");
            List<Row> l = new ArrayList<>();
            for (Row c : newestFirst(where("comments", "goods_id", g.s("id")))) l.add(comment(c));
            return page(r, l, 10).set("good_point", goodPoint(g), "num", String.valueOf(l.size()));
        });
        on(G, "follow_brandgoods", r -> Catalogue.list(r, goodsWhere(g -> g.is("seller_id", r.s("seller_id")) && !tag(g, "activity"))));
        on("myorderapp", "areasTop", r -> {
            List<Row> l = new ArrayList<>();
            for (Row p : where("regions", "parent", "0")) l.add(Row.of("id", p.s("id"), "sort", p.s("name"), "show", true));
            return ok(l);
        });
        on("myaccountapp", "mycollection", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row c : newestFirst(where("collections", "user_id", u.s("id")))) {
                Row g = goods(c.s("goods_id"));
                if (g != null) l.add(item(g));
            }
            return page(r, l, 10);
        });
        on("myaccountapp", "myfollow", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row f : newestFirst(where("follows", "user_id", u.s("id")))) {
                Row s = byId("sellers", f.s("seller_id"));
                if (s != null) l.add(Row.of("fid", f.s("id"), "id", s.s("id"), "true_name", s.s("true_name"), "seller_name", s.s("name"),
                        "seller_img", "upload/seller/" + s.s("id") + ".png", "is_flg", 1));
            }
            return page(r, l, 10);
        });
        on("myaccountapp", "cancel_watch", r -> {
            Row u = r.me();
            if (!tableRows("follows").removeIf(f -> f.is("id", r.s("id")) && f.is("user_id", u.s("id")))) throw fail(500, "未关注该店铺");
            return ok("取消关注成功", true);
        });
        on("shopcartapp", "seller_follows", r -> {
            Row u = r.me();
            int n = 0;
            for (String id : r.s("seller_id").split(",")) {
                if (byId("sellers", id.trim()) == null || first("follows", "user_id", u.s("id"), "seller_id", id.trim()) != null) continue;
                insert("follows", Row.of("user_id", u.s("id"), "seller_id", id.trim()));
                n++;
            }
            if (n == 0) throw fail(500, "已关注或店铺不存在");
            return ok("关注成功", true);
        });
    }

    /** The flash sale of goods g in time slot fid, if running. */
    static Row flash(Row g, String fid) {
        for (Row f : tableRows("flash")) if (f.is("goods_id", g.s("id")) && !fid.isEmpty() && f.is("f_id", fid)) return f;
        return null;
    }

    /** Milliseconds from now until a "yyyy-MM-dd HH:mm:ss" time (0 if none or past). */
    static long msLeft(String time) {
        try { return Math.max(0, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() - System.currentTimeMillis()); }
        catch (java.text.ParseException e) { return 0; }
    }

    static String specArray(Row s) {
        return Json.write(List.of(Row.of("id", s.s("id"), "type", "1", "value", s.s("value"), "name", "规格")));
    }

    /** Names of the provinces the goods can't be delivered to. */
    static String noDelivery() {
        StringBuilder b = new StringBuilder();
        for (Row n : tableRows("no_delivery")) { Row p = byId("regions", n.s("region")); if (p != null) b.append(b.length() > 0 ? "," : "").append(p.s("name")); }
        return b.toString();
    }

    /** Whether an address (row of the addresses table) lies where goods can't be delivered. */
    static boolean undeliverable(Row address) {
        return address != null && first("no_delivery", "region", address.s("province")) != null;
    }

    static Row comment(Row c) {
        Row u = byId("users", c.s("user_id"));
        return Row.of("id", c.s("id"), "username", u == null ? "匿名用户" : u.s("true_name"), "head_ico", u == null ? "" : u.s("head_ico"),
                "point", c.s("point"), "contents", c.s("contents"), "label", c.s("label"), "img", c.s("img"),
                "comment_time", c.s("comment_time"), "recontents", c.s("recontents"), "recomment_time", c.s("recomment_time"));
    }

    static String goodPoint(Row g) {
        List<Row> cs = where("comments", "goods_id", g.s("id"));
        int good = 0;
        for (Row c : cs) if (c.d("point") >= 4) good++;
        return cs.isEmpty() ? "100%" : Math.round(100.0 * good / cs.size()) + "%";
    }
}

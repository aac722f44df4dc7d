import java.util.*;
import java.util.function.Predicate;

/** Stand-in backend area: home page, banners, category and goods lists, specials, search, region pickers. */
final class Catalogue extends Area {
    static final int SIZE = 6;
    static final String G = "goodsapp";

    static void register() {
        // banners: TurnInfo / HomeTurn rows built from the seeded banner table
        String[][] carousels = {{G, "recommendation_carousel", "recommend"}, {G, "guesslike_carousel", "guess"},
                {G, "leisure_carousel", "food"}, {G, "vegetables_carousel", "fruit"}, {G, "aquatic_carousel", "meat"},
                {G, "nutrition_carousel", "nutrition"}, {G, "grain_oil_carousel", "grain"}, {G, "seasonal_carousel", "seasonal"},
                {G, "nowsell_pageing", "nowsell"}, {"categoryapp", "presell_pageing", "presell"}, {G, "site_carousel", "subject"},
                {"siteapp", "site_carousel", "home"}, {G, "category_carousel", "category"}};
        for (String[] c : carousels) on(c[0], c[1], r -> banners(c[2]));
        // single-image entries of the home page
        for (String icon : new String[]{"cat", "group", "like", "nowsell", "presell", "recommend", "season"})
            on(G, "indeximg_" + icon, r -> ok(Row.of("img", "upload/icon/" + icon + ".png")));
        on("assembleapp", "spelled_icon", r -> ok(Row.of("img", "upload/icon/assemble.png")));

        // home tabs: recommend, then the five category pages in their order
        on("siteapp", "index_navigation", r -> {
            List<Row> l = new ArrayList<>(List.of(Row.of("id", "0", "name", "推荐", "category_id", "0")));
            for (String id : new String[]{"820237", "820303", "820315", "820329", "94"})
                l.add(Row.of("id", id, "name", byId("categories", id).s("name"), "category_id", id));
            return ok(l);
        });
        // titles of the home entry tiles: presell, group-buy, now-selling, area, company
        on("siteapp", "index_navigation_next", r -> {
            List<Row> l = new ArrayList<>();
            for (String n : new String[]{"预售", "拼团", "现售", "产区", "企业集采"}) l.add(Row.of("name", n));
            return ok(l);
        });
        on(G, "season_goods", r -> list(r, tagged("season")));
        on(G, "boutique_nowsell", r -> list(r, goodsWhere(g -> tag(g, "boutique") && g.is("is_nowsell", 1))));
        on(G, "boutique_presell", r -> list(r, goodsWhere(g -> g.is("is_nowsell", 0))));
        on("secondkill_app", "recommendation", r -> list(r, tagged("hot")));
        on(G, "guesslike_list", r -> list(r, tagged("like")));
        on(G, "goods_commodity", r -> {
            List<Row> l = goodsWhere(g -> !tag(g, "activity"));
            l.sort(Comparator.comparingInt((Row g) -> -g.i("sale")));
            return list(r, l);
        });
        on(G, "regoods_list", r -> list(r, tagged("hot")));
        on("secondkill_app", "SingleGoodskill", r -> {
            Row f = tableRows("flash").isEmpty() ? null : tableRows("flash").get(0);
            Row g = f == null ? null : goods(f.s("goods_id"));
            if (g == null) return Row.of("code", 500, "massage", "暂无秒杀", "times", 0);
            long left = flashLeft();
            return Row.of("code", 200, "massage", "ok", "times", left, "data", Row.of("f_id", f.s("f_id"), "goods_id", g.s("id"),
                    "img", gimg(g), "name", g.s("name"), "kill_time", left, "number", String.valueOf(Math.min(f.i("number"), g.i("store_nums"))),
                    "original_price", g.s("sell_price"), "sell_price", f.s("kill_price"), "recommend", f.s("recommend"),
                    "percentage", Math.round(100.0 * g.i("sale") / Math.max(1, g.i("sale") + g.i("store_nums")))));
        });
        on("secondkill_app", "proMessageContent", r -> {
            List<Row> p = tableRows("promotions");
            return p.isEmpty() ? res(500, "暂无优惠信息", null) : ok(p.get(p.size() - 1));
        });

        // goods lists by category / sort
        String[][] cats = {{"leisuregoods_list", "820303"}, {"fruitgoods_list", "820237"}, {"aquaticgoods_list", "820315"},
                {"nutritiongoods_list", "94"}, {"graingoods_list", "820329"}};
        for (String[] c : cats) on(G, c[0], r -> list(r, goodsWhere(g -> g.is("category_id", c[1]) && !tag(g, "activity"))));
        on(G, "seasonal_list", r -> list(r, tagged("season")));
        // the "more" of the home presell tab sends is_nowsell 1 (AllGoodsActivity.loadPreData), now-selling 0
        on(G, "look_isnowsell", r -> list(r, goodsWhere(g -> g.is("is_nowsell", r.s("is_nowsell").equals("1") ? "0" : "1") && !tag(g, "activity"))));
        on(G, "index_nowsell", r -> list(r, goodsWhere(g -> !tag(g, "activity"))));
        on(G, "index_category", r -> list(r, goodsWhere(g -> g.is("category_id", r.s("category_id"))
                && g.is("is_nowsell", r.has("is_nowsell") ? r.s("is_nowsell") : "0") && !tag(g, "activity"))));
        on("categoryapp", "classify_sort", r -> list(r, sorted(null)));
        on("categoryapp", "classify_good_sort", r -> list(r, sorted(Comparator.comparingDouble(g -> -goodRate(g)))));
        on("categoryapp", "classify_sale_sort", r -> list(r, sorted(Comparator.comparingInt(g -> -g.i("sale")))));
        on("categoryapp", "classify_price_sort", r -> list(r, sorted(Comparator.comparingDouble(g -> g.d("sell_price")))));
        on("categoryapp", "classify_distance_sort", r -> {
            List<Row> l = items(sorted(null));
            for (Row i : l) i.put("distance", money(distance(r, byId("sellers", i.s("seller_id")))) + "km");
            l.sort(Comparator.comparingDouble(i -> num(i.s("distance").replace("km", ""))));
            return page(r, l, SIZE);
        });
        on("categoryapp", "position_current_list", r -> {
            Set<String> ids = new HashSet<>(Collections.singleton(r.s("id")));
            for (Row c : where("regions", "parent", r.s("id"))) ids.add(c.s("id"));
            Row c0 = byId("regions", r.s("id")), p = c0 == null ? null : byId("regions", c0.s("parent"));
            if (p != null && !p.is("parent", "0")) ids.add(p.s("id")); // a district: the stores of its city
            Predicate<Row> near = g -> { Row s = byId("sellers", g.s("seller_id")); return s != null && ids.contains(s.s("region")); };
            return list(r, goodsWhere(g -> near.test(g) && !tag(g, "activity")));
        });

        // specials
        on(G, "special_list", r -> {
            List<Row> l = new ArrayList<>();
            for (Row s : tableRows("specials")) l.add(special(s).pick("id", "name", "img"));
            return ok(l);
        });
        on(G, "special_page", r -> {
            List<Row> l = new ArrayList<>();
            if (r.has("user_id")) {
                Row u = r.me();
                for (Row c : where("special_collects", "user_id", u.s("id"))) l.add(special(byId("specials", c.s("special_id"))));
            } else for (Row s : tableRows("specials")) l.add(special(s));
            return page(r, l, SIZE);
        });
        on(G, "special_details", r -> {
            Row s = need("specials", r.s("goods_id"), "专题");
            List<Row> l = new ArrayList<>();
            for (String id : s.s("goods").split(",")) if (goods(id) != null) l.add(goods(id));
            return list(r, l);
        });
        on(G, "special_detail", r -> {
            Row s = need("specials", r.s("id"), "专题");
            StringBuilder b = new StringBuilder("<h3>" + s.s("title") + "</h3><p>" + s.s("details") + "</p><ul>");
            for (String id : s.s("goods").split(",")) if (goods(id) != null) b.append("<li>").append(goods(id).s("name")).append(" ¥").append(goods(id).s("sell_price")).append("</li>");
            return html(s.s("title"), b + "</ul>");
        });

        // search
        on(G, "hotSearchWord", r -> {
            List<Row> mine = new ArrayList<>();
            Row u = r.user();
            if (u != null) for (Row h : newestFirst(where("search_history", "user_id", u.s("id")))) mine.add(h.pick("records"));
            return ok(tableRows("hotwords")).set("user_records", mine);
        });
        on(G, "goods_like", r -> {
            String name = r.s("name");
            Row u = r.user();
            if (u != null && !name.isEmpty()) {
                tableRows("search_history").removeIf(h -> h.is("user_id", u.s("id")) && h.is("records", name));
                insert("search_history", Row.of("user_id", u.s("id"), "records", name));
            }
            List<Row> l = new ArrayList<>();
            for (Row g : goodsWhere(g -> !name.isEmpty() && (g.s("name").contains(name) || name.contains(g.s("name")) || category(g).contains(name))))
                l.add(item(g).pick("id", "name", "img", "sell_price", "market_price", "sale"));
            return l.isEmpty() ? res(500, "没有找到相关商品", l) : ok(l);
        });
        on(G, "getDelKeyWord", r -> {
            Row u = r.me();
            tableRows("search_history").removeIf(h -> h.is("user_id", u.s("id")) && (r.s("del_type").equals("0") || h.is("records", r.s("del_mark"))));
            return ok("删除成功", true);
        });
        on(G, "find_similarty", r -> {
            String name = r.s("name");
            Row g0 = first("goods", "name", name);
            return list(r, goodsWhere(g -> !g.is("name", name) && !tag(g, "activity")
                    && (g0 != null ? g.is("category_id", g0.s("category_id")) : g.s("name").contains(name))));
        });
        on(G, "saosao", r -> {
            String code = r.s("code");
            Row g = goods(code.replaceAll(".*[?&]id=", "").replaceAll("&.*", ""));
            if (g == null) throw fail(500, "无法识别的二维码");
            return Row.of("code", 200, "massage", "ok", "url", "https://www.shop.example/index.php?controller=goodsapp&action=goods_details&id=" + g.s("id"));
        });
        on(G, "about", r -> html("关于我们", "<p>本商城经营产地直供的农副产品：果蔬、肉禽水产、粮油和营养保健品。</p>"));
        on(G, "donation", r -> html("捐赠说明", "<p>礼包券可捐赠给公益机构，捐赠后礼包券不可再使用。</p>"));
        on(G, "show_detail", r -> html("赠送指南", "<p>购买礼包后，在我的礼包券中选择礼包券，填写亲友手机号即可赠送；亲友凭券号和密码提货。</p>"));

        // regions
        on("categoryapp", "position_first", r -> ok(regions("0")));
        on("categoryapp", "position_second", r -> ok(regions(r.s("id"))));
        on("categoryapp", "position_third", r -> ok(regions(r.s("id"))));
        on(G, "getGoodsRegion", r -> {
            Map<String, List<Row>> m = new TreeMap<>();
            for (Row c : filter("regions", c -> !c.s("letter").isEmpty() && c.s("name").contains(r.s("region_name"))))
                m.computeIfAbsent(c.s("letter"), k -> new ArrayList<>()).add(Row.of("group", c.s("letter"),
                        "region_name", c.s("name"), "regionid", c.s("id"), "type", "2"));
            Row out = new Row();
            out.putAll(m);
            return m.isEmpty() ? res(500, "没有找到该城市", out) : ok(out);
        });
    }

    static Row banners(String pos) {
        List<Row> l = new ArrayList<>();
        for (Row b : where("banners", "pos", pos)) {
            Row g = goods(b.s("goods_id"));
            if (g != null) l.add(Row.of("img", "upload/banner/" + pos + "_" + g.s("id") + ".png", "url", g.s("id"),
                    "goods_id", g.s("id"), "name", g.s("name")));
        }
        return l.isEmpty() ? res(500, "暂无轮播图", l) : ok(l);
    }

    /** A goods list page (page 1 when no page is sent). */
    static Row list(Req r, List<Row> goods) { return page(r, items(goods), SIZE); }

    static List<Row> sorted(Comparator<Row> c) {
        List<Row> l = goodsWhere(g -> !tag(g, "activity"));
        if (c != null) l.sort(c);
        return l;
    }

    static double goodRate(Row g) {
        List<Row> cs = where("comments", "goods_id", g.s("id"));
        if (cs.isEmpty()) return g.d("grade") / 5 - 1;
        int good = 0;
        for (Row c : cs) if (c.d("point") >= 4) good++;
        return (double) good / cs.size() + cs.size() / 1000.0;
    }

    static double distance(Req r, Row seller) {
        double lng = r.d("lng"), lat = r.d("lat");
        double sl = seller == null ? 0 : seller.d("lng"), sa = seller == null ? 0 : seller.d("lat");
        return Math.hypot((lng - sl) * 111 * Math.cos(Math.toRadians(lat)), (lat - sa) * 111);
    }

    static long flashLeft() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 24);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() - now;
    }

    static String category(Row g) { Row c = byId("categories", g.s("category_id")); return c == null ? "" : c.s("name"); }

    static Row special(Row s) {
        String first = s.s("goods").split(",")[0];
        return Row.of("id", s.s("id"), "title", s.s("title"), "name", s.s("name"), "details", s.s("details"),
                "img", "upload/special/" + s.s("id") + ".png", "logo", "upload/special/logo_" + s.s("id") + ".png",
                "link", "https://www.shop.example/index.php?controller=goodsapp&action=special_detail&id=" + s.s("id"), "goods_id", first);
    }

    static List<Row> regions(String parent) {
        List<Row> l = new ArrayList<>();
        for (Row c : where("regions", "parent", parent)) l.add(c.pick("id", "name"));
        return l;
    }

    static Html html(String title, String body) {
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body>" + body + "</body></html>");
    }
}

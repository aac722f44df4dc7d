import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

/**
 * Base of the stand-in server's feature areas: the action table, reply helpers and the in-memory store
 * (tables of rows, seeded from seed.json). An area is a subclass with a static register() calling on(...).
 */
abstract class Area {
    interface Action { Object run(Req r) throws Exception; }

    static final class Html { final String text; Html(String t) { text = t; } }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    static final Map<String, Action> ACTIONS = new HashMap<>();
    static final Map<String, List<Row>> DB = new LinkedHashMap<>();
    static Row CONF = new Row();
    static final Random RND = new Random();

    static void on(String controller, String action, Action a) {
        if (ACTIONS.put(controller + "/" + action, a) != null) throw new IllegalStateException("twice: " + action);
    }

    static synchronized Object dispatch(Req r) throws Exception {
        Action a = ACTIONS.get(r.controller + "/" + r.action);
        if (a == null) {
            System.out.println("UNKNOWN ACTION " + r.controller + "/" + r.action);
            return null;
        }
        try {
            return a.run(r);
        } catch (Fail f) {
            return res(f.code, f.getMessage(), null);
        }
    }

    // ---- replies
    static Row res(int code, String msg, Object data) {
        Row m = Row.of("code", code, "massage", msg, "message", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Row ok(Object data) { return res(200, "操作成功", data); }

    static Row ok(String msg, Object data) { return res(200, msg, data); }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    /** One page of a list: 200 with the rows, or 500 "no more data" with an empty list. */
    static Row page(Req r, List<?> all, int size) {
        int from = (r.page() - 1) * size;
        if (from >= all.size()) return res(500, all.isEmpty() ? "暂无数据" : "没有更多数据了", new ArrayList<>());
        return ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    // ---- store
    static void load(Path seed) throws Exception {
        Row s = (Row) Json.parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> e : s.entrySet()) {
            if (e.getValue() instanceof List) DB.put(e.getKey(), s.rows(e.getKey()));
            else CONF.put(e.getKey(), e.getValue());
        }
    }

    static List<Row> tableRows(String table) { return DB.computeIfAbsent(table, k -> new ArrayList<>()); }

    static Row byId(String table, Object id) {
        if (id == null || id.toString().isEmpty()) return null;
        for (Row r : tableRows(table)) if (r.is("id", id)) return r;
        return null;
    }

    static Row need(String table, Object id, String what) {
        Row r = byId(table, id);
        if (r == null) throw fail(500, what + "不存在");
        return r;
    }

    /** Rows whose fields equal the given key/value pairs (compared as strings). */
    static List<Row> where(String table, Object... kv) {
        List<Row> out = new ArrayList<>();
        next:
        for (Row r : tableRows(table)) {
            for (int i = 0; i + 1 < kv.length; i += 2) if (!r.is(kv[i].toString(), kv[i + 1])) continue next;
            out.add(r);
        }
        return out;
    }

    static Row first(String table, Object... kv) {
        List<Row> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<Row> filter(String table, Predicate<Row> p) {
        List<Row> out = new ArrayList<>();
        for (Row r : tableRows(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** Adds a row with the next numeric id (unless it has one) and returns it. */
    static Row insert(String table, Row r) {
        if (!r.containsKey("id")) {
            int max = 0;
            for (Row o : tableRows(table)) max = Math.max(max, o.i("id"));
            r.put("id", String.valueOf(max + 1));
        }
        tableRows(table).add(r);
        return r;
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    // ---- values
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    static String date(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    static String code6() { return String.format("%06d", RND.nextInt(1000000)); }

    static String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", RND.nextInt(10000));
    }

    /** Keeps an uploaded image and returns the relative path it is served under. */
    static String keepUpload(String kind, byte[] data) {
        String path = "upload/" + kind + "/" + System.nanoTime() + (data.length > 0 && data[0] == (byte) 0x89 ? ".png" : ".jpg");
        Server.FILES.put(path, data);
        return path;
    }

    /** A verification code sent "by SMS": kept in state and written to the log. */
    static String sms(String mobile, String purpose) {
        String code = code6();
        tableRows("sms").removeIf(r -> r.is("mobile", mobile) && r.is("purpose", purpose));
        insert("sms", Row.of("mobile", mobile, "purpose", purpose, "code", code, "time", now()));
        System.out.println("SMS " + mobile + " " + purpose + " code " + code);
        return code;
    }

    /** Checks (and uses up) a code sent to mobile for purpose. */
    static boolean smsOk(String mobile, String purpose, String code) {
        Row s = first("sms", "mobile", mobile, "purpose", purpose);
        if (s == null || !s.is("code", code) || code.isEmpty()) return false;
        tableRows("sms").remove(s);
        return true;
    }

    // ---- goods shared by the areas
    static Row goods(Object id) { return byId("goods", id); }

    static boolean tag(Row g, String tag) { return ("," + g.s("tags") + ",").contains("," + tag + ","); }

    static String gimg(Row g) { return "upload/goods/" + g.s("id") + ".png"; }

    /** A goods row in the shape the list beans read (ListInfo and its relatives). */
    static Row item(Row g) {
        return Row.of("id", g.s("id"), "goods_id", g.s("id"), "name", g.s("name"), "img", gimg(g),
                "sell_price", g.s("sell_price"), "market_price", g.s("market_price"), "original_price", g.s("market_price"),
                "presell_price", g.s("sell_price"), "sale", g.s("sale"), "grade", g.s("grade"), "comments", commentCount(g),
                "is_nowsell", g.s("is_nowsell"), "is_presell", g.is("is_nowsell", 1) ? "0" : "1",
                "presell_end_time", g.s("presell_end_time"), "merchant_recom", g.s("merchant_recom"),
                "is_activity", tag(g, "activity") ? "1" : "0", "buy_two", g.s("buy_two").isEmpty() ? "0" : g.s("buy_two"),
                "spec_array", "", "distance", "", "store_nums", g.s("store_nums"), "seller_id", g.s("seller_id"));
    }

    static String commentCount(Row g) { return String.valueOf(where("comments", "goods_id", g.s("id")).size()); }

    static List<Row> items(List<Row> goods) {
        List<Row> out = new ArrayList<>();
        for (Row g : goods) out.add(item(g));
        return out;
    }

    static List<Row> goodsWhere(Predicate<Row> p) { return filter("goods", p); }

    static List<Row> tagged(String tag) { return goodsWhere(g -> tag(g, tag)); }
}

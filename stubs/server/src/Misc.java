import java.util.*;

/** Stand-in backend area: app update, new-user promotion, feedback, FAQ, messages, uploads, follows, collections, static pages. */
final class Misc extends Area {
    static void register() {
        on("default_userapp", "updateApp", r -> {
            Row a = (Row) CONF.get("app");
            return Row.of("code", 200, "massage", "ok", "vison_code", a.s("vison_code"), "vison_name", a.s("vison_name"), "url", a.s("url"));
        });
        on("default_userapp", "commodityGoods", r -> {
            List<Row> gift = tagged("activity");
            if (gift.isEmpty()) throw fail(500, "暂无新人活动");
            return ok(Row.of("img", CONF.get("new_user_img"), "url", gift.get(0).s("id")));
        });
        on("default_userapp", "moveAdvertis", r -> ok(Row.of("img", "upload/ad/splash.png")));
        on("goodsapp", "recommendation", r -> Catalogue.list(r, tagged("hot")));
        on("bottomapp", "problem_list", r -> page(r, tableRows("questions"), 10));
        on("bottomapp", "feedback", r -> {
            Row u = r.me();
            if (r.s("content").isEmpty()) throw fail(500, "请填写反馈内容");
            insert("feedback", Row.of("user_id", u.s("id"), "type", r.s("type"), "content", r.s("content"), "mobile", r.s("mobile"),
                    "imgs", String.join(",", r.s("proposal_1"), r.s("proposal_2"), r.s("proposal_3")).replaceAll(",+$", ""), "time", now()));
            return ok("感谢您的反馈", true);
        });
        on("myaccountapp", "getUpload", r -> {
            r.me();
            Row d = new Row();
            for (String k : new String[]{"proposal_1", "proposal_2", "proposal_3"}) {
                byte[] f = r.files.get(k);
                d.put(k, f == null || f.length == 0 ? "" : keepUpload("proposal", f));
            }
            if (r.files.isEmpty()) throw fail(500, "请选择图片");
            return ok("上传成功", d);
        });
        on("myaccountapp", "getFlieImage", r -> {
            r.me();
            byte[] a = r.files.get("image_0_png"), b = r.files.get("image_1_png");
            if (a == null && b == null) throw fail(500, "请选择图片");
            return ok("上传成功", Row.of("idcard_front_pic", a == null ? "" : keepUpload("idcard", a), "idcard_side_pic", b == null ? "" : keepUpload("idcard", b)));
        });
        on("myaccountapp", "message_list", r -> {
            Row u = r.me();
            List<Row> l = new ArrayList<>();
            for (Row m : newestFirst(where("messages", "user_id", u.s("id")))) l.add(m.pick("id", "title", "content", "time", "order_no", "order_id", "user_id"));
            return page(r, l, 10);
        });
        on("myaccountapp", "getIntegralScore", r -> {
            Row u = r.me();
            if (first("signs", "user_id", u.s("id"), "date", today()) != null) throw fail(500, "今天已经签到过了");
            insert("signs", Row.of("user_id", u.s("id"), "date", today()));
            int p = (int) num(CONF.s("sign_points"));
            u.put("point", String.valueOf(u.i("point") + p));
            Wallet.log("point_log", u, p, "每日签到");
            return ok("签到成功，获得" + p + "积分", null);
        });
        on("myaccountapp", "getUserIntegral", r -> {
            Row u = r.me();
            List<String> days = new ArrayList<>();
            int total = 0;
            for (Row s : where("signs", "user_id", u.s("id"))) {
                total++;
                if (r.s("input_month").isEmpty() ? s.s("date").startsWith(today().substring(0, 7)) : s.s("date").startsWith(r.s("input_month"))) days.add(s.s("date"));
            }
            int serial = 0;
            Calendar c = Calendar.getInstance();
            if (first("signs", "user_id", u.s("id"), "date", today()) == null) c.add(Calendar.DATE, -1);
            while (first("signs", "user_id", u.s("id"), "date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime())) != null) {
                serial++;
                c.add(Calendar.DATE, -1);
            }
            return Row.of("code", 200, "massage", "ok", "username", u.s("true_name"), "point", String.valueOf(u.i("point")),
                    "sign_day", String.valueOf(total), "serial_day_num", String.valueOf(serial),
                    "is_sign", first("signs", "user_id", u.s("id"), "date", today()) != null ? 1 : 0, "data", days);
        });
        on("myaccountapp", "integral_screen", r -> {
            Row u = r.me();
            String since = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 92L * 24 * 3600 * 1000));
            List<Row> l = new ArrayList<>();
            for (Row p : Wallet.logs("point_log", u)) if (!r.s("history_time").equals("3") || p.s("time").compareTo(since) >= 0) l.add(p);
            Row m = page(r, l, 10);
            if (((List<?>) m.get("data")).isEmpty()) m.remove("data");
            return m;
        });
    }
}

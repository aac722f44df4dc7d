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
    }
}

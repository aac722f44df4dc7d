import java.util.List;

/** Stand-in backend area: register, login (password and third-party), password reset, profile. */
final class Account extends Area {
    static final String C = "default_userapp";

    static void register() {
        on(C, "send_reg_check_message_safe", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) return Row.of("code", 500, "massage", "手机号格式不正确");
            if (first("users", "mobile", mobile) != null) return Row.of("code", 404, "massage", "该手机号已注册");
            return Row.of("code", 200, "massage", "验证码已发送", "mobile_code", sms(mobile, "reg"));
        });
        on(C, "reg_act", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail(500, "手机号格式不正确");
            if (first("users", "mobile", mobile) != null) throw fail(404, "该手机号已注册");
            if (r.s("password").length() < 6) throw fail(500, "密码至少6位");
            if (!smsOk(mobile, "reg", r.s("mobile_code"))) throw fail(500, "验证码错误");
            insert("users", newUser(mobile, mobile).set("mobile", mobile, "password", r.s("password")));
            List<Row> gift = tagged("activity");
            return ok("注册成功", Row.of("newGoodsId", gift.isEmpty() ? null : gift.get(0).s("id")));
        });
        on(C, "login", r -> {
            String name = r.s("login_info");
            Row u = first("users", "mobile", name);
            if (u == null) u = first("users", "username", name);
            if (u == null || u.s("password").isEmpty() || !u.is("password", r.s("password")))
                throw fail(500, "用户名或密码错误");
            return ok("登录成功", session(u));
        });
        on(C, "oauth_qq_login", r -> {
            String openid = r.s("openid"), mark = r.s("mark");
            if (openid.isEmpty()) throw fail(500, "授权失败");
            Row u = first("users", "openid", openid, "mark", mark);
            if (u == null) {
                String name = r.has("getUserName") ? r.s("getUserName") : "用户" + openid;
                u = insert("users", newUser(name, name).set("openid", openid, "mark", mark,
                        "sex", "女".equals(r.s("sex")) || "2".equals(r.s("sex")) ? "2" : "1"));
            }
            Row m = session(u);
            if (u.s("mobile").isEmpty()) m.put("mobile", null);
            return Row.of("code", 200, "massage", "登录成功", "data", m, "openid", openid, "mark", mark);
        });
        // WeChat's open API as the app calls it after sign-in: the code WeChat hands the app names the WeChat user here.
        on("api.weixin.qq.com", "/sns/oauth2/access_token", r -> {
            // Any non-empty code is accepted and appid, secret and grant_type are not read, unlike
            // WeChat, which checks them against the app and rejects a code it did not issue or
            // that was already used.
            if (r.s("code").isEmpty()) return Row.of("errcode", 40029, "errmsg", "invalid code");
            // The reply has only access_token, openid and unionid; WeChat's reply also has
            // expires_in, refresh_token and scope.
            return insert("wx_tokens", Row.of("access_token", serial("wx"), "openid", "o" + r.s("code"), "unionid", "u" + r.s("code")))
                    .pick("access_token", "openid", "unionid");
        });
        on("api.weixin.qq.com", "/sns/userinfo", r -> {
            Row t = first("wx_tokens", "access_token", r.s("access_token"), "openid", r.s("openid"));
            if (t == null) return Row.of("errcode", 40001, "errmsg", "invalid credential");
            // Only openid, unionid, nickname and sex come back; WeChat's reply also carries
            // headimgurl, province, city, country and privilege, so those fields are absent here.
            return Row.of("openid", t.s("openid"), "unionid", t.s("unionid"), "nickname", "微信用户" + t.s("openid").substring(1), "sex", 1);
        });
        on(C, "userBinding", r -> {
            Row u = byId("users", r.s("user_id"));
            if (u == null) u = first("users", "openid", r.s("oauth_user_id"), "mark", r.s("oauth_id"));
            if (u == null) throw fail(500, "授权信息已失效，请重新登录");
            String mobile = r.s("mobile");
            if (first("users", "mobile", mobile) != null) throw fail(500, "该手机号已注册");
            if (!smsOk(mobile, "reg", r.s("mobile_code"))) throw fail(500, "验证码错误");
            u.put("mobile", mobile);
            List<Row> gift = tagged("activity");
            return ok("绑定成功", Row.of("id", u.s("id"), "username", u.s("username"), "telephone", mobile,
                    "newGoodsId", u.is("is_new", 1) && !gift.isEmpty() ? gift.get(0).s("id") : ""));
        });
        on(C, "forgotPassword", r -> {
            String p = r.s("parameter");
            Row u = first("users", "mobile", p);
            if (u == null) u = first("users", "username", p);
            if (u == null || u.s("mobile").isEmpty()) throw fail(500, "该用户不存在");
            return ok(Row.of("user_id", u.s("id"), "mobile", u.s("mobile")));
        });
        on(C, "send_message_mobile", r -> {
            Row u = first("users", "mobile", r.s("mobile"));
            if (u == null) return Row.of("code", 500, "massage", "该手机号未注册");
            return Row.of("code", 200, "massage", "验证码已发送", "mobile_code", sms(r.s("mobile"), "reset"));
        });
        on(C, "getYzm", r -> {
            Row u = r.me();
            if (!smsOk(u.s("mobile"), "reset", r.s("hash"))) throw fail(500, "验证码输入不正确");
            u.put("reset_ok", "1");
            return ok("验证成功", true);
        });
        on(C, "do_restore_password", r -> {
            Row u = r.me();
            if (!u.is("reset_ok", 1)) throw fail(500, "请先验证手机号");
            if (r.s("password").length() < 6) throw fail(500, "密码至少6位");
            if (!r.s("password").equals(r.s("repassword"))) throw fail(500, "两次输入的密码不一致");
            u.set("password", r.s("password"), "reset_ok", "0");
            return ok("密码修改成功", true);
        });
        on(C, "password", r -> {
            Row u = r.me();
            if (!u.is("password", r.s("fpassword"))) throw fail(500, "原密码错误");
            if (r.s("urepassword").length() < 6) throw fail(500, "新密码至少6位");
            u.put("password", r.s("urepassword"));
            return ok("密码修改成功", true);
        });
        on(C, "userUpdate", r -> {
            Row u = r.me();
            if (!r.s("sex").matches("[12]")) throw fail(500, "性别有误");
            u.put("sex", r.s("sex"));
            return ok("修改成功", true);
        });
        on(C, "userUpdateName", r -> {
            Row u = r.me();
            if (r.s("user_name").isEmpty()) throw fail(500, "昵称不能为空");
            u.put("true_name", r.s("user_name"));
            return ok("修改成功", true);
        });
        on(C, "user_ico_upload", r -> {
            Row u = r.me();
            byte[] f = r.files.get("attach");
            if (f == null || f.length == 0) throw fail(500, "请选择图片");
            u.put("head_ico", keepUpload("head", f));
            return ok("上传成功", u.s("head_ico"));
        });
        on(C, "getUserInfo", r -> {
            Row u = r.me();
            String uid = u.s("id");
            Row num = Row.of(
                    "order_num", countText(filter("orders", o -> o.is("user_id", uid) && o.is("status", 1) && !o.is("deleted", 1))),
                    "deliver_num", countText(filter("orders", o -> o.is("user_id", uid) && o.is("status", 2) && !o.is("distribution_status", 1))),
                    "receipt_num", countText(filter("orders", o -> o.is("user_id", uid) && o.is("status", 2) && o.is("distribution_status", 1))),
                    "comment_num", countText(filter("orders", o -> o.is("user_id", uid) && o.is("status", 5) && !o.is("is_comment", 1) && !o.is("deleted", 1))),
                    "presell_num", countText(filter("tickets", t -> t.is("user_id", uid) && t.is("status", 0))));
            return ok(Row.of("username", u.s("username"), "true_name", u.s("true_name"), "sex", u.s("sex"),
                    "head_ico", u.s("head_ico"), "grade", u.s("grade").isEmpty() ? "1" : u.s("grade"),
                    "coupon", money(u.d("coupon")), "balance", money(u.d("balance")), "point", String.valueOf(u.i("point"))))
                    .set("num", num);
        });
    }

    static String countText(List<Row> l) { return l.isEmpty() ? "" : String.valueOf(l.size()); }

    static Row newUser(String username, String trueName) {
        String id = String.valueOf(tableRows("users").stream().mapToInt(u -> u.i("id")).max().orElse(0) + 1);
        return Row.of("id", id, "username", username, "true_name", trueName, "mobile", "", "password", "", "sex", "1",
                "head_ico", "upload/head/" + id + ".png", "grade", "1", "balance", "0.00", "coupon", "0.00", "point", "0",
                "is_new", "1", "reg_time", now());
    }

    /** What the login screens store: user id (twice), name, head image, mobile, new-user flag. */
    static Row session(Row u) {
        return Row.of("user_id", u.s("id"), "id", u.s("id"), "username", u.s("username"), "head_ico", u.s("head_ico"),
                "mobile", u.s("mobile"), "is_AndroidUser", u.is("is_new", 1) && u.s("reg_time").startsWith(today()) ? "1" : "0");
    }
}

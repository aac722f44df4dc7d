package com.dalvotec.dalvotec.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.CartConfirmOrderActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.PaySuccessActivity;
import com.dalvotec.dalvotec.activity.ShoppingCartDetailsActivity;
import com.dalvotec.dalvotec.util.SharePrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderPayJobTest {

    static final String BUYER = "13600000021";

    /** Logs in as the seeded buyer (balance, gift coupon, points), with an empty cart. */
    static String loginBuyer() throws Exception {
        LoginActivity login = Jobs.start(LoginActivity.class);
        Jobs.type(login, R.id.et_name, BUYER);
        Jobs.type(login, R.id.et_psd, "123456");
        Jobs.click(login, R.id.confirm);
        String uid = SharePrefsHelper.getString("UserId", "");
        for (String tab : new String[]{"shopgoods_zy", "shopgoods_sr"}) {
            JSONArray sellers = Jobs.backend("shopcartapp", tab, "user_id", uid).optJSONArray("data");
            JSONArray ids = new JSONArray();
            for (int i = 0; sellers != null && i < sellers.length(); i++) {
                JSONArray g = sellers.optJSONObject(i).optJSONArray("goods_data");
                for (int j = 0; j < g.length(); j++) ids.put(new JSONObject().put("id", g.optJSONObject(j).optInt("id")));
            }
            if (ids.length() > 0) Jobs.backend("shopcartapp", "removeCartnew", "user_id", uid, "goodsinfo", ids.toString());
        }
        return uid;
    }

    static void add(String uid, String goods, int n, String status) {
        JSONObject r = Jobs.backend("shopcartapp", "joinCartnew", "user_id", uid, "goods_id", goods, "goods_num", n + "", "type", "goods", "status", status);
        assertEquals(r.toString(), 200, r.optInt("code"));
    }

    static double balance(String uid) {
        return Jobs.backend("myaccountapp", "user_balance", "user_id", uid).optJSONObject("data").optDouble("balance");
    }

    @Test
    public void probe() throws Exception {
        String uid = loginBuyer();
        add(uid, "2", 2, "0");
        double before = balance(uid);
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.fl_shopping);
        Activity cart = Jobs.next(main, ShoppingCartDetailsActivity.class);
        Jobs.click(cart, R.id.cb_amount);
        Jobs.click(cart, R.id.tv_submitOrder);
        Activity confirm = Jobs.next(cart, CartConfirmOrderActivity.class);
        Jobs.click(confirm, R.id.rb_cg);
        System.out.println("PAYWAY " + Jobs.text(confirm, R.id.tv_pay_way) + " TOTAL " + Jobs.text(confirm, R.id.tv_total_amount));
        Jobs.click(confirm, R.id.tv_submit);
        System.out.println("TOAST " + Jobs.toast());
        PopupWindow pw = AddressJobTest.popup();
        View c = pw.getContentView();
        System.out.println("POP " + ((TextView) c.findViewById(R.id.tv_number)).getText() + " " + ((TextView) c.findViewById(R.id.tv_amount)).getText() + " " + ((TextView) c.findViewById(R.id.tv_balance)).getText());
        Jobs.click(c.findViewById(R.id.tv_pay));
        System.out.println("TOAST " + Jobs.toast());
        Activity ok = Jobs.next(confirm, PaySuccessActivity.class);
        JcartDebug.dump(ok.getWindow().getDecorView(), "");
        System.out.println("BAL " + before + " -> " + balance(uid));
        System.out.println(Jobs.backend("myorderapp", "order", "user_id", uid, "page", "1"));
        System.out.println(Jobs.backend("shopcartapp", "shopgoods_zy", "user_id", uid));
    }
}

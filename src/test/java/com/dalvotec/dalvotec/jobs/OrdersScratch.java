package com.dalvotec.dalvotec.jobs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.*;
import com.dalvotec.dalvotec.util.SharePrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OrdersScratch {
    static void dump(View v, String in) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder b = new StringBuilder(in).append(v.getClass().getSimpleName());
        try { if (v.getId() != View.NO_ID) b.append(" @").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(b);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + " ");
    }
    static void show(Activity a) { System.out.println("=== " + a.getClass().getSimpleName() + " toast=" + Jobs.toast()); dump(a.getWindow().getDecorView(), ""); }

    static String addr(String uid) {
        Jobs.backend("myaccountapp", "address_add", "user_id", uid, "accept_name", "王五", "mobile", "13700000000", "province", "370000", "city", "370600", "area", "370602", "address", "北大街1号");
        return Jobs.backend("myaccountapp", "getAddressList", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id");
    }
    static String order(String uid, String aid, String gid) {
        String env = "";
        if (gid.equals("34")) {
            Jobs.backend("myaccountapp", "envelopes_add", "user_id", uid);
            env = Jobs.backend("myaccountapp", "envelopes_list", "user_id", uid).optJSONArray("data").optJSONObject(0).optString("id");
        }
        String oid = Jobs.backend("myorderapp", "submitOrder", "user_id", uid, "direct_gid", gid, "address_id", aid, "payment", "1", "redbox_id", env).optJSONObject("data").optString("oid");
        if (gid.equals("34")) System.out.println(Jobs.backend("paymentapp", "OrderPay", "user_id", uid, "oid", oid, "pay_type", "1"));
        return oid;
    }
    static void tabs(Activity orders) {
        android.support.v4.view.ViewPager vp = orders.findViewById(R.id.vp);
        for (int i = 0; i < 6; i++) { vp.setCurrentItem(i); Jobs.settle(); }
        show(orders);
    }

    @Test public void timing() {
        long t = System.currentTimeMillis();
        String uid = Jobs.login();
        System.out.println("T login " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        MainActivity main = Jobs.start(MainActivity.class);
        System.out.println("T main " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        Jobs.click(((ViewGroup) main.findViewById(R.id.main_bottome_switcher_container)).getChildAt(3));
        System.out.println("T mine " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        Jobs.click(main, R.id.ll_center);
        Activity centre = Jobs.next(main, ServiceCenterActivity.class);
        System.out.println("T centre " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
        Jobs.click(centre, R.id.ll_service);
        Jobs.next(centre, AfterSaleServiceActivity.class);
        System.out.println("T after " + (System.currentTimeMillis() - t)); t = System.currentTimeMillis();
    }

    public void fresh() {
        ShadowLog.stream = System.out;
        String uid = Jobs.login();
        String aid = addr(uid);
        order(uid, aid, "2");
        order(uid, aid, "34");
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(((ViewGroup) main.findViewById(R.id.main_bottome_switcher_container)).getChildAt(3));
        Jobs.click(main, R.id.tv_all_order);
        Activity orders = Jobs.next(main, MyOrderActivity.class);
        tabs(orders);
    }

    public void orders() {
        ShadowLog.stream = System.out;
        LoginActivity login = Jobs.start(LoginActivity.class);
        Jobs.type(login, R.id.et_name, "13800000000");
        Jobs.type(login, R.id.et_psd, "123456");
        Jobs.click(login, R.id.confirm);
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(((ViewGroup) main.findViewById(R.id.main_bottome_switcher_container)).getChildAt(3));
        Jobs.click(main, R.id.tv_all_order);
        Activity orders = Jobs.next(main, MyOrderActivity.class);
        show(orders);
    }
}

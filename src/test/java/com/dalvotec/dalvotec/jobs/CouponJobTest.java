package com.dalvotec.dalvotec.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.CouponActivity;
import com.dalvotec.dalvotec.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    /** A gift ticket for the user, bought as a new user's 1.00 gift pack paid by the day's red envelope. */
    static String ticket(String userId) {
        Jobs.backend("myaccountapp", "envelopes_add", "user_id", userId);
        String env = Jobs.backend("myaccountapp", "envelopes_list", "user_id", userId).optJSONArray("data").optJSONObject(0).optString("id");
        String oid = Jobs.backend("myorderapp", "submitOrder", "user_id", userId, "direct_gid", "34", "is_send", "1", "redbox_id", env)
                .optJSONObject("data").optString("oid");
        Jobs.backend("paymentapp", "OrderPay", "user_id", userId, "oid", oid, "pay_type", "18");
        return Jobs.backend("mypresell_ticket_app", "presellticket", "user_id", userId, "status", "-1")
                .optJSONArray("data").optJSONObject(0).optString("presell_no");
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.getVisibility() != View.VISIBLE ? " GONE" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static View row(Activity a, int rv, int pos) {
        View v = a.findViewById(rv);
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v : find((ViewGroup) v);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static RecyclerView find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof RecyclerView) return (RecyclerView) c;
            if (c instanceof ViewGroup && find((ViewGroup) c) != null) return find((ViewGroup) c);
        }
        return null;
    }

    static void result(Activity from, Activity to) {
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        Jobs.settle();
    }

    @Test
    public void explorePick() {
        String uid = Jobs.login();
        String no = ticket(uid);
        Jobs.backend("myaccountapp", "address_add", "user_id", uid, "accept_name", "王五", "mobile", "13700000000", "province", "370000", "city", "370600", "area", "370602", "address", "北大街1号");
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.fl_yn_present);
        Activity coupons = Jobs.next(main, CouponActivity.class);
        Jobs.click(row(coupons, R.id.rv_buy, 0).findViewById(R.id.tv_copy));
        Activity ex = Jobs.next(coupons, com.dalvotec.dalvotec.activity.ExtractActivty.class);
        Jobs.click(ex, R.id.confirm);
        System.out.println("TOAST " + Jobs.toast());
        Activity goods = Jobs.next(ex, com.dalvotec.dalvotec.activity.ExtractGoodsActivity.class);
        dump(goods.getWindow().getDecorView(), "");
        Jobs.click(goods, R.id.tv_buy);
        Activity now = Jobs.next(goods, com.dalvotec.dalvotec.activity.ExtractRightNowActivity.class);
        dump(now.getWindow().getDecorView(), "");
        Jobs.click(now, R.id.ll_message);
        Activity addr = Jobs.next(now, com.dalvotec.dalvotec.activity.ReveiveAddressActivity.class);
        Jobs.click(row(addr, R.id.rv_address, 0));
        Jobs.click(addr, R.id.iv_back);
        System.out.println("RESULT " + shadowOf(addr).getResultCode() + " " + shadowOf(addr).getResultIntent());
        result(now, addr);
        dump(now.getWindow().getDecorView(), "");
        Jobs.click(now, R.id.tv_extract);
        System.out.println("TOAST " + Jobs.toast());
        Activity ok = Jobs.next(now, com.dalvotec.dalvotec.activity.ExtractSuccessActivity.class);
        dump(ok.getWindow().getDecorView(), "");
    }

    @Test
    public void exploreWallet() {
        String uid = Jobs.login();
        String no = ticket(uid);
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.click(main, R.id.fl_yn_present);
        Activity coupons = Jobs.next(main, CouponActivity.class);
        dump(coupons.getWindow().getDecorView(), "");
        System.out.println("TOAST " + Jobs.toast() + " no " + no);
    }
}

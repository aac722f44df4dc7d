package com.dalvotec.dalvotec.jobs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoodsScratch {
    static void dump(View v, String in) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder b = new StringBuilder(in).append(v.getClass().getSimpleName());
        try { if (v.getId() != View.NO_ID) b.append(" @").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(b);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + " ");
    }
    static void show(Activity a) { System.out.println("=== " + a.getClass().getSimpleName() + " toast=" + Jobs.toast()); dump(a.getWindow().getDecorView(), ""); }

    @Test public void detail() {
        ShadowLog.stream = System.out;
        Bundle b = new Bundle(); b.putString("id", "1");
        GoodsDetailActivity a = Jobs.start(GoodsDetailActivity.class, b);
        show(a);
        Jobs.click(a, com.dalvotec.dalvotec.R.id.tv_buy);
        System.out.println("next=" + org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        Jobs.login();
        a = Jobs.start(GoodsDetailActivity.class, b);
        Jobs.click(a, com.dalvotec.dalvotec.R.id.tv_shoppingCart);
        android.widget.PopupWindow w = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("popup " + w + " toast=" + Jobs.toast());
        if (w != null) dump(w.getContentView(), "P ");
        Jobs.click(a, com.dalvotec.dalvotec.R.id.tv_evaluate);
        show(a);
    }
    public void lists() {
        ShadowLog.stream = System.out;
        Bundle b = new Bundle(); b.putInt("is_nowsell", 1);
        show(Jobs.start(AllGoodsActivity.class, b));
        b = new Bundle(); b.putInt("is_nowsell", 0);
        show(Jobs.start(AllGoodsActivity.class, b));
        show(Jobs.start(GuessActivity.class));
        show(Jobs.start(NewGoodsActivity.class));
        show(Jobs.start(RecommendActivity.class));
    }
}

package com.dalvotec.dalvotec.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScratch {
    static void dump(View v, String ind, StringBuilder b) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        b.append(ind).append(v.getClass().getSimpleName()).append(" ").append(id);
        if (v instanceof TextView) b.append(" \"").append(((TextView) v).getText()).append("\"");
        if (v.getVisibility() != View.VISIBLE) b.append(" [hidden]");
        b.append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ", b);
    }

    @Test
    public void home() {
        Jobs.start(MainActivity.class).finish();
        MainActivity main = Jobs.start(MainActivity.class);
        Jobs.wait(2);
        RecyclerView rv = main.findViewById(R.id.rv_recommend);
        StringBuilder b = new StringBuilder();
        dump(main.findViewById(R.id.tabs), "", b);
        for (int p = 0; p < 6; p++) {
            rv.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            Jobs.settle();
            b.append("=== pos ").append(p).append("\n");
            for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAdapterPosition(rv.getChildAt(i)) == p) dump(rv.getChildAt(i), "", b);
        }
        System.out.println("DUMP\n" + b);
    }
}

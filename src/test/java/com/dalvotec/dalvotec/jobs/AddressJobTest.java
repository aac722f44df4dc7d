package com.dalvotec.dalvotec.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.EditReceiveAddressActivity;
import com.dalvotec.dalvotec.activity.NewAddressActivity;
import com.dalvotec.dalvotec.activity.PersonalInfoActivity;
import com.dalvotec.dalvotec.activity.ReveiveAddressActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupWindow;

@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    private String userId;

    private Activity openList() {
        userId = Jobs.login();
        PersonalInfoActivity info = Jobs.start(PersonalInfoActivity.class);
        Jobs.click(info, R.id.ll_address);
        return Jobs.next(info, ReveiveAddressActivity.class);
    }

    static View row(Activity list, int i) {
        android.view.ViewGroup p = (android.view.ViewGroup) list.findViewById(R.id.rv_address);
        RecyclerView rv = (RecyclerView) ((android.view.ViewGroup) p.getChildAt(0)).getChildAt(0);
        return rv.getChildAt(i);
    }

    @Test
    public void probe() {
        Activity list = openList();
        Jobs.click(list, R.id.tv_add);
        Activity add = Jobs.next(list, NewAddressActivity.class);
        Jobs.click(add, R.id.tv_save);
        System.out.println("TOAST " + Jobs.toast());
        Jobs.type(add, R.id.et_name, "王五");
        Jobs.type(add, R.id.et_phone, "1380000");
        Jobs.click(add, R.id.tv_save);
        System.out.println("TOAST " + Jobs.toast());
        Jobs.type(add, R.id.et_phone, "13812345678");
        Jobs.click(add, R.id.et_province);
        View d = ShadowDialog.getLatestDialog().findViewById(R.id.listview1);
        pick((ListView) d, "山东省");
        pick((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview2), "烟台市");
        pick((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview3), "芝罘区");
        System.out.println("PROV " + Jobs.text(add, R.id.et_province));
        Jobs.type(add, R.id.et_detail, "解放路1号");
        Jobs.click(add, R.id.tv_save);
        PopupWindow pw = popup();
        System.out.println("POPUP " + ((TextView) pw.getContentView().findViewById(R.id.tv_content)).getText());
        Jobs.click(pw.getContentView().findViewById(R.id.tv_complete));
        assertTrue(add.isFinishing());
        JcartDebug.dump(list.getWindow().getDecorView(), "");
    }

    static PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void pick(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            System.out.println("ITEM " + i + " " + ((TextView) v).getText());
            if (((TextView) v).getText().toString().equals(name)) {
                lv.performItemClick(v, i, i);
                Jobs.settle();
                return;
            }
        }
    }
}

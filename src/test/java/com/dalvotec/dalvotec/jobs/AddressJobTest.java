/*
 * Drives the receiving-address screens under Robolectric: adding an address with field checks and
 * a three-level region picker, then making an address the default, editing one and deleting one.
 * openList reaches the list from PersonalInfoActivity, and row flattens one list row into a string
 * for comparison. region works the region dialog through pick, one list per level. After each
 * step, addresses reads the user's list from Jobs.backend, so the screen is checked against what
 * was stored.
 */
package com.dalvotec.dalvotec.jobs;

import static com.dalvotec.dalvotec.Jobs.addAddress;
import static com.dalvotec.dalvotec.Jobs.addressList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.dalvotec.dalvotec.util.SharePrefsHelper;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    static Activity openList() {
        // Jobs.start opens the personal info screen directly, without going through the tabs.
        PersonalInfoActivity info = Jobs.start(PersonalInfoActivity.class);
        Jobs.click(info, R.id.ll_address);
        return Jobs.next(info, ReveiveAddressActivity.class);
    }

    static String row(Activity list, int i) {
        // getChildAt only sees rows the list view has laid out.
        View r = addressList(list).getChildAt(i);
        // Joins name, phone and address with single spaces, e.g. "王五 13812345678 山东省烟台市芝罘区解放路1号".
        return ((TextView) r.findViewById(R.id.tv_name)).getText() + " " + ((TextView) r.findViewById(R.id.tv_phone)).getText()
                + " " + ((TextView) r.findViewById(R.id.tv_address)).getText();
    }

    static PopupWindow popup() {
        // The latest popup window the app showed, which holds the save confirmation.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row with that name in the region dialog's list. */
    static void pick(int listId, String name) {
        // The region dialog is the latest dialog; listId picks one of its three lists.
        ListView lv = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is built from the adapter instead of read from on-screen children, so rows
            // out of view are found too; the row view must be a TextView.
            View v = lv.getAdapter().getView(i, null, lv);
            if (((TextView) v).getText().toString().equals(name)) {
                // Clicks with position and id both set to i; settle lets the dialog react before
                // the next pick.
                lv.performItemClick(v, i, i);
                Jobs.settle();
                return;
            }
        }
        // No matching row fails the test with the missing name.
        throw new AssertionError("no " + name);
    }

    /** Opens the form's region dialog and taps the province, city and area in turn. */
    static void region(Activity form, String province, String city, String area) {
        // Tapping the province field opens the dialog; the three picks then go province, city,
        // area.
        Jobs.click(form, R.id.et_province);
        pick(R.id.listview1, province);
        pick(R.id.listview2, city);
        pick(R.id.listview3, area);
    }

    static JSONArray addresses(String userId) {
        // Only page 1 of the stored list is read.
        return Jobs.backend("myaccountapp", "getAddressList", "user_id", userId, "page", "1").optJSONArray("data");
    }

    @Test
    public void newAddressIsCheckedThenSavedWithItsRegionAndListed() {
        String userId = Jobs.login();
        Activity list = openList();
        assertEquals(0, addressList(list).getChildCount());
        Jobs.click(list, R.id.tv_add);
        Activity add = Jobs.next(list, NewAddressActivity.class);
        // The save checks run in order: name, phone, region; "1381234" is too short and fails the
        // phone check.
        Jobs.click(add, R.id.tv_save);
        assertEquals("请正确输入收货人姓名", Jobs.toast());
        Jobs.type(add, R.id.et_name, "王五");
        Jobs.type(add, R.id.et_phone, "1381234");
        Jobs.type(add, R.id.et_detail, "解放路1号");
        Jobs.click(add, R.id.tv_save);
        assertEquals("您输入的电话号码不正确", Jobs.toast());
        Jobs.type(add, R.id.et_phone, "13812345678");
        Jobs.click(add, R.id.tv_save);
        assertEquals("请选择正确的收货地址", Jobs.toast());
        region(add, "山东省", "烟台市", "芝罘区");
        assertEquals("山东省 烟台市 芝罘区", Jobs.text(add, R.id.et_province));
        Jobs.click(add, R.id.tv_save);
        // Success is shown in a popup, not a toast, and its tv_complete button closes the form.
        View saved = popup().getContentView();
        assertEquals("地址新建成功！", ((TextView) saved.findViewById(R.id.tv_content)).getText().toString());
        Jobs.click(saved.findViewById(R.id.tv_complete));
        assertTrue(add.isFinishing());
        // The row's address joins province, city, area and detail without spaces.
        assertEquals("王五 13812345678 山东省烟台市芝罘区解放路1号", row(list, 0));
        // The only address the user has is stored with is_default "1".
        assertEquals("1", addresses(userId).optJSONObject(0).optString("is_default"));

        SharePrefsHelper.putString("UserId", "0"); // an account the stand-in no longer has
        // Every field is filled correctly, so the save gets past the form checks and is refused
        // with the please-log-in toast, as UserId is now "0".
        Activity stale = Jobs.start(NewAddressActivity.class);
        Jobs.type(stale, R.id.et_name, "王五");
        Jobs.type(stale, R.id.et_phone, "13812345678");
        Jobs.type(stale, R.id.et_detail, "解放路1号");
        region(stale, "山东省", "烟台市", "芝罘区");
        Jobs.click(stale, R.id.tv_save);
        assertEquals("请先登录", Jobs.toast());
    }

    @Test
    public void addressesAreMadeDefaultEditedAndDeleted() {
        String userId = Jobs.login();
        // addAddress stores rows by region codes; the screen shows them as the names the rows
        // below expect, with the phone 13811112222.
        addAddress(userId, "张三", "370000", "370600", "370602", "南大街1号");
        addAddress(userId, "李四", "440000", "440300", "440305", "科技园2号");
        Activity list = openList();
        assertEquals("张三 13811112222 山东省烟台市芝罘区南大街1号", row(list, 0));
        assertEquals("李四 13811112222 广东省深圳市南山区科技园2号", row(list, 1));

        // Making the second row the default moves 李四 to index 0 of the stored list.
        Jobs.click(addressList(list).getChildAt(1).findViewById(R.id.tv_default));
        assertEquals("修改成功", Jobs.toast());
        assertEquals("李四", addresses(userId).optJSONObject(0).optString("accept_name"));

        Jobs.click(addressList(list).getChildAt(0).findViewById(R.id.tv_edit));
        Activity edit = Jobs.next(list, EditReceiveAddressActivity.class);
        assertEquals("张三", Jobs.text(edit, R.id.et_name));
        assertEquals("南大街1号", Jobs.text(edit, R.id.et_detail));
        // A cleared name fails the same check as on the new-address form.
        Jobs.type(edit, R.id.et_name, "");
        Jobs.click(edit, R.id.tv_save);
        assertEquals("请正确输入收货人姓名", Jobs.toast());
        Jobs.type(edit, R.id.et_name, "赵六");
        region(edit, "山东省", "烟台市", "莱山区");
        Jobs.click(edit, R.id.tv_save);
        assertEquals("地址修改成功", Jobs.toast());
        assertTrue(edit.isFinishing());
        // The list is reloaded after the edit: the default 李四 comes first, then the edited row
        // with its new name and area and its old detail.
        assertEquals(2, addressList(list).getChildCount());
        assertEquals("李四 13811112222 广东省深圳市南山区科技园2号", row(list, 0));
        assertEquals("赵六 13811112222 山东省烟台市莱山区南大街1号", row(list, 1));

        // Deleting one row leaves one on screen and one stored.
        Jobs.click(addressList(list).getChildAt(1).findViewById(R.id.tv_delete));
        assertEquals("删除成功", Jobs.toast());
        assertEquals(1, addressList(list).getChildCount());
        assertEquals(1, addresses(userId).length());
    }
}

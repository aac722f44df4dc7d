/*
 * Checks that SharePrefsHelper and SharedPreferencesUtil store values that read back through
 * MyApplication.context under Robolectric. The first test expects the helper's keys to land in the
 * private preferences file named config. The second expects a flag committed through one
 * instance's editor to be seen by a new instance with the same file name, and not by one with
 * another name.
 */
package com.dalvotec.dalvotec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvotec.dalvotec.global.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePrefsHelperTest {

    @Test
    public void loginStateRoundTripsThroughPreferences() {
        // The defaults are expected here because Robolectric gives each test empty preferences.
        assertEquals("", SharePrefsHelper.getString("UserId", ""));
        assertFalse(SharePrefsHelper.getBoolean("isLogin", false));
        SharePrefsHelper.putString("UserId", "42");
        SharePrefsHelper.putBoolean("isLogin", true);
        assertEquals("42", SharePrefsHelper.getString("UserId", ""));
        assertTrue(SharePrefsHelper.getBoolean("isLogin", false));
        assertEquals("42", MyApplication.context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("UserId", null));
    }

    @Test
    public void namedFileFlagWrittenByEditorIsRead() {
        SharedPreferencesUtil writer = new SharedPreferencesUtil(MyApplication.context, "isShowRed");
        writer.getEditor().putBoolean("isShowRed", true).commit();
        assertTrue(new SharedPreferencesUtil(MyApplication.context, "isShowRed").getBoolean("isShowRed"));
        // A file named other lacks the key, so the one-argument getBoolean is expected to give
        // false.
        assertFalse(new SharedPreferencesUtil(MyApplication.context, "other").getBoolean("isShowRed"));
    }
}

package com.dalvotec.dalvotec.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvotec.dalvotec.global.MyApplication;

/**
 * The app's settings store (login state, user id and the like), keyed exactly as the callers
 * name the values.
 */
public class SharePrefsHelper {

    private static SharedPreferences prefs() {
        return MyApplication.context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}

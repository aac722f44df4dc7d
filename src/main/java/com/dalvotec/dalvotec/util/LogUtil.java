/*
 * Writes to Android's Log under one fixed tag unless the caller gives a tag. String.valueOf makes
 * a null message print as "null".
 */
package com.dalvotec.dalvotec.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "dalvotec";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

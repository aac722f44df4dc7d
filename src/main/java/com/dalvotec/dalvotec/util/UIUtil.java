/*
 * Helpers shared by screens: starting activities with optional extras, posting work to one
 * main-thread Handler, reading the screen width, and rounding values to two decimals with
 * BigDecimal.
 */
package com.dalvotec.dalvotec.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalvotec.dalvotec.global.MyApplication;

import java.math.BigDecimal;
import java.util.List;

public class UIUtil {

    private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context, such as the application, has no task to start into, so
        // startActivity needs NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public static void postDelayed(Runnable runnable, int delayMillis) {
        mainThreadHandler.postDelayed(runnable, delayMillis);
    }

    public static int getScreenWidth() {
        return MyApplication.context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds half up to two decimals: 12.345 gives 12.35.
     */
    public static Double to2Dot(double value) {
        // BigDecimal.valueOf uses the double's shortest printed form. So 12.345 is rounded as the
        // decimal 12.345, not as its binary value just below it, which would give 12.34.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float float2Dot(float value) {
        // Float.toString keeps the printed digits in the same way: 2.675f becomes "2.675" and
        // rounds to 2.68.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Money text with exactly two decimals: 37.5 gives "37.50".
     */
    public static String doubleToString(double value) {
        // toPlainString never uses exponent notation, so 0.0 gives "0.00".
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String listToString(List<?> list, char separator) {
        StringBuilder sb = new StringBuilder();
        // A null list is treated like an empty one and gives "". For example, [1, 2, 3] with ','
        // gives "1,2,3".
        for (int i = 0; list != null && i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}

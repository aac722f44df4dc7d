/*
 * Shows short toasts through the application context, so no activity is needed to raise one.
 */
package com.dalvotec.dalvotec.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalvotec.dalvotec.global.MyApplication;

public class ToastUtil {

    /**
     * Callable from any thread; the toast is always shown on the main thread.
     */
    public static void showToast(final String text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show();
            }
        };
        // When the caller is already on the main thread, the toast shows at once instead of
        // waiting for the next pass of the message loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}

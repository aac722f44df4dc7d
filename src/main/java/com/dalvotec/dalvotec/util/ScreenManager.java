package com.dalvotec.dalvotec.util;

import android.app.Activity;

import java.util.ArrayList;

public class ScreenManager {

    private static final ScreenManager instance = new ScreenManager();

    public static ScreenManager getScreenManager() {
        return instance;
    }

    /**
     * Finishes every live activity except those of class cls; null finishes them all.
     */
    public void popAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(AppManager.getInstance().activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }
}

package com.dalvotec.dalvotec.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file. The editor of the most recently opened file is shared statically.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences.Editor editor;
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static SharedPreferences.Editor getEditor() {
        return editor;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}

/*
 * Static helpers that open the named SharedPreferences file in the given mode and read one int or
 * string, giving defValue when the key is absent. A null context throws NullPointerException with
 * the caller's label before any file is opened.
 */
package com.shared.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads single values from a SharedPreferences file.
 */
public final class PreferenceUtils {

    public static int getInt(Context context, String name, String prefName, int mode, String key, int defValue) {
        return open(context, name, prefName, mode).getInt(key, defValue);
    }

    public static String getString(Context context, String name, String prefName, int mode, String key, String defValue) {
        return open(context, name, prefName, mode).getString(key, defValue);
    }

    // name is the caller's name for the context, used in the message when it is null
    private static SharedPreferences open(Context context, String name, String prefName, int mode) {
        if (context == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return context.getSharedPreferences(prefName, mode);
    }
}

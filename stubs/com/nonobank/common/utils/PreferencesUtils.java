/*
 * Stand-in for PreferencesUtils of the nonobank common library, which no registry here serves:
 * string and boolean values kept in one app-private SharedPreferences file.
 */
package com.nonobank.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static final String PREFERENCE_NAME = "nonobank_common";

    private PreferencesUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or null when the key was never written. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static boolean putString(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }
}

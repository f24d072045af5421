/*
 * Stand-in for SharedUtil of the Megvii (Face++) liveness library, which no registry here serves:
 * string values in the library's own SharedPreferences file.
 */
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {

    private static final String FILE_NAME = "megvii_liveness";

    private final SharedPreferences preferences;

    public SharedUtil(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or null when the key was never written. */
    public String getStringValueByKey(String key) {
        return preferences.getString(key, null);
    }

    public void saveStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

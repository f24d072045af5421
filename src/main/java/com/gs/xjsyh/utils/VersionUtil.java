package com.gs.xjsyh.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed app.
 */
public class VersionUtil {

    /** The versionName of this app's package, or null if the package manager does not know it. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0: versionName needs no extra package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

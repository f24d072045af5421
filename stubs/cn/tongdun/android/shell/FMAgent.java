/*
 * Stand-in for FMAgent of the Tongdun device-fingerprint SDK, which no registry here serves:
 * init() starts it in the "production" or "sandbox" environment; onEvent() returns the
 * "blackBox", a device fingerprint worked out on the device from ANDROID_ID, the Build fields
 * and the app's install time, so it stays the same for one install.
 */
package cn.tongdun.android.shell;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import cn.tongdun.android.shell.exception.FMException;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FMAgent {

    private static volatile String environment;

    private FMAgent() {
    }

    public static void init(Context context, String env) throws FMException {
        if (context == null) {
            throw new FMException("FMAgent.init needs a Context");
        }
        if (!"production".equals(env) && !"sandbox".equals(env)) {
            throw new FMException("Unknown FMAgent environment: " + env);
        }
        environment = env;
    }

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        long installTime = 0;
        try {
            installTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always known; 0 keeps the fingerprint computable anyway
        }
        String device = androidId + '|' + Build.MANUFACTURER + '|' + Build.BRAND + '|' + Build.MODEL
                + '|' + Build.DEVICE + '|' + Build.FINGERPRINT + '|' + context.getPackageName()
                + '|' + installTime;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(device.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(digest, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 is missing", e);
        }
    }
}

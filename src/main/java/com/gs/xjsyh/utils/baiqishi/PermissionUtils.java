package com.gs.xjsyh.utils.baiqishi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions the risk SDK wants. PermissionGrant hears only of the case
 * where all of them are held; a refusal is left alone.
 */
public class PermissionUtils {
    /**
     * The one request code for every request this class makes; requestPermissionsResult ignores
     * any other code.
     */
    public static final int CODE_MULTI_PERMISSION = 100;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode, String[] permissions, int[] grantResults, String[] requestPermissions);
    }

    /**
     * Requests the permissions the activity does not hold yet, with CODE_MULTI_PERMISSION; the
     * activity passes the answer on to requestPermissionsResult. When all are held already, grant
     * is told at once.
     */
    public static void requestMultiPermissions(Activity activity, String[] permissions, PermissionGrant grant) {
        // Only permissions not held yet are asked for, so the system dialog never asks again for
        // one already granted.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // A new int[] is all zeros, which is PERMISSION_GRANTED, so grant sees every
            // permission as granted.
            int[] results = new int[permissions.length];
            grant.onPermissionGranted(CODE_MULTI_PERMISSION, permissions, results, permissions);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), CODE_MULTI_PERMISSION);
        }
    }

    /**
     * Tells grant when the answer to requestMultiPermissions granted everything that was asked.
     */
    public static void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                String[] requestPermissions, PermissionGrant grant) {
        // An empty result array counts as no answer, so grant is not told.
        if (requestCode != CODE_MULTI_PERMISSION || grantResults.length == 0) {
            return;
        }
        // A single refusal among the results is enough to leave grant untold.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        grant.onPermissionGranted(requestCode, permissions, grantResults, requestPermissions);
    }
}

/*
 * Stand-in for BqsDF of the BaiQiShi device-fingerprint SDK, which no registry here serves.
 * initialize() opens a collection session: it makes a new token key (a random UUID) that
 * getTokenKey() returns from then on, and reports the outcome to the listener on the main thread.
 * No device data leaves the device; only the token key is handed to the app.
 */
package com.bqs.risk.df.android;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BqsDF {

    private static OnBqsDFListener listener;
    private static String tokenKey;
    /** True from initialize() until its outcome has been reported. */
    private static boolean initializing;

    private BqsDF() {
    }

    /** False while a session started by initialize() has not reported yet. */
    public static synchronized boolean canInitBqsSDK() {
        return !initializing;
    }

    public static synchronized void setOnBqsDFListener(OnBqsDFListener onBqsDFListener) {
        listener = onBqsDFListener;
    }

    public static synchronized void initialize(Context context, BqsParams params) {
        final String failure;
        if (context == null || params == null) {
            failure = "initialize needs a Context and BqsParams";
        } else if (params.getPartnerId() == null || params.getPartnerId().length() == 0) {
            failure = "partnerId is empty";
        } else {
            failure = null;
            tokenKey = UUID.randomUUID().toString().replace("-", "");
        }
        final String key = tokenKey;
        initializing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnBqsDFListener target;
                synchronized (BqsDF.class) {
                    initializing = false;
                    target = listener;
                }
                if (target == null) {
                    return;
                }
                if (failure == null) {
                    target.onSuccess(key);
                } else {
                    target.onFailure("-1", failure);
                }
            }
        });
    }

    /** The token key of the last successful initialize(), or null before the first one. */
    public static synchronized String getTokenKey() {
        return tokenKey;
    }

    /** The runtime permissions collection needs: phone state always, plus those of the chosen options. */
    public static String[] getRuntimePermissions(boolean gps, boolean contacts, boolean callLog) {
        List<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        if (gps) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (contacts) {
            permissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (callLog) {
            permissions.add(Manifest.permission.READ_CALL_LOG);
        }
        return permissions.toArray(new String[permissions.size()]);
    }
}

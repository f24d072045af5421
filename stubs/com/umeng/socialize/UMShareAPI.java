/*
 * Stand-in for UMShareAPI of the Umeng U-Share SDK, which no registry here serves: the
 * per-process share service. Its real job is to pass the results of the WeChat/QQ client screens
 * back to the share listener; this stand-in never opens such a screen (see ShareAction), so no
 * activity result belongs to it.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    /** No client screen is ever started by the stand-in, so there is no result to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops the service; the next get() makes a new one. */
    public void release() {
        synchronized (UMShareAPI.class) {
            context = null;
            if (instance == this) {
                instance = null;
            }
        }
    }
}

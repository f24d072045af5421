/*
 * Stand-in for ShareAction of the Umeng U-Share SDK, which no registry here serves: builds one
 * share and starts it. A real share hands the content to the WeChat or QQ client app; neither
 * client nor the share service can be reached here, so share() reports that to the listener:
 * onStart, then onError with the reason, both on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String TAG = "UMShare";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final Throwable reason;
        if (target == null) {
            reason = new IllegalStateException("No share platform was chosen");
        } else {
            reason = new UnsupportedOperationException("Sharing "
                    + (web != null ? web.getUrl() : "nothing") + " to " + target + " needs the "
                    + target.getClientName() + " client app and share service, which are not available here"
                    + (PlatformConfig.isConfigured(target) ? "" : " (and no app credentials were set for it)"));
        }
        if (Config.DEBUG) {
            Log.d(TAG, "share from " + activity.getClass().getSimpleName() + " failed: " + reason.getMessage());
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, reason);
            }
        });
    }
}

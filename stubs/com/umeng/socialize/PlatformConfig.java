/*
 * Stand-in for PlatformConfig of the Umeng U-Share SDK, which no registry here serves: the
 * WeChat and QQ app credentials, registered once for the process.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    /** Platform to {app id, app secret or key}. */
    private static final Map<SHARE_MEDIA, String[]> CREDENTIALS =
            new EnumMap<SHARE_MEDIA, String[]>(SHARE_MEDIA.class);

    private PlatformConfig() {
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        String[] credentials = {appId, appSecret};
        CREDENTIALS.put(SHARE_MEDIA.WEIXIN, credentials);
        CREDENTIALS.put(SHARE_MEDIA.WEIXIN_CIRCLE, credentials);
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        String[] credentials = {appId, appKey};
        CREDENTIALS.put(SHARE_MEDIA.QQ, credentials);
        CREDENTIALS.put(SHARE_MEDIA.QZONE, credentials);
    }

    static synchronized boolean isConfigured(SHARE_MEDIA platform) {
        return CREDENTIALS.containsKey(platform);
    }
}

/*
 * Stand-in for SHARE_MEDIA of the Umeng U-Share SDK, which no registry here serves: the share
 * targets the app offers, with the client app each one goes through.
 */
package com.umeng.socialize.bean;

/**
 * Only four targets here; the SDK's enum also lists others, such as SINA.
 */
public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ"),
    WEIXIN("WeChat"),
    WEIXIN_CIRCLE("WeChat");

    private final String clientName;

    SHARE_MEDIA(String clientName) {
        this.clientName = clientName;
    }

    /** The client app a share to this platform is handed to. */
    public String getClientName() {
        return clientName;
    }
}

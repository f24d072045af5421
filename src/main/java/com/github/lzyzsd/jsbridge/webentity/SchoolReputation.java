package com.github.lzyzsd.jsbridge.webentity;

/**
 * Bridge message containing "newWebView", parsed with fastjson by ShipinHandler,
 * which loads url into the web view.
 */
public class SchoolReputation {
    /**
     * Null when the message has no url key; fastjson binds it through setUrl.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Stand-in for BridgeWebViewClient of the JsBridge library (com.github.lzyzsd:jsbridge), which
 * no registry here serves: catches the bridge's message URLs (see BridgeUtil) and hands them to
 * the BridgeWebView's handlers; loads the bridge script into each finished page.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** A bridge message is dispatched and not loaded (true); any other URL is left to load (false). */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (BridgeUtil.isMessageUrl(url)) {
            webView.dispatchMessage(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeUtil.webViewLoadLocalJs(view, BridgeUtil.BRIDGE_SCRIPT);
    }
}

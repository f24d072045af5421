/*
 * Stand-in for BridgeWebView of the JsBridge library (com.github.lzyzsd:jsbridge), which no
 * registry here serves: a WebView whose page talks to native handlers. A message names a handler
 * (registerHandler) and carries a data string; a message naming none, or a name with no handler,
 * goes to the default handler. A reply goes back to the page's callback through
 * WebViewJavascriptBridge._handleReply(callbackId, data).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String TAG = "JsBridge";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler == null) {
            handlers.remove(name);
        } else {
            handlers.put(name, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Hands one message URL to its handler, with a reply channel to the page's callback. */
    void dispatchMessage(String url) {
        Map<String, String> message = BridgeUtil.messageParameters(url);
        String name = message.get("handler");
        BridgeHandler handler = name == null ? null : handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            Log.w(TAG, "no handler for bridge message " + url);
            return;
        }
        final String callbackId = message.get("callbackId");
        handler.handler(message.get("data"), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId != null) {
                    sendReply(callbackId, data);
                }
            }
        });
    }

    private void sendReply(String callbackId, String data) {
        final String script = "window.WebViewJavascriptBridge && WebViewJavascriptBridge._handleReply("
                + JSONObject.quote(callbackId) + "," + (data == null ? "null" : JSONObject.quote(data)) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }
}

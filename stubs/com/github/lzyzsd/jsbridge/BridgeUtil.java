/*
 * Stand-in for BridgeUtil of the JsBridge library (com.github.lzyzsd:jsbridge), which no registry
 * here serves: loads a script from the app's assets into a page, and reads the bridge's message
 * URLs. A message from the page (sent by assets/WebViewJavascriptBridge.js) is the URL
 *   jsbridge://message?handler=<name>&data=<data>&callbackId=<id>
 * each value URI-encoded; handler and callbackId are left out when the page gives none.
 */
package com.github.lzyzsd.jsbridge;

import android.util.Log;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BridgeUtil {

    private static final String TAG = "JsBridge";

    static final String MESSAGE_URL = "jsbridge://message";
    static final String BRIDGE_SCRIPT = "WebViewJavascriptBridge.js";

    private BridgeUtil() {
    }

    /** Evaluates the script in the asset file assetPath in the page shown by view. */
    public static void webViewLoadLocalJs(WebView view, String assetPath) {
        InputStream in = null;
        try {
            in = view.getContext().getAssets().open(assetPath);
            ByteArrayOutputStream script = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                script.write(buffer, 0, n);
            }
            view.evaluateJavascript(script.toString("UTF-8"), null);
        } catch (IOException e) {
            Log.e(TAG, "can't read asset " + assetPath, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    static boolean isMessageUrl(String url) {
        return url != null && (url.equals(MESSAGE_URL) || url.startsWith(MESSAGE_URL + "?"));
    }

    /** The decoded query parameters of a message URL. */
    static Map<String, String> messageParameters(String url) {
        Map<String, String> parameters = new HashMap<String, String>();
        int query = url.indexOf('?');
        if (query < 0) {
            return parameters;
        }
        for (String pair : url.substring(query + 1).split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                parameters.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "bad encoding in bridge message " + url);
            }
        }
        return parameters;
    }
}

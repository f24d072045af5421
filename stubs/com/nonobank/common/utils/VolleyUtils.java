/*
 * Stand-in for VolleyUtils of the nonobank common library, which no registry here serves: the one
 * Volley RequestQueue of the process. When the system property "lender.server" is set (for
 * example http://127.0.0.1:18080), every request URL's scheme, host and port are replaced by it,
 * keeping path and query; when it is unset, URLs go out unchanged.
 */
package com.nonobank.common.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class VolleyUtils {

    private static final String SERVER_PROPERTY = "lender.server";

    private static RequestQueue requestQueue;

    private VolleyUtils() {
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                    new HurlStack(new HurlStack.UrlRewriter() {
                        @Override
                        public String rewriteUrl(String originalUrl) {
                            return toServer(originalUrl);
                        }
                    }));
        }
        return requestQueue;
    }

    /** Cancels the queued and running requests tagged with tag; nothing to do before the first queue. */
    public static synchronized void cancelAll(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /** The property is read per request, so a change takes effect on the next request. */
    private static String toServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int authorityStart = schemeEnd + 3;
        int rest = url.length();
        for (int i = authorityStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                rest = i;
                break;
            }
        }
        return server + url.substring(rest);
    }
}

package com.gs.xjsyh.http.base;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.nonobank.common.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley base of every engine. A request is a form POST of the given map (or a GET for
 * getMethod) carrying the headers webhubToken (BaseApplication.TOKEN_STRING) and accessToken
 * (BaseApplication.token), empty when not set. The JSON reply is parsed into the bean class with
 * Gson, which also fills the beans' non-static inner classes where no enclosing bean is at hand
 * (e.g. the dictionary entries inside QueryDateDictionaryByTypeBean.Model). The post helpers hand
 * the listener the bean, or null on any failure (no answer, HTTP error, unreadable body), which
 * the screens report as a network failure. Every request is tagged with mContext, so
 * VolleyUtils.cancelAll(activity) in BaseActivity.onDestroy drops the requests of that screen and
 * their listeners never run.
 */
public abstract class BaseEnginImpl implements BaseEngin {
    /**
     * Posts can change state on the server (orders, payments), so a request that timed out is not
     * sent a second time.
     */
    private static final int TIMEOUT_MS = 10000;
    /** Gson is thread-safe; one instance parses every reply on Volley's threads. */
    private static final Gson GSON = new Gson();

    /**
     * Also serves as the request tag and the source of the request queue. Only an Activity here
     * lets the loading dialog show.
     */
    protected Context mContext;

    /**
     * Made on first use, then reused for every later request of this engine.
     */
    private LoadingDialog mLoadingDialog;
    /** Requests of this engine that still hold the progress dialog up. */
    private int mProgressCount;

    public BaseEnginImpl(Context context) {
        mContext = context;
    }

    /**
     * Posts the map and shows a loading dialog over the calling screen until the reply arrives.
     */
    protected <T> void postRequestDefalut(String url, Map<String, String> map, Class<T> clazz,
                                          Response.Listener<T> listener) {
        post(url, map, clazz, listener, true);
    }

    /**
     * Posts the map without the loading dialog.
     */
    protected <T> void postRequestDefalutNoProgress(String url, Map<String, String> map, Class<T> clazz,
                                                    Response.Listener<T> listener) {
        post(url, map, clazz, listener, false);
    }

    /**
     * GETs the url; the parsed bean goes to listener, any failure to errorListener.
     */
    protected <T> void getMethod(String url, Class<T> clazz, Response.Listener<T> listener,
                                 Response.ErrorListener errorListener) {
        // Never shows the loading dialog. Unlike the posts, failures reach errorListener instead
        // of becoming a null bean.
        send(new BeanRequest<>(Request.Method.GET, url, null, clazz, listener, errorListener));
    }

    private <T> void post(String url, Map<String, String> map, Class<T> clazz,
                          final Response.Listener<T> listener, boolean progress) {
        BeanRequest<T> request = new BeanRequest<>(Request.Method.POST, url, map, clazz, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The VolleyError is dropped, so a timeout, an HTTP error and an
                        // unreadable body all look alike to the caller.
                        listener.onResponse(null);
                    }
                });
        // holdsProgress is set only when the count was raised, so only counted requests lower it
        // again.
        if (progress && showProgress()) {
            request.holdsProgress = true;
        }
        send(request);
    }

    private void send(BeanRequest<?> request) {
        Map<String, String> headers = new HashMap<>();
        // Headers are read here, when the request is queued. A request queued before login goes
        // out without the new token even if it waits in the queue.
        headers.put("webhubToken", BaseApplication.TOKEN_STRING == null ? "" : BaseApplication.TOKEN_STRING);
        headers.put("accessToken", BaseApplication.token == null ? "" : BaseApplication.token);
        request.headers = headers;
        request.setTag(mContext);
        // Replies depend on the logged-in user, so none is kept in Volley's cache.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyUtils.getRequestQueue(mContext).add(request);
    }

    /** Shows the dialog for one more request; false when there is no live screen to show it on. */
    private boolean showProgress() {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return false;
        }
        // Only the first of overlapping requests shows the dialog. Two posts raise the count to 2,
        // and the dialog closes when the second one ends.
        if (mProgressCount++ == 0) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mContext);
            }
            mLoadingDialog.show();
        }
        return true;
    }

    private void hideProgress() {
        // Reached only through releaseProgress, at most once per counted request. So the count
        // never drops below zero and the dialog already exists here.
        if (--mProgressCount == 0) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * A request whose reply body is parsed into a bean. Parsing runs on Volley's network thread;
     * the listeners run on the main thread.
     */
    private class BeanRequest<T> extends Request<T> {
        /**
         * Null for GET; for a POST the form body comes from this map.
         */
        private final Map<String, String> params;
        private final Class<T> clazz;
        private final Response.Listener<T> listener;
        Map<String, String> headers;
        /** True while this request keeps the loading dialog up. */
        boolean holdsProgress;

        BeanRequest(int method, String url, Map<String, String> params, Class<T> clazz,
                    Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.params = params;
            this.clazz = clazz;
            this.listener = listener;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return params;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // Takes the charset from the Content-Type header, or UTF-8 when none is named.
                String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                // An empty body makes Gson return null, which reaches the listener as a success
                // with a null bean.
                return Response.success(GSON.fromJson(body, clazz), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Malformed JSON or an unknown charset name ends here and is delivered as an
                // error.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            // Released before the listener runs, so the dialog is let go even if the listener
            // throws. A listener that posts again shows the dialog anew.
            releaseProgress();
            listener.onResponse(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            releaseProgress();
            super.deliverError(error);
        }

        @Override
        public void cancel() {
            // A cancelled request is never delivered, so its hold on the dialog must end here or
            // the count would stay raised.
            super.cancel();
            releaseProgress();
        }

        private void releaseProgress() {
            // Clearing the flag first makes the release happen only once, even if cancel follows a
            // delivery.
            if (holdsProgress) {
                holdsProgress = false;
                hideProgress();
            }
        }
    }
}

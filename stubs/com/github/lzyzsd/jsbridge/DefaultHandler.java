/*
 * Stand-in for DefaultHandler of the JsBridge library (com.github.lzyzsd:jsbridge), which no
 * registry here serves: takes the messages that name no registered handler. Nothing in the app
 * answers them, so it logs each one and sends no reply.
 */
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultHandler implements BridgeHandler {

    private static final String TAG = "JsBridge";

    public DefaultHandler() {
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.i(TAG, "message with no handler: " + data);
    }
}

/*
 * Stand-in for BridgeHandler of the JsBridge library (com.github.lzyzsd:jsbridge), which no
 * registry here serves: native code that handles the page's messages sent under one name.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /** data: the message's data string; function: replies to the page (never null). */
    void handler(String data, CallBackFunction function);
}

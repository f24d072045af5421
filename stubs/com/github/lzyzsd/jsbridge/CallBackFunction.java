/*
 * Stand-in for CallBackFunction of the JsBridge library (com.github.lzyzsd:jsbridge), which no
 * registry here serves: the reply channel of one message back to the page.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}

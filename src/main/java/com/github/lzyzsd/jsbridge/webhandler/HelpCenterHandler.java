/*
 * Bridge handler that runs only when a JavaScript call arrives with a callback and the handler
 * holds a context. It then parses the payload with fastjson into a HelpCenter and loads that
 * object's url in the stored web view. Parse or load exceptions are caught and dropped, and the
 * callback is not invoked on any path.
 */
package com.github.lzyzsd.jsbridge.webhandler;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.webentity.HelpCenter;

public class HelpCenterHandler implements BridgeHandler{
    private Context mContext;
    private BridgeWebView bridgeWebView;


    /**
     * Leaves the context null, so handler goes straight to the toast branch.
     */
    public HelpCenterHandler() {
    }

    public HelpCenterHandler(Context context, BridgeWebView bridgeWebView) {
        this.mContext = context;
        this.bridgeWebView = bridgeWebView;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null && mContext!= null) {
            try {
                HelpCenter helpCenter = JSON.parseObject(data, HelpCenter.class);

                if(helpCenter != null && helpCenter.getUrl() != null) {
                    bridgeWebView.loadUrl(helpCenter.getUrl());
                }

            }catch (Exception ex) {
            }

        }else {
            Toast.makeText(mContext, "function is null" + data, Toast.LENGTH_SHORT).show();
        }
    }
}

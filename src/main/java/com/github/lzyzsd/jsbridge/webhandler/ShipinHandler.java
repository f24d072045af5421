/*
 * Bridge handler that routes a JavaScript payload by plain substring tests on the raw JSON text,
 * then parses it with fastjson. A payload mentioning newWebView is read as a SchoolReputation and
 * its url is loaded in the stored web view. Otherwise a payload mentioning video is read as a
 * Shipin; if its type is exactly video, an explicit intent naming a fixed component and carrying
 * bo_id starts that activity. Exceptions are caught and dropped, and the callback is never called.
 */
package com.github.lzyzsd.jsbridge.webhandler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.webentity.SchoolReputation;
import com.github.lzyzsd.jsbridge.webentity.Shipin;

public class ShipinHandler implements BridgeHandler{
    private Context mContext;
    private BridgeWebView bridgeWebView;


    public ShipinHandler() {
    }

    public ShipinHandler(Context context, BridgeWebView bridgeWebView) {
        this.mContext = context;
        this.bridgeWebView = bridgeWebView;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null && mContext!= null) {
            try {
                Log.i("bridgeDebug","peer给我的data值   ：   " + data);
                // This test runs first, so a payload containing both words, say
                // {"type":"video","url":"...newWebView..."}, loads the url instead of recording. A
                // null data throws here and lands in the catch.
                if (data.contains("newWebView")){
                    SchoolReputation schoolReputation = JSON.parseObject(data, SchoolReputation.class);
                    if(schoolReputation != null) {
                        Log.i("bridgeDebug","schoolReputation.getUrl()" + schoolReputation.getUrl() );
                        bridgeWebView.loadUrl(schoolReputation.getUrl());
                    }
                }else
                    if (data.contains("video")){
                        // open the video recording screen of the host app
                        Shipin shipin = JSON.parseObject(data, Shipin.class);
                        Log.i("bridgeDebug","video    ：    " + shipin.toString());
                        // The substring test alone does not reach the recording screen:
                        // {"type":"photo","note":"video"} gets here and is skipped.
                        if(shipin != null && "video".equals(shipin.getType())) {

                            ComponentName componentName = new ComponentName("com.nonobank", "com.nonobank.ui.activity.camera.RecordVideoActivity");
                            Intent intent_record_video = new Intent();
                            intent_record_video.putExtra("bo_id",shipin.getBoId());
                            intent_record_video.setComponent(componentName);
                            mContext.startActivity(intent_record_video);
                        }

                    }

            }catch (Exception ex) {
            }

        }else {
            Toast.makeText(mContext, "function is null" + data, Toast.LENGTH_SHORT).show();
        }
    }
}

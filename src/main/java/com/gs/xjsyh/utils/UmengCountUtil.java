package com.gs.xjsyh.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengCountUtil {
    /**
     * 友盟事件统计
     * @param mContext
     * @param enventId 统计事件id
     */
    public static void umengCount(Context mContext, String enventId) {
        // only report events when built against the production server
        if ("https://stats-api.example/xjsyh/api/".contains("stats-api.example")) {
            MobclickAgent.onEvent(mContext, enventId);
        }
    }
}

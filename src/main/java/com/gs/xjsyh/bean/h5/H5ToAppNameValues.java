/*
 * Interface holding string constants for messages passed between the H5 page and the app.
 * Interface fields are implicitly public static final, so callers read them as
 * H5ToAppNameValues.h5Name_share without implementing the interface.
 */
package com.gs.xjsyh.bean.h5;

/**
 * h5与app交互的值，统一在此常量中定义
 */

public interface H5ToAppNameValues {
    // 对于h5指令的
    //h5 -> app
    String h5Name_needLogin = "needLogin";
    String h5Name_loginToken = "loginToken";
    String h5Name_pageBack = "pageBack"; //页面返回
    String h5Name_pagePush = "pagePush"; //往当前webView中push界面
    String h5Name_tel = "tel"; //拨打电话
    String h5Name_webPagePush = "webPagePush"; //往新webView中push界面
    String h5Name_share = "share";

    // app -> h5
    String h5Name_h5AuthenticateComplete = "h5AuthenticateComplete";
    String h5Name_h5Ready = "h5Ready";


    // app和h5的一些文字
    String debug_h5ToApp = "h5ToApp";
    String debug_appToH5 = "appToH5";
}

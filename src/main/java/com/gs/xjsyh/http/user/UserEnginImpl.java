/*
 * Implements the user requests by filling a string map per call and handing it to the inherited
 * postRequestDefalut, along with a fixed absolute endpoint and the bean class for the result.
 */
package com.gs.xjsyh.http.user;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.user.LoginBean;
import com.gs.xjsyh.bean.user.LogoutBean;
import com.gs.xjsyh.bean.user.SendSMSBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户接口实现
 */
public class UserEnginImpl extends BaseEnginImpl implements UserEngin {

    /**
     * Shared by all three methods and reassigned before each request, so it reflects only the
     * latest call.
     */
    String url = "";

    public UserEnginImpl(Context context) {
        super(context);
    }

    /**
     * 发送验证码
     *
     * @param phoneNum
     * @param suceessListener
     */
    @Override
    public void sendSMS(String phoneNum, Response.Listener<SendSMSBean> suceessListener) {
        url = "https://api.lending.example/xjsyh/api/user/sendSMS";
        // Fields go out as string pairs, and a null phoneNum would be stored as-is because HashMap
        // accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("phoneNum", phoneNum);
        postRequestDefalut(url, map, SendSMSBean.class, suceessListener);
    }

    /**
     * 登陆
     *
     * @param mobile
     * @param smsCode
     * @param deviceNo
     * @param channel
     * @param channelFrom
     * @param platformChannel
     * @param suceessListener
     */
    @Override
    public void login(String mobile, String smsCode, String deviceNo, String channel, String channelFrom, String platformChannel,
                      Response.Listener<LoginBean> suceessListener) {
        url = "https://api.lending.example/xjsyh/api/user/login";
        // Six entries, one per parameter, each keyed by that parameter's name.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        map.put("deviceNo", deviceNo);
        map.put("channel", channel);
        map.put("channelFrom", channelFrom);
        map.put("platformChannel", platformChannel);
        postRequestDefalut(url, map, LoginBean.class, suceessListener);

    }

    /**
     * 登出
     */
    @Override
    public void logout(Response.Listener<LogoutBean> suceessListener) {
        url = "https://api.lending.example/xjsyh/api/user/logout";
        // Logout passes an empty map rather than null, so the request carries no fields of its
        // own.
        Map<String, String> map = new HashMap<>();
        postRequestDefalut(url, map, LogoutBean.class, suceessListener);
    }

    /**
     * Empty, so dismissing progress through this engine does nothing.
     */
    @Override
    public void dismissProgress() {

    }

}

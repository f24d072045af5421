/*
 * Declares the user API's SMS-code, login and logout requests. Each takes only a success listener,
 * so this interface gives callers no error callback.
 */
package com.gs.xjsyh.http.user;

import com.android.volley.Response;
import com.gs.xjsyh.bean.user.LoginBean;
import com.gs.xjsyh.bean.user.LogoutBean;
import com.gs.xjsyh.bean.user.SendSMSBean;
import com.gs.xjsyh.http.base.BaseEngin;

/**
 * 用户登陆接口
 */
public interface UserEngin extends BaseEngin {

    void login(String mobile, String smsCode, String deviceNo, String channel, String channelFrom, String platformChannel,
               Response.Listener<LoginBean> suceessListener);

    void sendSMS(String phoneNum, Response.Listener<SendSMSBean> suceessListener);

    void logout(Response.Listener<LogoutBean> suceessListener);
}

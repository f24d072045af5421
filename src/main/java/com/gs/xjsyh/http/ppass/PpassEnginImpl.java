/*
 * Fetches the phone-verification token by posting an empty parameter map to the token endpoint
 * through the inherited postRequestDefalut, with PpassBean as the response class.
 */
package com.gs.xjsyh.http.ppass;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.ppass.PpassBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

public class PpassEnginImpl extends BaseEnginImpl implements PpassEngin {
    public PpassEnginImpl(Context mContext) {
        super(mContext);
    }

    String url = "";

    /**
     * 获取手机认证 token
     */
    @Override
    public void getPhonePassToken(Response.Listener<PpassBean> sucessListener) {
        // Both partner values travel in this query string rather than in the map, so changing them
        // means editing this URL.
        url = "https://api.shujumohe.com/uig/token/v1?partner_code=YOUR_PARTNER_CODE&partner_key=YOUR_PARTNER_KEY";
        Map<String, String> pars = new HashMap<String, String>();

        postRequestDefalut(url, pars, PpassBean.class, sucessListener);
    }

    @Override
    public void dismissProgress() {

    }
}

/*
 * Declares the single token request, whose result arrives as a PpassBean through a success
 * listener.
 */
package com.gs.xjsyh.http.ppass;

import com.android.volley.Response;
import com.gs.xjsyh.bean.ppass.PpassBean;
import com.gs.xjsyh.http.base.BaseEngin;

public interface PpassEngin extends BaseEngin {
    void getPhonePassToken(Response.Listener<PpassBean> sucessListener);
}

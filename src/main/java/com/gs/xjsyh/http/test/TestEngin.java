/*
 * Declares a request for a user's loan list by user id, with the result arriving as a TestBean
 * through Volley listeners.
 */
package com.gs.xjsyh.http.test;

import com.android.volley.Response;
import com.gs.xjsyh.bean.test.TestBean;
import com.gs.xjsyh.http.base.BaseEngin;

public interface TestEngin extends BaseEngin{

    void getloanList(String userId, Response.Listener<TestBean> successListener,Response.ErrorListener errorListener);
}

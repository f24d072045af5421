/*
 * Builds the loan-list path with the user id as a query parameter and hands it to the inherited
 * getMethod, together with TestBean as the result type and both listeners.
 */
package com.gs.xjsyh.http.test;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.test.TestBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

public class TestEnginImpl extends BaseEnginImpl implements TestEngin {

    /**
     * Every request overwrites this field, so it only ever holds the path of the latest call, and
     * calls made on one instance share it.
     */
    String url = "";

    public TestEnginImpl(Context context) {
        super(context);
    }

    @Override
    public void getloanList(String userid, Response.Listener<TestBean> suceessListener,
                       Response.ErrorListener errorListener) {
        // The id goes in the query; for userid "42" this gives "user/mine/getloanList?userId=42".
        url = "user/mine/getloanList"+ "?userId="+userid;
        getMethod(url, TestBean.class, suceessListener, errorListener);
    }

    /**
     * Left empty, so calling it on this engine does nothing.
     */
    @Override
    public void dismissProgress() {

    }
}

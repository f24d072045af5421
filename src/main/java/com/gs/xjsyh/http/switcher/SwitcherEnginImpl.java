/*
 * Fetches the switch states by posting an empty map to the switcher status endpoint via the
 * inherited postRequestDefalut.
 */
package com.gs.xjsyh.http.switcher;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.switcher.StatusBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

public class SwitcherEnginImpl extends BaseEnginImpl implements SwitcherEngin {
    /**
     * Unlike the other engines this field is private, but status likewise sets it before each use.
     */
    private String url;

    public SwitcherEnginImpl(Context context) {
        super(context);
    }

    @Override
    public void status(Response.Listener<StatusBean> successListener) {
        url = "https://api.loanapp.example/xjsyh/api/switcher/status";
        Map<String, String> pars = new HashMap<String, String>();

        postRequestDefalut(url, pars, StatusBean.class, successListener);
    }

    @Override
    public void dismissProgress() {

    }
}

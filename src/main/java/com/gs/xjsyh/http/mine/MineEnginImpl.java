/*
 * Implements the account-area requests. Each method sets the shared url field to a fixed endpoint
 * and builds a fresh parameter map. It then passes the URL, the map, the response bean class and
 * the caller's listener to the inherited postRequestDefalut. getUser, getloanList and
 * getBankCardInfo post an empty map, and getloanDetail alone sends a parameter. No call order is
 * required, because each method assigns url before using it.
 */
package com.gs.xjsyh.http.mine;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.mine.GetBankCardInfoBean;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.mine.GetloanDetailBean;
import com.gs.xjsyh.bean.mine.GetloanListBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

public class MineEnginImpl extends BaseEnginImpl implements MineEngin {
    public MineEnginImpl(Context mContext) {
        super(mContext);
    }

    /**
     * Every request method overwrites this before reading it, so it holds only the endpoint of the
     * most recent call.
     */
    String url = "";

    @Override
    public void getUser(Response.Listener<GetUserBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/user/mine/getUser";
        Map<String, String> pars = new HashMap<String, String>();

        postRequestDefalut(url, pars, GetUserBean.class, sucessListener);
    }

    @Override
    public void getloanList(Response.Listener<GetloanListBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/user/mine/getloanList";
        Map<String, String> pars = new HashMap<String, String>();

        postRequestDefalut(url, pars, GetloanListBean.class, sucessListener);
    }

    @Override
    public void getBankCardInfo(Response.Listener<GetBankCardInfoBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/user/mine/getBankCardInfo";
        Map<String, String> pars = new HashMap<String, String>();

        postRequestDefalut(url, pars, GetBankCardInfoBean.class, sucessListener);
    }

    /**
     * 订单详情
     */
    public void getloanDetail(String loanId, Response.Listener<GetloanDetailBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/user/mine/getloanDetail";
        Map<String, String> pars = new HashMap<String, String>();
        // The key must match the server's field name. HashMap accepts null values, so a null
        // loanId is passed on as a null entry rather than a missing key.
        pars.put("loanId", loanId);

        postRequestDefalut(url, pars, GetloanDetailBean.class, sucessListener);
    }

    /**
     * Left empty, so calling it on this engine has no effect.
     */
    @Override
    public void dismissProgress() {

    }
}

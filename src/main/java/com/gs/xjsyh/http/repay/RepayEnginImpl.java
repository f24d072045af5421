/*
 * Sends the repayment requests. Each method builds a new map holding only its own arguments and
 * posts it via the inherited postRequestDefalut with the matching response bean class. The shared
 * url field is set at the start of every method. confirm and alipay send the same four fields, and
 * confirm adds vrfCode. status is keyed by a transId the caller supplies.
 */
package com.gs.xjsyh.http.repay;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.repay.AlipayBean;
import com.gs.xjsyh.bean.repay.RepayConfirmBean;
import com.gs.xjsyh.bean.repay.RepayReqBean;
import com.gs.xjsyh.bean.repay.RepayStatusBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

public class RepayEnginImpl extends BaseEnginImpl implements RepayEngin {
    public RepayEnginImpl(Context mContext) {
        super(mContext);
    }

    /**
     * Each method assigns this before reading it, so its earlier value never affects a request.
     */
    String url = "";

    @Override
    public void req(String userIP, Response.Listener<RepayReqBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/repay/req";
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("userIP", userIP);

        postRequestDefalut(url, pars, RepayReqBean.class, sucessListener);
    }

    @Override
    public void status(String transId, Response.Listener<RepayStatusBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/repay/status";
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("transId", transId);

        postRequestDefalut(url, pars, RepayStatusBean.class, sucessListener);
    }

    @Override
    public void confirm(String userIP, String amt, String repayId, String cardId, String vrfCode, Response.Listener<RepayConfirmBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/repay/confirm";
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("userIP", userIP);
        // amt stays a string, and nothing here parses it or checks its range, so formatting the
        // amount is left to the caller and the server.
        pars.put("amt", amt);
        pars.put("repayId", repayId);
        pars.put("cardId", cardId);
        // Only confirm sends the verification code. A null code becomes a null map value rather
        // than a skipped key.
        pars.put("vrfCode", vrfCode);

        postRequestDefalut(url, pars, RepayConfirmBean.class, sucessListener);
    }

    @Override
    public void alipay(String userIP, String amt, String repayId, String cardId, Response.Listener<AlipayBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/repay/alipay";
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("userIP", userIP);
        pars.put("amt", amt);
        pars.put("repayId", repayId);
        pars.put("cardId", cardId);

        postRequestDefalut(url, pars, AlipayBean.class, sucessListener);
    }

    @Override
    public void dismissProgress() {

    }
}

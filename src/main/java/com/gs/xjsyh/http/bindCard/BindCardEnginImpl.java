/*
 * Sends each bank-card binding call as a POST. Each method writes its endpoint into the shared url
 * field. It then copies its arguments into a new string map under fixed keys and passes the url,
 * the map, the response bean class and the caller's listener to postRequestDefalut from the base
 * class. Results reach the caller only through that listener, typed as the matching bean. status
 * and confirm both take a transId. The class keeps no state between calls besides url and sets no
 * order among them.
 */
package com.gs.xjsyh.http.bindCard;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.bindCard.BindCardConfirmBean;
import com.gs.xjsyh.bean.bindCard.BindCardReqBean;
import com.gs.xjsyh.bean.bindCard.BindCardStatusBean;
import com.gs.xjsyh.bean.bindCard.GetSupportBanksBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑卡接口处理
 */
public class BindCardEnginImpl extends BaseEnginImpl implements BindCardEngin {
    public BindCardEnginImpl(Context context) {
        super(context);
    }

    /**
     * Empty override, so calling dismissProgress on this engine does nothing.
     */
    @Override
    public void dismissProgress() {

    }

    /**
     * Every request method below shares this field and overwrites it just before posting, so after
     * a call it holds the last endpoint used.
     */
    String url = "";

    /***********
     * biz:绑卡请求
     * 入参: bankCode-银行编码，bankName-银行名，bankCard-银行卡号，mobile-银行预留手机号
     *
     ***********/
    @Override
    public void req(String bankCode, String bankCard, String mobile, String bankName, Response.Listener<BindCardReqBean> suceessListener) {
        url ="https://api.lender.example/xjsyh/api/bindCard/req";
        Map<String, String> map = new HashMap<String, String>();
        // Parameters arrive in signature order bankCode, bankCard, mobile, bankName. Only the map
        // keys decide which field the server gets. HashMap accepts null values, so a null argument
        // is stored as a null entry rather than rejected.
        map.put("bankCode", bankCode);
        map.put("bankCard", bankCard);
        map.put("mobile", mobile);
        map.put("bankName", bankName);
        postRequestDefalut(url, map, BindCardReqBean.class,suceessListener);
    }

    /***********
     * biz:绑卡状态查询
     * 入参: transId-交易流水号
     *
     ***********/
    @Override
    public void status(String transId, Response.Listener<BindCardStatusBean> suceessListener) {
        url ="https://api.lender.example/xjsyh/api/bindCard/status";
        Map<String, String> map = new HashMap<String, String>();
        map.put("transId", transId);
        postRequestDefalut(url, map, BindCardStatusBean.class,suceessListener);
    }

    /***********
     * biz:绑卡确认
     * 入参: transId-交易流水号，vrfCode-验证码
     *
     ***********/
    @Override
    public void confirm(String transId, String vrfCode, Response.Listener<BindCardConfirmBean> suceessListener) {
        url ="https://api.lender.example/xjsyh/api/bindCard/confirm";
        Map<String, String> map = new HashMap<String, String>();
        // transId and vrfCode are forwarded exactly as given; nothing here checks the code's
        // length or format.
        map.put("transId", transId);
        map.put("vrfCode", vrfCode);
        postRequestDefalut(url, map, BindCardConfirmBean.class,suceessListener);
    }

    /***********
     * biz:支持银行列表查询
     ***********/
    @Override
    public void getSupportBanks(Response.Listener<GetSupportBanksBean> suceessListener) {
        url ="https://api.lender.example/xjsyh/api/bindCard/getSupportBanks";
        Map<String, String> map = new HashMap<String, String>();
        // Sends no fields. An empty map is still passed, since postRequestDefalut is called with a
        // map in every request here.
        postRequestDefalut(url, map, GetSupportBanksBean.class,suceessListener);
    }

}

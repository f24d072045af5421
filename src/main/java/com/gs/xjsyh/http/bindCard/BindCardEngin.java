package com.gs.xjsyh.http.bindCard;

import com.android.volley.Response;
import com.gs.xjsyh.bean.bindCard.BindCardConfirmBean;
import com.gs.xjsyh.bean.bindCard.BindCardReqBean;
import com.gs.xjsyh.bean.bindCard.BindCardStatusBean;
import com.gs.xjsyh.bean.bindCard.GetSupportBanksBean;
import com.gs.xjsyh.http.base.BaseEngin;

/**
 * 绑卡接口
 */
public interface BindCardEngin extends BaseEngin {

    /*******
     * biz:绑卡请求
     * 入参: bankCode-银行编码，bankName-银行名，bankCard-银行卡号，mobile-银行预留手机号
     *
     *******/
    public void req( String bankCode, String bankCard, String mobile, String bankName,
                     Response.Listener<BindCardReqBean> suceessListener) ;

    /*******
     * biz:绑卡状态查询
     * 入参: transId-交易流水号
     *
     *******/
    public void status( String transId,
                     Response.Listener<BindCardStatusBean> suceessListener) ;

    /*******
     * biz:绑卡确认
     * 入参: transId-交易流水号，vrfCode-验证码
     *******/
    public void confirm( String transId, String vrfCode,
                     Response.Listener<BindCardConfirmBean> suceessListener) ;

    /*******
     * biz:支持银行列表查询
     *******/
    public void getSupportBanks( Response.Listener<GetSupportBanksBean> suceessListener) ;

}

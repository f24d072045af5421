/*
 * Declares the repayment requests: starting one, checking a transaction's status, confirming with
 * a verification code, and the alipay variant. The alipay request takes the same fields as confirm
 * minus vrfCode. All values, the amount included, are strings, and each result comes back through
 * a success listener.
 */
package com.gs.xjsyh.http.repay;

import com.android.volley.Response;
import com.gs.xjsyh.bean.repay.AlipayBean;
import com.gs.xjsyh.bean.repay.RepayConfirmBean;
import com.gs.xjsyh.bean.repay.RepayReqBean;
import com.gs.xjsyh.bean.repay.RepayStatusBean;
import com.gs.xjsyh.http.base.BaseEngin;

public interface RepayEngin extends BaseEngin {
    void req(String userIP, Response.Listener<RepayReqBean> sucessListener);

    void status(String transId, Response.Listener<RepayStatusBean> sucessListener);

    void confirm(String userIP, String amt, String repayId, String cardId, String vrfCode, Response.Listener<RepayConfirmBean> sucessListener);

    void alipay(String userIP, String amt, String repayId, String cardId, Response.Listener<AlipayBean> sucessListener);
}

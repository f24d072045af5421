/*
 * Declares the account-area requests for user data, the loan list, bank card info and one loan's
 * detail. Each reports through a Volley success listener typed to its response bean, and no error
 * callback is part of these signatures.
 */
package com.gs.xjsyh.http.mine;

import com.android.volley.Response;
import com.gs.xjsyh.bean.mine.GetBankCardInfoBean;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.mine.GetloanDetailBean;
import com.gs.xjsyh.bean.mine.GetloanListBean;
import com.gs.xjsyh.http.base.BaseEngin;

public interface MineEngin extends BaseEngin {
    void getUser(Response.Listener<GetUserBean> sucessListener);
    void getloanList(Response.Listener<GetloanListBean> sucessListener);
    void getBankCardInfo(Response.Listener<GetBankCardInfoBean> sucessListener);
    void getloanDetail(String loanId,Response.Listener<GetloanDetailBean> sucessListener);
}

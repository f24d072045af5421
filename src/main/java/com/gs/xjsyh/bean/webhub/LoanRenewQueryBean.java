package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of WebHubEngin.loanRenewQuery (never called); nothing reads it.
 */
public class LoanRenewQueryBean extends BaseResponseBean {
}

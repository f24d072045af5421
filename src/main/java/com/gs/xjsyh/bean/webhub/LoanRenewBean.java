package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of WebHubEngin.loanRenew (never called); nothing reads it.
 */
public class LoanRenewBean extends BaseResponseBean {
}

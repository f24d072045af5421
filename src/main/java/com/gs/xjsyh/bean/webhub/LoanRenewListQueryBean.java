package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of WebHubEngin.loanRenewListQuery (never called); nothing reads it.
 */
public class LoanRenewListQueryBean extends BaseResponseBean {
}

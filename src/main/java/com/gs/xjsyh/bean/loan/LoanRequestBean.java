package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy LoanEngin.loanRequest; nothing reads it.
 */
public class LoanRequestBean extends BaseResponseBean {
}

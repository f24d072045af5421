package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy LoanEngin.saveIdCardAuthInfo; nothing reads it.
 */
public class SaveIdCardAuthInfoBean extends BaseResponseBean {
}

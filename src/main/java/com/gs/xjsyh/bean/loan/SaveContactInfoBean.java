package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of saving the emergency contacts (WebHubNewEngin/LoanEngin.saveContactInfo);
 * nothing reads it.
 */
public class SaveContactInfoBean extends BaseResponseBean {
}

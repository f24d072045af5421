package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Loan-contract signing (WebHubEngin.loansign): code "000000" signed, "223211" the mobile
 * authentication has expired.
 */
public class LoansignBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of saving the basic info (WebHubNewEngin.saveUserBaseCompanyInfo); only the
 * envelope (code, msg) is read.
 */
public class SaveBaseInfoBean extends BaseResponseBean {
}

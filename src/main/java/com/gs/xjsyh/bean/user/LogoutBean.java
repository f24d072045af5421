package com.gs.xjsyh.bean.user;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of WebHubNewEngin.customerLogout: respCode "000000" is success.
 */
public class LogoutBean extends BaseResponseBean {
}

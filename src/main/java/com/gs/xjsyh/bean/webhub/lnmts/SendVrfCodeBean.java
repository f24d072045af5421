package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Sending of the payment SMS code (WebHubEngin.sendVrfCode); only the envelope is read.
 */
public class SendVrfCodeBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.user;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy UserEngin.sendSMS; nothing reads it.
 */
public class SendSMSBean extends BaseResponseBean {
}

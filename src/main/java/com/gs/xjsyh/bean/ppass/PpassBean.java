package com.gs.xjsyh.bean.ppass;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of PpassEngin.getPhonePassToken; nothing reads it.
 */
public class PpassBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.repay;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RepayEngin.status; nothing reads it.
 */
public class RepayStatusBean extends BaseResponseBean {
}

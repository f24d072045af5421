package com.gs.xjsyh.bean.repay;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RepayEngin.confirm; nothing reads it.
 */
public class RepayConfirmBean extends BaseResponseBean {
}

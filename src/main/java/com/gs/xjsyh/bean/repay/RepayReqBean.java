package com.gs.xjsyh.bean.repay;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RepayEngin.req; nothing reads it.
 */
public class RepayReqBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.repay;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RepayEngin.alipay; nothing reads it.
 */
public class AlipayBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.risk;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RiskEngin.verify; nothing reads it.
 */
public class VerifyBean extends BaseResponseBean {
}

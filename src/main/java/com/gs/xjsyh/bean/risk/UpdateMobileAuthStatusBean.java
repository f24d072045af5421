package com.gs.xjsyh.bean.risk;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RiskEngin.updateMobileAuthStatus; nothing reads it.
 */
public class UpdateMobileAuthStatusBean extends BaseResponseBean {
}

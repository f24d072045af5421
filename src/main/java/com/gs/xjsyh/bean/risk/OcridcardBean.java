package com.gs.xjsyh.bean.risk;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RiskEngin.ocridcard; nothing reads it.
 */
public class OcridcardBean extends BaseResponseBean {
}

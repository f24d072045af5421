package com.gs.xjsyh.bean.risk;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy RiskEngin.getFaceChannel; nothing reads it.
 */
public class GetFaceChannelBean extends BaseResponseBean {
}

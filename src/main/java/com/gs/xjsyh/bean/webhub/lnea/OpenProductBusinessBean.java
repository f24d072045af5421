package com.gs.xjsyh.bean.webhub.lnea;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * 金额开通业务 响应参数
 */
public class OpenProductBusinessBean extends BaseResponseBean {
}

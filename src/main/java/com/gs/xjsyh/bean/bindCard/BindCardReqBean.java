package com.gs.xjsyh.bean.bindCard;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy BindCardEngin.req (…/api/bindCard/req); nothing reads it.
 */
public class BindCardReqBean extends BaseResponseBean {
}

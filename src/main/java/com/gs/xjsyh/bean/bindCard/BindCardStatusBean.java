package com.gs.xjsyh.bean.bindCard;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy BindCardEngin.status (…/api/bindCard/status); nothing reads it.
 */
public class BindCardStatusBean extends BaseResponseBean {
}

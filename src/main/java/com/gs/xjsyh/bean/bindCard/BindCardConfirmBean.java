package com.gs.xjsyh.bean.bindCard;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy BindCardEngin.confirm (…/api/bindCard/confirm); nothing reads it.
 * The bind-card screen uses webhub.cip.BindCardConfirmBean.
 */
public class BindCardConfirmBean extends BaseResponseBean {
}

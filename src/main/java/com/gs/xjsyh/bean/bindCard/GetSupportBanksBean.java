package com.gs.xjsyh.bean.bindCard;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy BindCardEngin.getSupportBanks; nothing reads it.
 */
public class GetSupportBanksBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.mine;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy MineEngin.getBankCardInfo; nothing reads it.
 */
public class GetBankCardInfoBean extends BaseResponseBean {
}

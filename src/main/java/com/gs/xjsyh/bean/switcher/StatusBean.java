package com.gs.xjsyh.bean.switcher;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of SwitcherEngin.status; nothing reads it.
 */
public class StatusBean extends BaseResponseBean {
}

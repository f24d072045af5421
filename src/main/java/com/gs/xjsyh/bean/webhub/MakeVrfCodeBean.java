package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of WebHubEngin.makeVrfCode (never called); nothing reads it.
 */
public class MakeVrfCodeBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of submitting the BaiQiShi token key (WebHubEngin.setbaiqishi); nothing reads it.
 */
public class SetbaiqishiBean extends BaseResponseBean {
}

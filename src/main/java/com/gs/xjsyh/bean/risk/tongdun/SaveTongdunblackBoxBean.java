package com.gs.xjsyh.bean.risk.tongdun;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of uploading the Tongdun blackBox (WebHubNewEngin.saveTongDunBlackBox); nothing reads it.
 */
public class SaveTongdunblackBoxBean extends BaseResponseBean {
}

package com.gs.xjsyh.bean.dictionary;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy DictionaryEngin.getAppVersion; nothing reads it.
 */
public class GetAppVersionBean extends BaseResponseBean {
}

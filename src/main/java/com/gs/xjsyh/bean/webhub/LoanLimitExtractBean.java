/*
 * Adds nothing, so it carries only the BaseResponseBean fields.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class LoanLimitExtractBean extends BaseResponseBean {
}

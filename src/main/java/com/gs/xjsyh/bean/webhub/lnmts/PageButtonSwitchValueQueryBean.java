package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Switch of a page button (WebHubEngin.pageButtonSwitchValueQuery).
 */
public class PageButtonSwitchValueQueryBean extends BaseResponseBean {
    /**
     * A missing value leaves null, which is not "1".
     */
    private String value; // "1" is on

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

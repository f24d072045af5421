package com.gs.xjsyh.bean.webhub.cip;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Bind-card state (WebHubNewEngin.queryBankCard); success is respCode "000000".
 */
public class QueryBankCardBean extends BaseResponseBean {
    private String status; // "N" bound, "C" still running (poll again), "U" failed

    /**
     * Null or any letter other than N, C or U matches none of the three states.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

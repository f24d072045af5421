package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * State of a payment (WebHubEngin.transResultQuery).
 */
public class TransResultQueryBean extends BaseResponseBean {
    /**
     * Null when the reply has no status; P is not a final state.
     */
    private String status; // "S" paid, "P" processing, "F" failed

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Loan-activity state of the user (WebHubEngin.activityLoanStatus).
 */
public class ActivityLoanStatusBean extends BaseResponseBean {
    private String status; // "00" member fee not paid yet, "01"/"10" under review, "02"/"99" not approved

    /**
     * Null when the key is missing, which matches none of the listed codes.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

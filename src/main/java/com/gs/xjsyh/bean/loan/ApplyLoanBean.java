/*
 * Response bean adding the created loan order id to the shared status fields; the id is null when
 * absent.
 */
package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class ApplyLoanBean extends BaseResponseBean {

    private String loanOrderId;

    public String getLoanOrderId() {
        return loanOrderId;
    }

    public void setLoanOrderId(String loanOrderId) {
        this.loanOrderId = loanOrderId;
    }
}

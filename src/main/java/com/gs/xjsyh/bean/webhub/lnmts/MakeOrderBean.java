/*
 * Holds the reply to placing a payment order, parsed by Gson in BaseEnginImpl. status, transId and
 * busRecoreId stay null when the reply omits them, so a null status is not the "S" success value.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Payment order (WebHubEngin.makeOrder).
 */
public class MakeOrderBean extends BaseResponseBean {
    private String status; // "S" when the order was made
    private String transId;
    private String busRecoreId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getBusRecoreId() {
        return busRecoreId;
    }

    public void setBusRecoreId(String busRecoreId) {
        this.busRecoreId = busRecoreId;
    }
}

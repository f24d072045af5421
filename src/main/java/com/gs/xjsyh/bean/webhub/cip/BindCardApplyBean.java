package com.gs.xjsyh.bean.webhub.cip;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Bind-card application (WebHubNewEngin.bindCardApply); success is respCode "000000".
 */
public class BindCardApplyBean extends BaseResponseBean {
    private String orderId; // passed on to bindCardConfirm

    /**
     * Null when the response has no orderId key.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

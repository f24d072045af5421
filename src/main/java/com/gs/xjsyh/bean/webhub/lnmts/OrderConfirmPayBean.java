package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Payment confirmation (WebHubEngin.orderConfirmPay).
 */
public class OrderConfirmPayBean extends BaseResponseBean {
    /**
     * Null when the reply has no status, which matches none of S, P or F.
     */
    private String status; // "S" paid, "P" processing (then poll transResultQuery), "F" failed
    private String redirectUrl; // Alipay page, for pay type "03"

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}

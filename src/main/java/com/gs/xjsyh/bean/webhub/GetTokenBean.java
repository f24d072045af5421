/*
 * Carries a token string and an expiresIn count beside the inherited response fields; no receipt
 * time is stored, so expiresIn alone cannot tell whether the token has lapsed.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class GetTokenBean extends BaseResponseBean {

    private String webhubToken;
    private long expiresIn;

    public String getWebhubToken() {
        return webhubToken;
    }

    public void setWebhubToken(String webhubToken) {
        this.webhubToken = webhubToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}

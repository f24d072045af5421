/*
 * Carries a login result as four plain strings, customer type, access token, registered login name
 * and a status flag, on top of BaseResponseBean; each is null until its setter runs.
 */
package com.gs.xjsyh.bean.webhub.cip;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * 用户登录 响应参数
 */
public class CustomerLoginBean extends BaseResponseBean {

    private String customerType;
    private String accessToken;
    private String regLoginName;
    /**
     * Held as a String, so test it with "1".equals(status) rather than as a number; an unset value
     * is null and matches neither documented state.
     */
    private String status; //状态，0：无效，1：有效
    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRegLoginName() {
        return regLoginName;
    }

    public void setRegLoginName(String regLoginName) {
        this.regLoginName = regLoginName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

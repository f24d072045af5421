/*
 * Holds two plain strings, the customer group and the ZhiMa switch, with no parsing or defaults.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Customer group and ZhiMa (芝麻信用) switch (WebHubNewEngin.queryCustomerGroup).
 */
public class CustomerGroupBean extends BaseResponseBean {
    private String customerGroup;
    private String ZMSwitch; // JSON key "ZMSwitch"

    public String getCustomerGroup() {
        return customerGroup;
    }

    public void setCustomerGroup(String customerGroup) {
        this.customerGroup = customerGroup;
    }

    /**
     * Under JavaBeans naming this accessor maps to the property ZMSwitch, because a name whose
     * first two letters are capitals is not decapitalized.
     */
    public String getZMSwitch() {
        return ZMSwitch;
    }

    public void setZMSwitch(String ZMSwitch) {
        this.ZMSwitch = ZMSwitch;
    }
}

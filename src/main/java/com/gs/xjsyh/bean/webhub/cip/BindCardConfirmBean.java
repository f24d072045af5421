/*
 * Carries three string identifiers, organCode, transId and thirdTransId, on top of whatever
 * BaseResponseBean declares; setters store each value as given and each getter returns null until
 * its setter has run.
 */
package com.gs.xjsyh.bean.webhub.cip;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * 绑卡确认后响应参数
 */
public class BindCardConfirmBean extends BaseResponseBean {
    private String organCode;
    private String transId;
    /**
     * Kept apart from transId; nothing here links the two values or checks one against the other.
     */
    private String thirdTransId;

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getThirdTransId() {
        return thirdTransId;
    }

    public void setThirdTransId(String thirdTransId) {
        this.thirdTransId = thirdTransId;
    }
}

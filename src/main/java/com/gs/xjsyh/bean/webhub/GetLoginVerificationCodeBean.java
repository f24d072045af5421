/*
 * Holds the reply to a login verification-code request: a request serial, one CheckItem and an
 * empty Model, plus the inherited response fields.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class GetLoginVerificationCodeBean extends BaseResponseBean {

    private String reqSerial;
    private CheckItem checkItems;
    private Model model;

    public String getReqSerial() {
        return reqSerial;
    }

    public void setReqSerial(String reqSerial) {
        this.reqSerial = reqSerial;
    }

    /**
     * Reads and writes the respCode field inherited from BaseResponseBean, not one declared here.
     */
    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public CheckItem getCheckItems() {
        return checkItems;
    }

    public void setCheckItems(CheckItem checkItems) {
        this.checkItems = checkItems;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public class Model{

    }


    /**
     * This is a separate type from GetCaptchaBean.CheckItem despite the same shape, so the two
     * cannot be assigned to each other.
     */
    public class CheckItem{
        private String captchaFlag;

        public String getCaptchaFlag() {
            return captchaFlag;
        }

        public void setCaptchaFlag(String captchaFlag) {
            this.captchaFlag = captchaFlag;
        }
    }
}

/*
 * Holds the reply to a captcha request: a memo, a request serial, a CheckItem whose captchaFlag is
 * kept as text, and an empty Model, besides the fields of BaseResponseBean.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class GetCaptchaBean extends BaseResponseBean {

    private String memo;
    private String reqSerial;
    private CheckItem checkItem;
    private Model model;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReqSerial() {
        return reqSerial;
    }

    public void setReqSerial(String reqSerial) {
        this.reqSerial = reqSerial;
    }

    /**
     * respCode is not declared in this class; these accessors read and write the field inherited
     * from BaseResponseBean.
     */
    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public CheckItem getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(CheckItem checkItem) {
        this.checkItem = checkItem;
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
     * Inner class, so instances need an enclosing GetCaptchaBean; captchaFlag is a String whose
     * values are not checked here.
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

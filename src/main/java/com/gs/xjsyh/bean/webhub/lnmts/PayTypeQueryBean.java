/*
 * Holds the list of payment channels the server offers, parsed by Gson in BaseEnginImpl. Each
 * entry names its payType and the account details shown for it; for "03" the later
 * OrderConfirmPayBean reply carries the Alipay page in redirectUrl.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Payment channels available (WebHubEngin.payTypeQuery).
 */
public class PayTypeQueryBean extends BaseResponseBean {
    /**
     * Null when the reply carries no list; an empty list means no channel is offered.
     */
    private List<PayTypeInfos> paytypeList;

    public List<PayTypeInfos> getPaytypeList() {
        return paytypeList;
    }

    public void setPaytypeList(List<PayTypeInfos> paytypeList) {
        this.paytypeList = paytypeList;
    }

    /**
     * Non-static, so code outside Gson must create it through a bean instance (bean.new
     * PayTypeInfos()). Every field is a String left null when the reply omits it.
     */
    public class PayTypeInfos {
        private String payType; // "01" bank card, "03" Alipay
        private String accName;
        private String accNo;
        private String bindMobile;
        private String idNo;
        private String owner;
        private String logUrl;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAccName() {
            return accName;
        }

        public void setAccName(String accName) {
            this.accName = accName;
        }

        public String getAccNo() {
            return accNo;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public String getBindMobile() {
            return bindMobile;
        }

        public void setBindMobile(String bindMobile) {
            this.bindMobile = bindMobile;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getLogUrl() {
            return logUrl;
        }

        public void setLogUrl(String logUrl) {
            this.logUrl = logUrl;
        }
    }
}

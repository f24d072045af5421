/*
 * Holds the loan product settings, parsed by Gson in BaseEnginImpl, as one flat list. Each entry
 * is tagged with its settingType, so readers group the entries by type themselves.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Loan product settings (WebHubNewEngin.queryLoanSetting).
 */
public class QueryLoanSettingBean extends BaseResponseBean {
    private List<LoanSetting> loanSettingList;

    public List<LoanSetting> getLoanSettingList() {
        return loanSettingList;
    }

    public void setLoanSettingList(List<LoanSetting> loanSettingList) {
        this.loanSettingList = loanSettingList;
    }

    /**
     * Non-static inner class that Gson fills without an enclosing bean. All three fields are
     * Strings, so settingValue needs parsing, and settingCode compared as text orders "10" before
     * "9".
     */
    public class LoanSetting {
        private String settingType; // moneyLimitation, loanDays, loanRate, repayRate or contractRate
        private String settingCode; // sort key within a type
        private String settingValue; // numeric text

        public String getSettingType() {
            return settingType;
        }

        public void setSettingType(String settingType) {
            this.settingType = settingType;
        }

        public String getSettingCode() {
            return settingCode;
        }

        public void setSettingCode(String settingCode) {
            this.settingCode = settingCode;
        }

        public String getSettingValue() {
            return settingValue;
        }

        public void setSettingValue(String settingValue) {
            this.settingValue = settingValue;
        }
    }
}

/*
 * Response bean describing a user's current loan, with all detail in a nested Model of strings,
 * ids and amounts exposed through plain accessors. Both the bean and Model implement Serializable,
 * so the whole response can be written as one object graph.
 */
package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.io.Serializable;

public class GetUserCurrentLoanInfoBean extends BaseResponseBean implements Serializable{
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Non-static inner class, so each Model holds a hidden reference to its enclosing bean, and
     * serializing a Model alone also writes that bean. This works only because the outer class is
     * Serializable too.
     */
    public class Model implements Serializable{
        /**
         * Text fields stay null when absent. status, applyTime, repayDate and periodsTerm are kept
         * as strings, so comparisons and date handling are up to callers.
         */
        private String accNo,bankName,applyTime,repayDate,status,customerLoanLimitApplyStatus,
        accNoTail,logUrl,userStatus,periodsTerm;
        /**
         * Primitive ids default to 0, so an id missing from the payload cannot be told apart from
         * an id of 0.
         */
        private long  repayPlanId,id,eachTerm,userBankId;
        /**
         * Amounts are doubles that read 0.0 when absent. The repay amount's accessors keep the
         * field's capital M, so its bean property is repayAMount.
         */
        private double loanAmount,repayAMount;


        public String getCustomerLoanLimitApplyStatus() {
            return customerLoanLimitApplyStatus;
        }

        public void setCustomerLoanLimitApplyStatus(String customerLoanLimitApplyStatus) {
            this.customerLoanLimitApplyStatus = customerLoanLimitApplyStatus;
        }

        public String getPeriodsTerm() {
            return periodsTerm;
        }

        public void setPeriodsTerm(String periodsTerm) {
            this.periodsTerm = periodsTerm;
        }

        /**
         * eachTerm is a long while periodsTerm is a String, so the two term fields are not
         * directly comparable.
         */
        public long getEachTerm() {
            return eachTerm;
        }

        public void setEachTerm(long eachTerm) {
            this.eachTerm = eachTerm;
        }

        public long getUserBankId() {
            return userBankId;
        }

        public void setUserBankId(long userBankId) {
            this.userBankId = userBankId;
        }

        public String getAccNoTail() {
            return accNoTail;
        }

        public void setAccNoTail(String accNoTail) {
            this.accNoTail = accNoTail;
        }

        public String getLogUrl() {
            return logUrl;
        }

        public void setLogUrl(String logUrl) {
            this.logUrl = logUrl;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getAccNo() {
            return accNo;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public long getRepayPlanId() {
            return repayPlanId;
        }

        public void setRepayPlanId(long repayPlanId) {
            this.repayPlanId = repayPlanId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getRepayAMount() {
            return repayAMount;
        }

        public void setRepayAMount(double repayAMount) {
            this.repayAMount = repayAMount;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }
    }

}

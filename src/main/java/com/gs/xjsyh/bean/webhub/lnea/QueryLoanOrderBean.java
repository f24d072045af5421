/*
 * Lists a user's loan orders: loanBaseInfo holds LoanBaseInfo entries, each with an amount, status
 * strings, period counts, an apply date and an order id. Accessors store and return fields
 * unchanged, and the list is kept as the same object it was set with.
 */
package com.gs.xjsyh.bean.webhub.lnea;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * 用户贷款订单号 响应参数
 */
public class QueryLoanOrderBean extends BaseResponseBean {

    private List<LoanBaseInfo> loanBaseInfo;

    public List<LoanBaseInfo> getLoanBaseInfo() {
        return loanBaseInfo;
    }

    public void setLoanBaseInfo(List<LoanBaseInfo> loanBaseInfo) {
        this.loanBaseInfo = loanBaseInfo;
    }

    /**
     * Non-static inner class, so direct creation needs an enclosing instance, as in orders.new
     * LoanBaseInfo().
     */
    public class LoanBaseInfo {

        private double loanAmount;
        /**
         * loanStatus and loanOrderStatus are two separate strings, and neither setter touches the
         * other.
         */
        private String loanStatus;
        private long periodsTerm;
        private long periodsTotal;
        /**
         * Primitive long, so a missing date reads 0.
         */
        private long applyDate;
        /**
         * A long here, unlike the String loanOrderId in QueryCurrentLoanOrderBean, so matching the
         * two needs Long.parseLong or String.valueOf; an unset id reads 0.
         */
        private long loanOrderId;
        private String loanOrderStatus;
        private String termType;

        public String getLoanOrderStatus() {
            return loanOrderStatus;
        }

        public void setLoanOrderStatus(String loanOrderStatus) {
            this.loanOrderStatus = loanOrderStatus;
        }

        public long getLoanOrderId() {
            return loanOrderId;
        }

        public void setLoanOrderId(long loanOrderId) {
            this.loanOrderId = loanOrderId;
        }

        public long getPeriodsTerm() {
            return periodsTerm;
        }

        public void setPeriodsTerm(long periodsTerm) {
            this.periodsTerm = periodsTerm;
        }

        public long getPeriodsTotal() {
            return periodsTotal;
        }

        public void setPeriodsTotal(long periodsTotal) {
            this.periodsTotal = periodsTotal;
        }

        public long getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(long applyDate) {
            this.applyDate = applyDate;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public void setLoanStatus(String loanStatus) {
            this.loanStatus = loanStatus;
        }

        public String getTermType() {
            return termType;
        }

        public void setTermType(String termType) {
            this.termType = termType;
        }
    }
}

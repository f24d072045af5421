/*
 * Holds the detail of a single loan as one response object. The outer bean adds a Model to the
 * fields from BaseResponseBean. Model carries the loan's amounts, times, status and identifiers,
 * and its repayment list holds one Repay per entry. Every member is a plain getter or setter with
 * no checks or conversions, so values come out exactly as set. Unset fields keep Java defaults: 0
 * for numbers and null for strings and the list.
 */
package com.gs.xjsyh.bean.mine;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

public class GetloanDetailBean extends BaseResponseBean {
    /**
     * Null until setModel is called, so readers must check it before reaching into the loan
     * fields.
     */
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Model is a non-static inner class, so building one in code takes an enclosing bean, as in
     * bean.new Model().
     */
    public class Model {

        /**
         * eachTerm and eachTermName are separate fields; nothing here derives one from the other
         * or keeps them matched.
         */
        private long eachTerm;
        private String eachTermName;
        private long id;
        private double loanAmount;
        /**
         * status and statusName are likewise independent, so setting one leaves the other
         * unchanged.
         */
        private String status;
        private String statusName;
        private double totalAmount;
        /**
         * Times and dates are kept as raw strings; no parsing or format check happens here.
         */
        private String applyTime;
        private double loanCost;
        private String loanNo;
        private String loanTime;
        private String termType;
        private long userId;
        private String repayDate;
        /**
         * The setter stores the caller's list reference as is, so later changes to that list show
         * through getRepayment.
         */
        private List<Repay> repayment;

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(String repayDate) {
            this.repayDate = repayDate;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<Repay> getRepayment() {
            return repayment;
        }

        public void setRepayment(List<Repay> repayment) {
            this.repayment = repayment;
        }

        public String getLoanNo() {
            return loanNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getTermType() {
            return termType;
        }

        public void setTermType(String termType) {
            this.termType = termType;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public long getEachTerm() {
            return eachTerm;
        }

        public void setEachTerm(long eachTerm) {
            this.eachTerm = eachTerm;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getLoanCost() {
            return loanCost;
        }

        public void setLoanCost(double loanCost) {
            this.loanCost = loanCost;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getEachTermName() {
            return eachTermName;
        }

        public void setEachTermName(String eachTermName) {
            this.eachTermName = eachTermName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public void setLoanTime(String loanTime) {
            this.loanTime = loanTime;
        }

        /**
         * Repay is an inner class of Model, so each instance needs a Model instance to exist; it
         * holds one repayment's amount, date and type.
         */
        public class Repay {

            private double repaymentAmount;
            private String repaymentDate;
            /**
             * repayType and repayTypeName are set independently, with no mapping between them.
             */
            private String repayType;
            private String repayTypeName;

            public double getRepaymentAmount() {
                return repaymentAmount;
            }

            public void setRepaymentAmount(double repaymentAmount) {
                this.repaymentAmount = repaymentAmount;
            }

            public String getRepaymentDate() {
                return repaymentDate;
            }

            public void setRepaymentDate(String repaymentDate) {
                this.repaymentDate = repaymentDate;
            }

            public String getRepayTypeName() {
                return repayTypeName;
            }

            public void setRepayTypeName(String repayTypeName) {
                this.repayTypeName = repayTypeName;
            }

            public String getRepayType() {
                return repayType;
            }

            public void setRepayType(String repayType) {
                this.repayType = repayType;
            }
        }
    }
}

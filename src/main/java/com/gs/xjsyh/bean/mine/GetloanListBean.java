/*
 * Declares the row shape of the loan list: a Loan holds the apply date, amount, term label and
 * status label, and is nested in Model inside the bean. The bean itself adds no field beyond its
 * base class.
 */
package com.gs.xjsyh.bean.mine;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of the legacy MineEngin.getloanList; only MyLoanAdapter reads its Model.Loan rows.
 */
public class GetloanListBean extends BaseResponseBean {
    public class Model {
        /**
         * As a non-static inner class of Model, a Loan can only be created from a Model instance,
         * which in turn needs a bean instance.
         */
        public class Loan {
            private String applyDate;
            /**
             * This is a primitive double, so an absent amount reads 0.0, not null.
             */
            private double loanAmount;
            private String eachTermName;
            private String statusName;

            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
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

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }
        }
    }
}

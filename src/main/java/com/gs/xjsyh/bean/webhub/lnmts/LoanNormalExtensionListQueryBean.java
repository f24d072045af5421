/*
 * Holds a list of extension records for a loan. Each record is a LoanNormalExtensionDetail with
 * the extension time, term, service amount and repayment date as numbers.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Normal extensions (renewals) of a loan (WebHubEngin.loanNormalExtensionListQuery).
 */
public class LoanNormalExtensionListQueryBean extends BaseResponseBean {
    /**
     * This is null when never set, which is not the same as an empty list, so any loop over it
     * must check for null first.
     */
    private List<LoanNormalExtensionDetail> detailList;

    public List<LoanNormalExtensionDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<LoanNormalExtensionDetail> detailList) {
        this.detailList = detailList;
    }

    public class LoanNormalExtensionDetail {
        /**
         * Time and date values are kept as long numbers, not date objects, so formatting is left
         * to the reader. Like the term and the amount, each reads 0 when absent, because these
         * fields are primitives.
         */
        private long extensionTime;
        private long extensionTerm;
        private double extensionServiceAmount;
        private long extensionRepayDate;

        public long getExtensionTime() {
            return extensionTime;
        }

        public void setExtensionTime(long extensionTime) {
            this.extensionTime = extensionTime;
        }

        public long getExtensionTerm() {
            return extensionTerm;
        }

        public void setExtensionTerm(long extensionTerm) {
            this.extensionTerm = extensionTerm;
        }

        public double getExtensionServiceAmount() {
            return extensionServiceAmount;
        }

        public void setExtensionServiceAmount(double extensionServiceAmount) {
            this.extensionServiceAmount = extensionServiceAmount;
        }

        public long getExtensionRepayDate() {
            return extensionRepayDate;
        }

        public void setExtensionRepayDate(long extensionRepayDate) {
            this.extensionRepayDate = extensionRepayDate;
        }
    }
}

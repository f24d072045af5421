/*
 * Holds the reply listing a loan's overdue extensions, parsed from JSON by Gson in BaseEnginImpl.
 * The envelope comes from BaseResponseBean, and each list entry is one extension record whose
 * term, fees and dates are plain numbers.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Overdue extensions of a loan (WebHubEngin.loanOverdueExtensionListQuery).
 */
public class LoanOverdueExtensionListQueryBean extends BaseResponseBean {
    /**
     * Stays null when the reply has no list, so callers should check it before iterating.
     */
    private List<LoanOverdueExtensionDetail> detailList;

    public List<LoanOverdueExtensionDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<LoanOverdueExtensionDetail> detailList) {
        this.detailList = detailList;
    }

    /**
     * Non-static, so code that builds one by hand needs an enclosing bean (bean.new
     * LoanOverdueExtensionDetail()), while Gson fills it without one. Its long and double fields
     * read 0 when the reply leaves them out.
     */
    public class LoanOverdueExtensionDetail {
        private long extensionTime;
        private long extensionTerm;
        private double extensionServiceAmount;
        private long extensionRepayDate;
        private double penaltyAmount;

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

        public double getPenaltyAmount() {
            return penaltyAmount;
        }

        public void setPenaltyAmount(double penaltyAmount) {
            this.penaltyAmount = penaltyAmount;
        }
    }
}

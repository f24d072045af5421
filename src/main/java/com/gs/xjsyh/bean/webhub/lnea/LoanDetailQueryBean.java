/*
 * Describes one disbursed loan: amounts, term, three long time values, status strings and two
 * nested lists, one of RepayPlan entries and one of RepayInfo entries that also carry a plan id.
 * Every accessor only stores or returns its field, with no checks and no derived values. So totals
 * such as currentUnpaidTotalAmount hold only what their setter was given and are never computed
 * from the lists.
 */
package com.gs.xjsyh.bean.webhub.lnea;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * 已放款贷款信息 响应参数
 */
public class LoanDetailQueryBean extends BaseResponseBean {

    /**
     * Numeric fields are primitives, so any that were never set read 0 or 0.0 rather than null,
     * and a missing value cannot be told apart from a real zero.
     */
    private double loanAmount;
    private double loanCost;
    private long periodsTerm;
    private String termType;
    /**
     * applyTime, loanTime and loanRepayDate are plain long values; the class applies no unit or
     * time zone, so readers must agree on one with whoever sets them.
     */
    private long applyTime;
    private long loanTime;
    private long loanRepayDate;
    private double currentUnpaidTotalAmount;
    private double overdueUnpaidTotalAmount;
    private String loanStatus;
    /**
     * Null until set; the getter returns the same list object the setter was given, so changes
     * made through it show up here too.
     */
    private List<RepayPlan> repayPlanList;
    private String loanOrderStatus;
    /**
     * Spelled repayinfo in lower case, and getRepayinfo/setRepayinfo follow that spelling, so
     * JavaBeans-style name matching sees this property as repayinfo, not repayInfo.
     */
    private List<RepayInfo> repayinfo;

    public List<RepayInfo> getRepayinfo() {
        return repayinfo;
    }

    public void setRepayinfo(List<RepayInfo> repayinfo) {
        this.repayinfo = repayinfo;
    }

    public double getOverdueUnpaidTotalAmount() {
        return overdueUnpaidTotalAmount;
    }

    public void setOverdueUnpaidTotalAmount(double overdueUnpaidTotalAmount) {
        this.overdueUnpaidTotalAmount = overdueUnpaidTotalAmount;
    }

    public String getLoanOrderStatus() {
        return loanOrderStatus;
    }

    public void setLoanOrderStatus(String loanOrderStatus) {
        this.loanOrderStatus = loanOrderStatus;
    }

    public double getCurrentUnpaidTotalAmount() {
        return currentUnpaidTotalAmount;
    }

    public void setCurrentUnpaidTotalAmount(double currentUnpaidTotalAmount) {
        this.currentUnpaidTotalAmount = currentUnpaidTotalAmount;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getLoanCost() {
        return loanCost;
    }

    public void setLoanCost(double loanCost) {
        this.loanCost = loanCost;
    }

    public long getPeriodsTerm() {
        return periodsTerm;
    }

    public void setPeriodsTerm(long periodsTerm) {
        this.periodsTerm = periodsTerm;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getLoanTime() {
        return loanTime;
    }

    public void setLoanTime(long loanTime) {
        this.loanTime = loanTime;
    }

    public long getLoanRepayDate() {
        return loanRepayDate;
    }

    public void setLoanRepayDate(long loanRepayDate) {
        this.loanRepayDate = loanRepayDate;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public List<RepayPlan> getRepayPlanList() {
        return repayPlanList;
    }

    public void setRepayPlanList(List<RepayPlan> repayPlanList) {
        this.repayPlanList = repayPlanList;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing LoanDetailQueryBean,
     * so direct creation needs detail.new RepayPlan().
     */
    public class RepayPlan {
        private long repayTime;
        private String repayType;
        private double repayAmount;

        public long getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(long repayTime) {
            this.repayTime = repayTime;
        }

        public String getRepayType() {
            return repayType;
        }

        public void setRepayType(String repayType) {
            this.repayType = repayType;
        }

        public double getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(double repayAmount) {
            this.repayAmount = repayAmount;
        }
    }
    /**
     * Has the same fields as RepayPlan plus repayPlanId, but the two types are unrelated, so a
     * RepayPlan cannot be passed where a RepayInfo is expected; it is also a non-static inner
     * class.
     */
    public class RepayInfo {
        /**
         * Primitive long, so an entry with no plan id reads 0.
         */
        private long repayPlanId;
        private long repayTime;
        private double repayAmount;
        private String repayType;

        public long getRepayPlanId() {
            return repayPlanId;
        }

        public void setRepayPlanId(long repayPlanId) {
            this.repayPlanId = repayPlanId;
        }

        public double getRepayAmount() {
            return repayAmount;
        }

        public void setRepayAmount(double repayAmount) {
            this.repayAmount = repayAmount;
        }

        public long getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(long repayTime) {
            this.repayTime = repayTime;
        }

        public String getRepayType() {
            return repayType;
        }

        public void setRepayType(String repayType) {
            this.repayType = repayType;
        }
    }

}

/*
 * Describes a customer's latest loan order in one flat object: order id and amounts, status codes
 * as strings, period counters, repayment dates, the linked bank details and a list of RepayPlan
 * entries. Every accessor just stores or returns its field; nothing is computed or checked. So the
 * counters and totals agree with each other and with repayPlanList only when whoever sets them
 * keeps them so. Numeric fields are primitives, so any that were never set read 0 rather than
 * null.
 */
package com.gs.xjsyh.bean.webhub.lnea;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * 最新的贷款订单信息 响应参数
 */
public class QueryCurrentLoanOrderBean extends BaseResponseBean {

    /**
     * Kept as a String, while QueryLoanOrderBean holds its loanOrderId as a long, so moving an id
     * between the two needs parsing or formatting.
     */
    private String loanOrderId; //贷款订单号
    private long applyTime; //申请时间（时间戳）
    private double loanAmount; //贷款总金额
    /**
     * Kept as a string code, so compare with "105".equals(loanStatus) rather than numerically;
     * null if never set.
     */
    private String loanStatus; // 贷款状态,100: 处理中（审核中或放款中）,101: 审核拒绝,102: 审核通过,103: 续贷申请初审通过,
    // 104: 续贷申请初审未通过,105: 放款成功,106: 放款失败,107: 贷款完结（正常还款完成贷款，或逾期未完全还款确认关闭）,
    private long periodsTerm; //分期期数:1,2,3,4,5,6,7,8,9,10,11,12
    /**
     * periodsTotal and paidperiodsTotal are separate fields with separate accessors; setting one
     * never updates the other.
     */
    private long periodsTotal; //已还期数
    private double repayTotalAmount; //本期应还金额
    private double currentUnpaidTotalAmount; //未还款金额
    /**
     * Stored as given; nothing here checks it against the currentRepayDate values inside
     * repayPlanList.
     */
    private long loanRepayDate; //最后还款日（时间戳）
    /**
     * String code, so an absent status is null, not "0".
     */
    private String userStatus; //用户状态:0:预注册，1：注册，2：激活，3：冻结，
    /**
     * Kept as a String, so leading zeros survive: "0012" stays "0012" where a numeric type would
     * turn it into 12.
     */
    private String accNo;
    private String bankName;
    private long paidperiodsTotal; //已还期数
    private long overduePaidPeriodsTotal;
    /**
     * Counts periods, while overdueUnpaidTotalAmount below holds money; the two are set
     * independently.
     */
    private long overdueUnpaidPeriodsTotal; //逾期未还期数
    /**
     * Sits alongside bankName and accNo; it is only a string here and is not checked as a URL.
     */
    private String logUrl;
    /**
     * Null until set; stored and returned as the same list object, without a copy.
     */
    private List<RepayPlan> repayPlanList;
    /**
     * overdueUnpaidTotalAmount and penaltyUnpaidTotalAmount are set independently of
     * currentUnpaidTotalAmount, and the class never adds them together, so whether one includes
     * the others depends only on the values that were set.
     */
    private double overdueUnpaidTotalAmount;
    private double penaltyUnpaidTotalAmount;
    /**
     * Free-form string; the class applies no check to its value and it is null until set.
     */
    private String customerLoanLimitApplyStatus;

    public String getCustomerLoanLimitApplyStatus() {
        return customerLoanLimitApplyStatus;
    }

    public void setCustomerLoanLimitApplyStatus(String customerLoanLimitApplyStatus) {
        this.customerLoanLimitApplyStatus = customerLoanLimitApplyStatus;
    }

    public List<RepayPlan> getRepayPlanList() {
        return repayPlanList;
    }

    public void setRepayPlanList(List<RepayPlan> repayPlanList) {
        this.repayPlanList = repayPlanList;
    }

    public long getOverdueUnpaidPeriodsTotal() {
        return overdueUnpaidPeriodsTotal;
    }

    public long getPaidperiodsTotal() {
        return paidperiodsTotal;
    }

    public double getRepayTotalAmount() {
        return repayTotalAmount;
    }

    public void setRepayTotalAmount(double repayTotalAmount) {
        this.repayTotalAmount = repayTotalAmount;
    }

    public double getCurrentUnpaidTotalAmount() {
        return currentUnpaidTotalAmount;
    }

    public void setCurrentUnpaidTotalAmount(double currentUnpaidTotalAmount) {
        this.currentUnpaidTotalAmount = currentUnpaidTotalAmount;
    }

    public long getLoanRepayDate() {
        return loanRepayDate;
    }

    public void setLoanRepayDate(long loanRepayDate) {
        this.loanRepayDate = loanRepayDate;
    }

    public void setOverduePaidPeriodsTotal(long overduePaidPeriodsTotal) {
        this.overduePaidPeriodsTotal = overduePaidPeriodsTotal;
    }

    public void setOverdueUnpaidPeriodsTotal(long overdueUnpaidPeriodsTotal) {
        this.overdueUnpaidPeriodsTotal = overdueUnpaidPeriodsTotal;
    }

    public double getOverdueUnpaidTotalAmount() {
        return overdueUnpaidTotalAmount;
    }

    public void setOverdueUnpaidTotalAmount(double overdueUnpaidTotalAmount) {
        this.overdueUnpaidTotalAmount = overdueUnpaidTotalAmount;
    }

    public double getPenaltyUnpaidTotalAmount() {
        return penaltyUnpaidTotalAmount;
    }

    public void setPenaltyUnpaidTotalAmount(double penaltyUnpaidTotalAmount) {
        this.penaltyUnpaidTotalAmount = penaltyUnpaidTotalAmount;
    }

    public void setPaidperiodsTotal(long paidperiodsTotal) {
        this.paidperiodsTotal = paidperiodsTotal;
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

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanOrderId() {
        return loanOrderId;
    }

    public void setLoanOrderId(String loanOrderId) {
        this.loanOrderId = loanOrderId;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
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

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public double getOverduePaidPeriodsTotal() {
        return overduePaidPeriodsTotal;
    }

    /**
     * Non-static inner class used for the entries of repayPlanList; creating one directly needs an
     * enclosing instance, as in order.new RepayPlan().
     */
    public class RepayPlan {
        private long repayPlanId;
        /**
         * Compared as text, e.g. "1001003".equals(repayPlanStatus) selects overdue entries; the
         * class does not tie this status to the amounts below.
         */
        private String repayPlanStatus; // 1001001：未偿还,1001002：已偿还,1001003：逾期
        /**
         * Primitive long, so an entry with no period number reads 0.
         */
        private long periodsNum;
        private double currentPaidLoanAmount; //当期已偿还贷款金额
        private double currentPaidPenaltyAmount; //当期已偿还违约金
        private double currentPaidServiceAmount; //当期已偿还诚意金服务费
        private double currentUnpaidInterestAmount; //当期未偿还利息
        private double currentUnpaidLoanAmount; //当期未偿还贷款金额
        private double currentUnpaidPenaltyAmount; //当期未偿还违约金
        private double currentUnpaidServiceAmount; //当期未偿还诚意金服务费
        /**
         * Set on its own, not summed from the four unpaid fields above: with loan 100.0, interest
         * 5.0, penalty 0.0 and service 2.0, it reads 107.0 only if 107.0 was set.
         */
        private double currentUnpaidTotalAmount; //当期未偿还金额
        /**
         * A long like the outer loanRepayDate; the class sets no unit, and a date that was never
         * set reads 0.
         */
        private long currentRepayDate;

        public long getRepayPlanId() {
            return repayPlanId;
        }

        public void setRepayPlanId(long repayPlanId) {
            this.repayPlanId = repayPlanId;
        }

        public String getRepayPlanStatus() {
            return repayPlanStatus;
        }

        public void setRepayPlanStatus(String repayPlanStatus) {
            this.repayPlanStatus = repayPlanStatus;
        }

        public long getPeriodsNum() {
            return periodsNum;
        }

        public void setPeriodsNum(long periodsNum) {
            this.periodsNum = periodsNum;
        }

        public double getCurrentPaidLoanAmount() {
            return currentPaidLoanAmount;
        }

        public void setCurrentPaidLoanAmount(double currentPaidLoanAmount) {
            this.currentPaidLoanAmount = currentPaidLoanAmount;
        }

        public double getCurrentPaidPenaltyAmount() {
            return currentPaidPenaltyAmount;
        }

        public void setCurrentPaidPenaltyAmount(double currentPaidPenaltyAmount) {
            this.currentPaidPenaltyAmount = currentPaidPenaltyAmount;
        }

        public double getCurrentPaidServiceAmount() {
            return currentPaidServiceAmount;
        }

        public void setCurrentPaidServiceAmount(double currentPaidServiceAmount) {
            this.currentPaidServiceAmount = currentPaidServiceAmount;
        }

        public double getCurrentUnpaidInterestAmount() {
            return currentUnpaidInterestAmount;
        }

        public void setCurrentUnpaidInterestAmount(double currentUnpaidInterestAmount) {
            this.currentUnpaidInterestAmount = currentUnpaidInterestAmount;
        }

        public double getCurrentUnpaidLoanAmount() {
            return currentUnpaidLoanAmount;
        }

        public void setCurrentUnpaidLoanAmount(double currentUnpaidLoanAmount) {
            this.currentUnpaidLoanAmount = currentUnpaidLoanAmount;
        }

        public double getCurrentUnpaidPenaltyAmount() {
            return currentUnpaidPenaltyAmount;
        }

        public void setCurrentUnpaidPenaltyAmount(double currentUnpaidPenaltyAmount) {
            this.currentUnpaidPenaltyAmount = currentUnpaidPenaltyAmount;
        }

        public double getCurrentUnpaidServiceAmount() {
            return currentUnpaidServiceAmount;
        }

        public void setCurrentUnpaidServiceAmount(double currentUnpaidServiceAmount) {
            this.currentUnpaidServiceAmount = currentUnpaidServiceAmount;
        }

        public double getCurrentUnpaidTotalAmount() {
            return currentUnpaidTotalAmount;
        }

        public void setCurrentUnpaidTotalAmount(double currentUnpaidTotalAmount) {
            this.currentUnpaidTotalAmount = currentUnpaidTotalAmount;
        }

        public long getCurrentRepayDate() {
            return currentRepayDate;
        }

        public void setCurrentRepayDate(long currentRepayDate) {
            this.currentRepayDate = currentRepayDate;
        }
    }

}

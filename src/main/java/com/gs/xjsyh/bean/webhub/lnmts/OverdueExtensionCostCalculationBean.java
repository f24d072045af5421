/*
 * Holds the reply of the overdue-extension cost calculation, parsed by Gson in BaseEnginImpl. It
 * carries the penalty on the old loan, the extension and new-loan service fees, the new repay date
 * as text, and the repay and total amounts.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Cost of an overdue extension (WebHubEngin.overdueExtensionCostCalculation).
 */
public class OverdueExtensionCostCalculationBean extends BaseResponseBean {
    /**
     * Every amount is a primitive double, so any figure the reply omits reads 0.0 rather than
     * null.
     */
    private double preLoanPenaltyAmount;
    private double overdueExtensionServiceAmount;
    private double newLoanServiceAmount;
    /**
     * Kept as the text the server sends; no date parsing happens here.
     */
    private String overdueExtensionRepayDate;
    private double overdueExtensionRepayAmount;
    /**
     * Stored as sent; nothing here sums the other amounts into it, so setting one of them leaves
     * totalAmount unchanged.
     */
    private double totalAmount;

    public double getPreLoanPenaltyAmount() {
        return preLoanPenaltyAmount;
    }

    public void setPreLoanPenaltyAmount(double preLoanPenaltyAmount) {
        this.preLoanPenaltyAmount = preLoanPenaltyAmount;
    }

    public double getOverdueExtensionServiceAmount() {
        return overdueExtensionServiceAmount;
    }

    public void setOverdueExtensionServiceAmount(double overdueExtensionServiceAmount) {
        this.overdueExtensionServiceAmount = overdueExtensionServiceAmount;
    }

    public double getNewLoanServiceAmount() {
        return newLoanServiceAmount;
    }

    public void setNewLoanServiceAmount(double newLoanServiceAmount) {
        this.newLoanServiceAmount = newLoanServiceAmount;
    }

    public String getOverdueExtensionRepayDate() {
        return overdueExtensionRepayDate;
    }

    public void setOverdueExtensionRepayDate(String overdueExtensionRepayDate) {
        this.overdueExtensionRepayDate = overdueExtensionRepayDate;
    }

    public double getOverdueExtensionRepayAmount() {
        return overdueExtensionRepayAmount;
    }

    public void setOverdueExtensionRepayAmount(double overdueExtensionRepayAmount) {
        this.overdueExtensionRepayAmount = overdueExtensionRepayAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}

/*
 * Returns a cost calculation on top of the shared response fields. The repayment amount, repayment
 * date text and service amount are held directly on the outer bean.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class CostCalculationBean extends BaseResponseBean {

    private Model model;

    private double repayAmount;
    private String repayDate;
    private double serviceAmount;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public double getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public double getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(double serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    /**
     * Model declares no members, so the calculated values are read from the outer bean, not from
     * getModel().
     */
    public class Model {

    }
}

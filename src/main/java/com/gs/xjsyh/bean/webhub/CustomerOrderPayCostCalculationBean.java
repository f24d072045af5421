/*
 * Carries one payment amount on top of the shared response fields; payAmount stays 0.0 until it is
 * set.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class CustomerOrderPayCostCalculationBean extends BaseResponseBean {

    private double payAmount;

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}

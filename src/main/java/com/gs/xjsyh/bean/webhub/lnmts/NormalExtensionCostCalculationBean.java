/*
 * Holds the reply of the normal-extension cost calculation, parsed by Gson in BaseEnginImpl; the
 * repay date arrives as text and is kept unparsed.
 */
package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Cost of a normal extension (WebHubEngin.normalExtensionCostCalculation); code "237104" means
 * no extension is available.
 */
public class NormalExtensionCostCalculationBean extends BaseResponseBean {
    private String normalExtensionRepayDate;
    /**
     * Both amounts are primitives, so a reply without them reads 0.0, which looks the same as a
     * zero cost; check the response code (e.g. "237104") before showing them.
     */
    private double normalExtensionRepayAmount;
    private double normalExtensionServiceAmount;

    public String getNormalExtensionRepayDate() {
        return normalExtensionRepayDate;
    }

    public void setNormalExtensionRepayDate(String normalExtensionRepayDate) {
        this.normalExtensionRepayDate = normalExtensionRepayDate;
    }

    public double getNormalExtensionRepayAmount() {
        return normalExtensionRepayAmount;
    }

    public void setNormalExtensionRepayAmount(double normalExtensionRepayAmount) {
        this.normalExtensionRepayAmount = normalExtensionRepayAmount;
    }

    public double getNormalExtensionServiceAmount() {
        return normalExtensionServiceAmount;
    }

    public void setNormalExtensionServiceAmount(double normalExtensionServiceAmount) {
        this.normalExtensionServiceAmount = normalExtensionServiceAmount;
    }
}

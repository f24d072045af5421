package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Response of saving the job info (WebHubNewEngin.saveCompanyInfo). WorkInfoActivity only
 * null-checks the model; no field of it is read.
 */
public class SaveJobInfoBean extends BaseResponseBean {
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Has no fields, so any JSON object under model gives a non-null, empty instance, while a
     * missing or null model gives null.
     */
    public class Model {
    }
}

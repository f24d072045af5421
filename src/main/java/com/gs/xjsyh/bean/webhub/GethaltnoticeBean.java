/*
 * Carries a halt notice: downInfo and downStatus text held on the outer bean beside the inherited
 * response fields. Neither value is parsed or checked here.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class GethaltnoticeBean extends BaseResponseBean {

    private String downInfo;
    private String downStatus;
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public String getDownInfo() {
        return downInfo;
    }

    public void setDownInfo(String downInfo) {
        this.downInfo = downInfo;
    }

    public String getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(String downStatus) {
        this.downStatus = downStatus;
    }


    /**
     * Empty, so the notice data lives only on the outer bean.
     */
    public class Model{
    }
}

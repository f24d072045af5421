/*
 * Wraps a single Model whose only value is the mobile string. Both the model and the mobile stay
 * null when unset, so read it as getModel() then getMobile(), with a check at each step.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Mobile number to run the carrier authentication with (WebHubEngin.getChannel).
 */
public class GetChannelBean extends BaseResponseBean {
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public class Model {
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}

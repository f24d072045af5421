package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Re-sent carrier verification code (WebHubEngin.getCodeRetry); same codes as GetAuthResultBean.
 */
public class GetCodeRetryBean extends BaseResponseBean {
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Same fields as GetAuthResultBean.Model but a separate type; a change to one is not seen by
     * the other.
     */
    public class Model {
        private String type; // "sms" or "img": which code the user must enter next
        private String imgCode; // Base64 image of the picture code when type is "img"

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImgCode() {
            return imgCode;
        }

        public void setImgCode(String imgCode) {
            this.imgCode = imgCode;
        }
    }
}

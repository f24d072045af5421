/*
 * Wraps one Model holding the name and card number read from the ID card, both as strings with no
 * checks. The model is null when unset, and each value can be null on its own, so check every
 * level before reading.
 */
package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * ID-card OCR result (WebHubEngin.idcardUpload).
 */
public class IdcardUploadBean extends BaseResponseBean {
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public class Model {
        private String name;
        private String certid; // ID-card number

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertid() {
            return certid;
        }

        public void setCertid(String certid) {
            this.certid = certid;
        }
    }
}

package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Result of the face-recognition upload (WebHubEngin.faceidUpload); only code is read.
 */
public class FaceidUploadBean extends BaseResponseBean {
}

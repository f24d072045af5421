package com.gs.xjsyh.bean.webhub;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * Review switch (WebHubEngin.queryVersion): status true shows the member-review panel.
 */
public class QueryVersionBean extends BaseResponseBean {
    /**
     * A missing status key leaves false, so the member-review panel stays hidden.
     */
    private boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

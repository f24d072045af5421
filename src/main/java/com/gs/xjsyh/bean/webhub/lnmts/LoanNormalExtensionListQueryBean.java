package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Normal extensions (renewals) of a loan (WebHubEngin.loanNormalExtensionListQuery).
 */
public class LoanNormalExtensionListQueryBean extends BaseResponseBean {
    private List<LoanNormalExtensionDetail> detailList;

    public List<LoanNormalExtensionDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<LoanNormalExtensionDetail> detailList) {
        this.detailList = detailList;
    }

    public class LoanNormalExtensionDetail {
    }
}

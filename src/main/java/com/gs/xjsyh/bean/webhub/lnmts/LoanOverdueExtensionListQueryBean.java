package com.gs.xjsyh.bean.webhub.lnmts;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * Overdue extensions of a loan (WebHubEngin.loanOverdueExtensionListQuery).
 */
public class LoanOverdueExtensionListQueryBean extends BaseResponseBean {
    private List<LoanOverdueExtensionDetail> detailList;

    public List<LoanOverdueExtensionDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<LoanOverdueExtensionDetail> detailList) {
        this.detailList = detailList;
    }

    public class LoanOverdueExtensionDetail {
    }
}

package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnmts.LoanNormalExtensionListQueryBean;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.DateUtils;

import java.util.List;

/**
 * 借款详情的展期记录: one row per normal extension (renewal) with the day it was made, its days,
 * its fee and the repay date it moved the loan to.
 */
public class LoanDetailRenewAdapterNew extends ListRowAdapter<LoanNormalExtensionListQueryBean.LoanNormalExtensionDetail> {

    public LoanDetailRenewAdapterNew(Context context, List<LoanNormalExtensionListQueryBean.LoanNormalExtensionDetail> list) {
        super(context, list, R.layout.item_loan_detail_renew);
    }

    @Override
    protected void bind(View row, LoanNormalExtensionListQueryBean.LoanNormalExtensionDetail detail) {
        setText(row, R.id.item_loan_detail_renew_tv_date, DateUtils.long2StringDate(detail.getExtensionTime()));
        // The term is a day count, e.g. 7 shows as "7天".
        setText(row, R.id.item_loan_detail_renew_tv_term, detail.getExtensionTerm() + "天");
        // AccountUtil formats the amount before the unit 元 is appended.
        setText(row, R.id.item_loan_detail_renew_tv_money, AccountUtil.DoubleToString(detail.getExtensionServiceAmount()) + "元");
        setText(row, R.id.item_loan_detail_renew_tv_repayDate, DateUtils.long2StringDate(detail.getExtensionRepayDate()));
    }
}

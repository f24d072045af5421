package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnmts.LoanOverdueExtensionListQueryBean;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.DateUtils;

import java.util.List;

/**
 * 借款详情的偿贷记录: one row per overdue extension with the day it was made, its days, the
 * overdue penalty and the fee paid, and the repay date it moved the loan to.
 */
public class LoanDetailRepayLoanAdapter extends ListRowAdapter<LoanOverdueExtensionListQueryBean.LoanOverdueExtensionDetail> {

    public LoanDetailRepayLoanAdapter(Context context, List<LoanOverdueExtensionListQueryBean.LoanOverdueExtensionDetail> list) {
        super(context, list, R.layout.item_loan_detail_repay_loan);
    }

    @Override
    protected void bind(View row, LoanOverdueExtensionListQueryBean.LoanOverdueExtensionDetail detail) {
        setText(row, R.id.item_loan_detail_repay_loan_tv_date, DateUtils.long2StringDate(detail.getExtensionTime()));
        setText(row, R.id.item_loan_detail_repay_loan_tv_term, detail.getExtensionTerm() + "天");
        // Penalty and fee are shown in separate fields, each formatted by AccountUtil with its own
        // 元.
        setText(row, R.id.item_loan_detail_repay_loan_tv_penalty, AccountUtil.DoubleToString(detail.getPenaltyAmount()) + "元");
        setText(row, R.id.item_loan_detail_repay_loan_tv_money, AccountUtil.DoubleToString(detail.getExtensionServiceAmount()) + "元");
        // The repay date is the one this extension moved the loan to, formatted like the extension
        // day.
        setText(row, R.id.item_loan_detail_repay_loan_tv_repayDate, DateUtils.long2StringDate(detail.getExtensionRepayDate()));
    }
}

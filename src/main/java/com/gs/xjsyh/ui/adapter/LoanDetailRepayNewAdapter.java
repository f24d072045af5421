package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnea.LoanDetailQueryBean;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.DateUtils;

import java.util.List;

/**
 * 借款详情的还款记录: one row per LoanDetailQueryBean.RepayInfo with its date, amount and the
 * way it was paid.
 */
public class LoanDetailRepayNewAdapter extends ListRowAdapter<LoanDetailQueryBean.RepayInfo> {

    public LoanDetailRepayNewAdapter(Context context, List<LoanDetailQueryBean.RepayInfo> list) {
        super(context, list, R.layout.item_loan_detail_repay);
    }

    @Override
    protected void bind(View row, LoanDetailQueryBean.RepayInfo repayInfo) {
        setText(row, R.id.item_loan_detail_repay_tv_date, DateUtils.long2StringDate(repayInfo.getRepayTime()));
        setText(row, R.id.item_loan_detail_repay_tv_money, AccountUtil.DoubleToString(repayInfo.getRepayAmount()) + "元");
        setText(row, R.id.item_loan_detail_repay_tv_type, repayType2Name(repayInfo.getRepayType()));
    }

    /**
     * 还款方式: the pay type codes of payTypeQuery, "01" bank card and "03" Alipay; any other
     * value is shown as it is.
     */
    private static String repayType2Name(String repayType) {
        if ("01".equals(repayType)) {
            return "银行卡";
        } else if ("03".equals(repayType)) {
            return "支付宝";
        }
        // Unknown codes are shown as sent, and null shows as empty text rather than "null".
        return repayType == null ? "" : repayType;
    }
}

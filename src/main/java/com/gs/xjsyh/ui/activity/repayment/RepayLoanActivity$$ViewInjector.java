/*
 * Binds nine views of RepayLoanActivity to its package-visible fields and clears them again.
 * inject looks up each view by resource id in source and casts it to the field's widget type.
 * reset sets the same nine fields back to null, so the views can be released once the screen is
 * done with them.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class RepayLoanActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids fails here, with the
     * quoted text naming the field. A wrong widget type in the layout fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.repayment.RepayLoanActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
        target.ivFinish = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.repay_loan_tv_repayMoney, "field 'repayLoanTvRepayMoney'");
        target.repayLoanTvRepayMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.repay_loan_et_bankInfo, "field 'repayLoanEtBankInfo'");
        target.repayLoanEtBankInfo = (EditText) view;
        view = finder.findRequiredView(source, R.id.repay_loan_tv_cardHolder, "field 'repayLoanTvCardHolder'");
        target.repayLoanTvCardHolder = (TextView) view;
        view = finder.findRequiredView(source, R.id.repay_loan_et_phoneNumber, "field 'repayLoanEtPhoneNumber'");
        target.repayLoanEtPhoneNumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.repay_loan_et_validateCode, "field 'repayLoanEtValidateCode'");
        target.repayLoanEtValidateCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.repay_loan_tv_getValidateCode, "field 'repayLoanTvGetValidateCode'");
        target.repayLoanTvGetValidateCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.repay_loan_tv_commit, "field 'repayLoanTvCommit'");
        target.repayLoanTvCommit = (TextView) view;
    }

    /**
     * Clears exactly the fields that inject set, so both lists must change together when a view is
     * added or removed.
     */
    public static void reset(com.gs.xjsyh.ui.activity.repayment.RepayLoanActivity target) {
        target.ivFinish = null;
        target.tvTitle = null;
        target.repayLoanTvRepayMoney = null;
        target.repayLoanEtBankInfo = null;
        target.repayLoanTvCardHolder = null;
        target.repayLoanEtPhoneNumber = null;
        target.repayLoanEtValidateCode = null;
        target.repayLoanTvGetValidateCode = null;
        target.repayLoanTvCommit = null;
    }
}

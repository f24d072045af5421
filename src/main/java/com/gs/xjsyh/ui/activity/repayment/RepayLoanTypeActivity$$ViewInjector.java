/*
 * Binds RepayLoanTypeActivity's nine view fields to views looked up by id in a source object, and
 * clears them again. inject asks the Finder for each id, casts the view to the field's widget type
 * and stores it on the target. reset sets the same nine fields back to null so the activity no
 * longer holds those views. inject must run before the activity reads these fields, which its
 * onCreate does right after setContentView.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class RepayLoanTypeActivity$$ViewInjector {
  /**
   * Each lookup passes a field description so that a missing id can be reported by field name. A
   * view whose widget type differs from the field's type fails at its cast, because the cast is
   * unchecked until runtime.
   */
  public static void inject(ButterKnife.Finder finder, final RepayLoanTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_loan_type_tv_serviceMoney, "field 'repayLoanTypeTvServiceMoney'");
    target.repayLoanTypeTvServiceMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_loan_type_iv_bankLogo, "field 'repayLoanTypeIvBankLogo'");
    target.repayLoanTypeIvBankLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.repay_loan_type_tv_bankName, "field 'repayLoanTypeTvBankName'");
    target.repayLoanTypeTvBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_loan_type_tv_bankNumber, "field 'repayLoanTypeTvBankNumber'");
    target.repayLoanTypeTvBankNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_loan_type_cb_bank, "field 'repayLoanTypeCbBank'");
    target.repayLoanTypeCbBank = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.repay_loan_type_rel_bankCard, "field 'repayLoanTypeRelBankCard'");
    target.repayLoanTypeRelBankCard = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.repay_loan_type_tv_commit, "field 'repayLoanTypeTvCommit'");
    target.repayLoanTypeTvCommit = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject assigned, and nothing else on the activity.
   */
  public static void reset(RepayLoanTypeActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.repayLoanTypeTvServiceMoney = null;
    target.repayLoanTypeIvBankLogo = null;
    target.repayLoanTypeTvBankName = null;
    target.repayLoanTypeTvBankNumber = null;
    target.repayLoanTypeCbBank = null;
    target.repayLoanTypeRelBankCard = null;
    target.repayLoanTypeTvCommit = null;
  }
}

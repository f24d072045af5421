/*
 * Binds and unbinds the nine view fields of MemberCostActivity, the payment confirmation screen.
 * inject finds each required view in source by its layout id and casts it to the field's declared
 * widget type. reset sets the same fields back to null, so the activity no longer holds its views.
 * Each lookup passes the field's name, so that a missing view produces an error naming the field
 * at fault.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class MemberCostActivity$$ViewInjector {
  /**
   * Lookups run in field order. A missing id throws at that step, and a view of the wrong widget
   * class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.repayment.MemberCostActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_tv_repayMoney, "field 'repayTvRepayMoney'");
    target.repayTvRepayMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_et_bankInfo, "field 'repayEtBankInfo'");
    target.repayEtBankInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.repay_tv_cardHolder, "field 'repayTvCardHolder'");
    target.repayTvCardHolder = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_et_phoneNumber, "field 'repayEtPhoneNumber'");
    target.repayEtPhoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.repay_et_validateCode, "field 'repayEtValidateCode'");
    target.repayEtValidateCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.repay_tv_getValidateCode, "field 'repayTvGetValidateCode'");
    target.repayTvGetValidateCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_tv_commit, "field 'repayTvCommit'");
    target.repayTvCommit = (TextView) view;
  }

  /**
   * Must clear exactly the fields inject sets; any field left out would keep its view after reset.
   */
  public static void reset(com.gs.xjsyh.ui.activity.repayment.MemberCostActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.repayTvRepayMoney = null;
    target.repayEtBankInfo = null;
    target.repayTvCardHolder = null;
    target.repayEtPhoneNumber = null;
    target.repayEtValidateCode = null;
    target.repayTvGetValidateCode = null;
    target.repayTvCommit = null;
  }
}

/*
 * Binds the repayment screen's nine views by looking up each required id in the source through the
 * finder, casting it to the field's widget type and storing it on the activity; reset clears the
 * same nine fields. RepayActivity triggers the binding with ButterKnife.inject right after
 * setContentView, so every id must already exist in the inflated activity_repay layout.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class RepayActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id stops the binding. The quoted field text names the
   * field that failed, and the casts assume the widget types the layout declares.
   */
  public static void inject(ButterKnife.Finder finder, final RepayActivity target, Object source) {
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
   * Sets every field inject assigned back to null, in the same order, so the activity no longer
   * holds those views.
   */
  public static void reset(RepayActivity target) {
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

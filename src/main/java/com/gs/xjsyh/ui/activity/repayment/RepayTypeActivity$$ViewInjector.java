/*
 * Binds each view field of RepayTypeActivity to the view with the matching layout id, and clears
 * those fields again. inject looks up every id through the Finder on the given source and casts
 * the result to the field's declared type. reset nulls the same thirteen fields, so it belongs
 * after the activity has finished using its views.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class RepayTypeActivity$$ViewInjector {
  /**
   * The description string passed with each id names the field a failed lookup refers to. Each
   * cast must match the view class used in the layout, or a ClassCastException is thrown here
   * before later fields are set. The single local view is reused for every lookup, and the fields
   * are filled in the order listed.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.repayment.RepayTypeActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_type_tv_loanMoney, "field 'repayTypeTvLoanMoney'");
    target.repayTypeTvLoanMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_type_cb_zfb, "field 'repayTypeCbZfb'");
    target.repayTypeCbZfb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.repay_type_rel_zfb, "field 'repayTypeRelZfb'");
    target.repayTypeRelZfb = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.repay_type_iv_bankLogo, "field 'repayTypeIvBankLogo'");
    target.repayTypeIvBankLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.repay_type_tv_bankName, "field 'repayTypeTvBankName'");
    target.repayTypeTvBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_type_tv_bankNumber, "field 'repayTypeTvBankNumber'");
    target.repayTypeTvBankNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_type_cb_bank, "field 'repayTypeCbBank'");
    target.repayTypeCbBank = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.repay_type_rel_bankCard, "field 'repayTypeRelBankCard'");
    target.repayTypeRelBankCard = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.repay_type_tv_commit, "field 'repayTypeTvCommit'");
    target.repayTypeTvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.repay_type_lin_morePayType, "field 'repayTypeLinMorePayType'");
    target.repayTypeLinMorePayType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.repay_type_tv_payName, "field 'repayTypeTvPayName'");
    target.repayTypeTvPayName = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject fills and leaves the activity's other state untouched, so
   * the activity no longer holds references to its views.
   */
  public static void reset(com.gs.xjsyh.ui.activity.repayment.RepayTypeActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.repayTypeTvLoanMoney = null;
    target.repayTypeCbZfb = null;
    target.repayTypeRelZfb = null;
    target.repayTypeIvBankLogo = null;
    target.repayTypeTvBankName = null;
    target.repayTypeTvBankNumber = null;
    target.repayTypeCbBank = null;
    target.repayTypeRelBankCard = null;
    target.repayTypeTvCommit = null;
    target.repayTypeLinMorePayType = null;
    target.repayTypeTvPayName = null;
  }
}

/*
 * Copies view references from a layout into the fields of MemberCostTypeActivity and clears them
 * again. inject looks up each view by its resource id through the ButterKnife finder, casts it to
 * the field's declared widget type and assigns it. reset sets the same seventeen fields back to
 * null. The two methods must stay in step with the annotated fields on the activity, so adding or
 * renaming a field there means a matching pair of lines here.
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

public class MemberCostTypeActivity$$ViewInjector {
  /**
   * The finder abstracts where views are looked up; source is the object it searches, typically
   * the activity itself after its content view is set, so this must run only after setContentView
   * or every lookup fails.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.repayment.MemberCostTypeActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout; the
    // cast that follows throws ClassCastException if the layout declares a different widget type
    // for that id.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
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
    view = finder.findRequiredView(source, R.id.ll_service_fee, "field 'llServiceFee'");
    target.llServiceFee = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_need_pay_fee, "field 'tvNeedPayFee'");
    target.tvNeedPayFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_real_pay_fee, "field 'tvRealPayFee'");
    target.tvRealPayFee = (TextView) view;
    // The description string reads 'lloldFee' with a lower-case o, matching the activity field
    // name exactly as declared.
    view = finder.findRequiredView(source, R.id.ll_old_fee, "field 'lloldFee'");
    target.lloldFee = (LinearLayout) view;
  }

  /**
   * Nulling every field lets the activity drop its view references; any later access to these
   * fields before another inject gives a NullPointerException.
   */
  public static void reset(com.gs.xjsyh.ui.activity.repayment.MemberCostTypeActivity target) {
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
    target.llServiceFee = null;
    target.tvNeedPayFee = null;
    target.tvRealPayFee = null;
    target.lloldFee = null;
  }
}

/*
 * Binds the nine view fields of RenewTypeActivity to widgets found in a source by resource id, and
 * clears them again. inject looks up each id, casts the result to the field's widget type and
 * assigns it. reset nulls the same nine fields, so it undoes exactly what inject set on the same
 * target.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class RenewTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RenewTypeActivity target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the source, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    // The cast must match the widget type declared in the layout, or it fails with
    // ClassCastException.
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.renew_type_tv_serviceMoney, "field 'renewTypeTvServiceMoney'");
    target.renewTypeTvServiceMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.renew_type_iv_bankLogo, "field 'renewTypeIvBankLogo'");
    target.renewTypeIvBankLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.renew_type_tv_bankName, "field 'renewTypeTvBankName'");
    target.renewTypeTvBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.renew_type_tv_bankNumber, "field 'renewTypeTvBankNumber'");
    target.renewTypeTvBankNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.renew_type_cb_bank, "field 'renewTypeCbBank'");
    target.renewTypeCbBank = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.renew_type_rel_bankCard, "field 'renewTypeRelBankCard'");
    target.renewTypeRelBankCard = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.renew_type_tv_commit, "field 'renewTypeTvCommit'");
    target.renewTypeTvCommit = (TextView) view;
  }

  /**
   * After reset the activity keeps no view references, and any use of these fields before another
   * inject throws NullPointerException.
   */
  public static void reset(RenewTypeActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.renewTypeTvServiceMoney = null;
    target.renewTypeIvBankLogo = null;
    target.renewTypeTvBankName = null;
    target.renewTypeTvBankNumber = null;
    target.renewTypeCbBank = null;
    target.renewTypeRelBankCard = null;
    target.renewTypeTvCommit = null;
  }
}

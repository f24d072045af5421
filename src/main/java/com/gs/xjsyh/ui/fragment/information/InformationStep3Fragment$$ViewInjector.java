/*
 * Binds the fourteen view fields of the step-three fragment to views looked up by resource id, and
 * later clears them. inject resolves each id from the source through the finder and casts the
 * result to the field's declared widget type. reset sets each of those fields back to null. The
 * fragment calls ButterKnife.inject right after inflating its layout and ButterKnife.reset in
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class InformationStep3Fragment$$ViewInjector {
  /**
   * findRequiredView fails, quoting the field description, when an id is absent from the source,
   * so the inflated layout must contain every id listed here. One shared local holds each view
   * only long enough to cast it, and a view of another widget type would fail at that cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.fragment.information.InformationStep3Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.information_step3_et_cardNumber, "field 'informationStep3EtCardNumber'");
    target.informationStep3EtCardNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.information_step3_tv_bank, "field 'informationStep3TvBank'");
    target.informationStep3TvBank = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step3_rel_bank, "field 'informationStep3RelBank'");
    target.informationStep3RelBank = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step3_et_phoneNumber, "field 'informationStep3EtPhoneNumber'");
    target.informationStep3EtPhoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.information_step3_et_validateCode, "field 'informationStep3EtValidateCode'");
    target.informationStep3EtValidateCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.information_step3_tv_getValidateCode, "field 'informationStep3TvGetValidateCode'");
    target.informationStep3TvGetValidateCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step3_tv_next, "field 'informationStep3TvNext'");
    target.informationStep3TvNext = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step3_iv_bankLogo, "field 'informationStep3IvBankLogo'");
    target.informationStep3IvBankLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.information_step3_tv_bankName, "field 'informationStep3TvBankName'");
    target.informationStep3TvBankName = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step3_tv_cardNumber, "field 'informationStep3TvCardNumber'");
    target.informationStep3TvCardNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step3_lin_isBind, "field 'informationStep3LinIsBind'");
    target.informationStep3LinIsBind = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.information_step3_lin_noBind, "field 'informationStep3LinNoBind'");
    target.informationStep3LinNoBind = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.information_step3_tv_bindNext, "field 'informationStep3TvBindNext'");
    target.informationStep3TvBindNext = (TextView) view;
    // Unlike the other ids, this one has no step-three prefix, so the layout's real-name view must
    // keep the id tv_real_name.
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = (TextView) view;
  }

  /**
   * Nulls the same fourteen fields that inject sets, so the fragment stops holding the view tree.
   * Any code that reads these fields after this call sees null.
   */
  public static void reset(com.gs.xjsyh.ui.fragment.information.InformationStep3Fragment target) {
    target.informationStep3EtCardNumber = null;
    target.informationStep3TvBank = null;
    target.informationStep3RelBank = null;
    target.informationStep3EtPhoneNumber = null;
    target.informationStep3EtValidateCode = null;
    target.informationStep3TvGetValidateCode = null;
    target.informationStep3TvNext = null;
    target.informationStep3IvBankLogo = null;
    target.informationStep3TvBankName = null;
    target.informationStep3TvCardNumber = null;
    target.informationStep3LinIsBind = null;
    target.informationStep3LinNoBind = null;
    target.informationStep3TvBindNext = null;
    target.tvRealName = null;
  }
}

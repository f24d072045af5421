/*
 * Binds the nine view fields of PhonePassValidateActivity to their layout views, and later clears
 * them. inject looks up each view by its resource id through the ButterKnife finder and casts it
 * to the field's widget type. reset sets the same fields back to null. inject has to run after the
 * layout is set, because every lookup is a required one.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class PhonePassValidateActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws when the id is missing from source, and the quoted string
   * names the field in that error. Each cast must match the layout's widget type, or a
   * ClassCastException follows. For example, the validate-code view must be an EditText.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.information.PhonePassValidateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_validate_tv_receivePhone, "field 'phonePassValidateTvReceivePhone'");
    target.phonePassValidateTvReceivePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_validate_tv_receiveType, "field 'phonePassValidateTvReceiveType'");
    target.phonePassValidateTvReceiveType = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_validate_et_validateCode, "field 'phonePassValidateEtValidateCode'");
    target.phonePassValidateEtValidateCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone_pass_validate_tv_getValidateCode, "field 'phonePassValidateTvGetValidateCode'");
    target.phonePassValidateTvGetValidateCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_validate_iv_imageValidate, "field 'phonePassValidateIvImageValidate'");
    target.phonePassValidateIvImageValidate = (ImageView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_validate_tv_prompt, "field 'phonePassValidateTvPrompt'");
    target.phonePassValidateTvPrompt = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_validate_tv_commit, "field 'phonePassValidateTvCommit'");
    target.phonePassValidateTvCommit = (TextView) view;
  }

  /**
   * Drops every view reference the activity holds. The fields read null afterwards until inject
   * runs again, so no view access may happen between the two calls.
   */
  public static void reset(com.gs.xjsyh.ui.activity.information.PhonePassValidateActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.phonePassValidateTvReceivePhone = null;
    target.phonePassValidateTvReceiveType = null;
    target.phonePassValidateEtValidateCode = null;
    target.phonePassValidateTvGetValidateCode = null;
    target.phonePassValidateIvImageValidate = null;
    target.phonePassValidateTvPrompt = null;
    target.phonePassValidateTvCommit = null;
  }
}

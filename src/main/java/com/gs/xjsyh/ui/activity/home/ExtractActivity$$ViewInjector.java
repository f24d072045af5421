/*
 * Binds ExtractActivity's nine view fields to views found by resource id in a layout source, and
 * releases them again. ButterKnife.inject runs inject after the activity sets its content view.
 * Each findRequiredView call looks up one id, and the quoted field name appears in the error
 * raised if that id is absent, before the result is cast to the field's type.
 */
package com.gs.xjsyh.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class ExtractActivity$$ViewInjector {
  /**
   * Casts rely on the layout: a view whose type differs from its field, such as extract_rb not
   * being a CheckBox, fails with a ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final ExtractActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_tv_loanMoney, "field 'extractTvLoanMoney'");
    target.extractTvLoanMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_rel_loanMoney, "field 'extractRelLoanMoney'");
    target.extractRelLoanMoney = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.extract_tv_loanLimit, "field 'extractTvLoanLimit'");
    target.extractTvLoanLimit = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_rel_loanLimit, "field 'extractRelLoanLimit'");
    target.extractRelLoanLimit = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.extract_tv_commit, "field 'extractTvCommit'");
    target.extractTvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.extract_rb, "field 'extractRb'");
    target.extractRb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.extract_tv_platformProtocol, "field 'extractTvPlatformProtocol'");
    target.extractTvPlatformProtocol = (TextView) view;
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views.
   */
  public static void reset(ExtractActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.extractTvLoanMoney = null;
    target.extractRelLoanMoney = null;
    target.extractTvLoanLimit = null;
    target.extractRelLoanLimit = null;
    target.extractTvCommit = null;
    target.extractRb = null;
    target.extractTvPlatformProtocol = null;
  }
}

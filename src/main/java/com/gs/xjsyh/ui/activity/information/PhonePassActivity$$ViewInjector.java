/*
 * Binds the eight view fields of PhonePassActivity to views looked up by id in a source, and
 * clears them again. inject fetches each view through the finder and casts it to the field's
 * widget type; reset nulls the same eight fields, so the two methods must be kept in step when a
 * field is added or removed.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class PhonePassActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field; the quoted text names the field in that failure. Each cast assumes the id refers
   * to a widget of the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.information.PhonePassActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_et_phoneNumber, "field 'phonePassEtPhoneNumber'");
    target.phonePassEtPhoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone_pass_et_servicePwd, "field 'phonePassEtServicePwd'");
    target.phonePassEtServicePwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone_pass_cb, "field 'phonePassCb'");
    target.phonePassCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.phone_pass_tv_protocol, "field 'phonePassTvProtocol'");
    target.phonePassTvProtocol = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_tv_commit, "field 'phonePassTvCommit'");
    target.phonePassTvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_pass_tv_findBackPwd, "field 'phonePassTvFindBackPwd'");
    target.phonePassTvFindBackPwd = (TextView) view;
  }

  /**
   * Drops the activity's references to its views; the fields are written directly, so they must
   * stay at least package-visible in the activity.
   */
  public static void reset(com.gs.xjsyh.ui.activity.information.PhonePassActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.phonePassEtPhoneNumber = null;
    target.phonePassEtServicePwd = null;
    target.phonePassCb = null;
    target.phonePassTvProtocol = null;
    target.phonePassTvCommit = null;
    target.phonePassTvFindBackPwd = null;
  }
}

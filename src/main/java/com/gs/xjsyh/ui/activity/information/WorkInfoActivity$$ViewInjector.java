/*
 * Binds the views of WorkInfoActivity's layout to its fields and clears them again. inject looks
 * up each view id in the given source through the ButterKnife finder and casts it to that field's
 * widget type, and reset sets the same twelve fields back to null. ButterKnife.inject(this) in
 * WorkInfoActivity's onCreate leads here after setContentView, so the ids exist when they are
 * looked up.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class WorkInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.information.WorkInfoActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops injection instead of leaving a null
    // field. Each cast must match the widget type declared in the layout, or it throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_info_et_companyName, "field 'workInfoEtCompanyName'");
    target.workInfoEtCompanyName = (EditText) view;
    view = finder.findRequiredView(source, R.id.work_info_tv_money, "field 'workInfoTvMoney'");
    target.workInfoTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_info_rel_money, "field 'workInfoRelMoney'");
    target.workInfoRelMoney = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.work_info_tv_workArea, "field 'workInfoTvWorkArea'");
    target.workInfoTvWorkArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.work_info_rel_workArea, "field 'workInfoRelWorkArea'");
    target.workInfoRelWorkArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.work_info_et_companyAddress, "field 'workInfoEtCompanyAddress'");
    target.workInfoEtCompanyAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.word_info_tv_commit, "field 'wordInfoTvCommit'");
    target.wordInfoTvCommit = (TextView) view;
    view = finder.findRequiredView(source, R.id.word_info_et_areaCode, "field 'wordInfoEtAreaCode'");
    target.wordInfoEtAreaCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.word_info_et_phoneNumber, "field 'wordInfoEtPhoneNumber'");
    target.wordInfoEtPhoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.word_info_et_extensionCode, "field 'wordInfoEtExtensionCode'");
    target.wordInfoEtExtensionCode = (EditText) view;
  }

  /**
   * Undoes inject: the same fields are nulled so the activity no longer holds its views.
   */
  public static void reset(com.gs.xjsyh.ui.activity.information.WorkInfoActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.workInfoEtCompanyName = null;
    target.workInfoTvMoney = null;
    target.workInfoRelMoney = null;
    target.workInfoTvWorkArea = null;
    target.workInfoRelWorkArea = null;
    target.workInfoEtCompanyAddress = null;
    target.wordInfoTvCommit = null;
    target.wordInfoEtAreaCode = null;
    target.wordInfoEtPhoneNumber = null;
    target.wordInfoEtExtensionCode = null;
  }
}

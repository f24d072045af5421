/*
 * Binds OwnInfoActivity's eight fields to views looked up by resource id, and nulls them in reset.
 * The bound views are the title bar and the personal-information widgets for mail, qq, edu,
 * marital status, area and address.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class OwnInfoActivity$$ViewInjector {
  /**
   * Each cast must match the widget class in the layout; the "Tv" fields only need to be TextView,
   * the "Et" fields EditText.
   */
  public static void inject(ButterKnife.Finder finder, final OwnInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_info_et_mail, "field 'ownInfoEtMail'");
    target.ownInfoEtMail = (EditText) view;
    view = finder.findRequiredView(source, R.id.own_info_tv_qq, "field 'ownInfoTvQq'");
    target.ownInfoTvQq = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_info_et_edu, "field 'ownInfoEtEdu'");
    target.ownInfoEtEdu = (EditText) view;
    view = finder.findRequiredView(source, R.id.own_info_tv_marry, "field 'ownInfoTvMarry'");
    target.ownInfoTvMarry = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_info_et_live_in, "field 'ownInfoEtLiveIn'");
    target.ownInfoEtLiveIn = (EditText) view;
    view = finder.findRequiredView(source, R.id.own_info_et_address, "field 'ownInfoEtAddress'");
    target.ownInfoEtAddress = (EditText) view;
  }

  /**
   * Clears the same eight fields that inject sets, leaving no view references behind.
   */
  public static void reset(OwnInfoActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.ownInfoEtMail = null;
    target.ownInfoTvQq = null;
    target.ownInfoEtEdu = null;
    target.ownInfoTvMarry = null;
    target.ownInfoEtLiveIn = null;
    target.ownInfoEtAddress = null;
  }
}

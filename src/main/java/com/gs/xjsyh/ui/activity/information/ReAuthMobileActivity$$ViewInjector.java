/*
 * Binds and clears the four view fields of ReAuthMobileActivity. inject finds each required view
 * by id in source, casts it to the field's widget type, and throws when an id is missing. reset
 * sets all four fields back to null.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class ReAuthMobileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.information.ReAuthMobileActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_auth_mobile_tv_reAuth, "field 'reAuthMobileTvReAuth'");
    target.reAuthMobileTvReAuth = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_auth_mobile_tv_mobile, "field 'reAuthMobileTvMobile'");
    target.reAuthMobileTvMobile = (TextView) view;
  }

  /**
   * After this the fields stay null until inject runs again.
   */
  public static void reset(com.gs.xjsyh.ui.activity.information.ReAuthMobileActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.reAuthMobileTvReAuth = null;
    target.reAuthMobileTvMobile = null;
  }
}

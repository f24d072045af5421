/*
 * Binds the views of HomeActivity's layout to its fields by id, casting each to the field's type,
 * and clears those fields again in reset.
 */
package com.gs.xjsyh.ui.activity.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.view.NoScrollViewPager;

public class HomeActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id missing from the source fails with the quoted
   * field name in the message. No field is left unset when inject returns normally.
   */
  public static void inject(ButterKnife.Finder finder, HomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_home, "field 'vpHome'");
    target.vpHome = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.home_rb_main, "field 'homeRbMain'");
    target.homeRbMain = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_rb_help, "field 'homeRbHelp'");
    target.homeRbHelp = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_rg, "field 'homeRg'");
    target.homeRg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.home_rb_own, "field 'homeRbOwn'");
    target.homeRbOwn = (RadioButton) view;
  }

  /**
   * Sets the same five fields to null, undoing inject.
   */
  public static void reset(HomeActivity target) {
    target.vpHome = null;
    target.homeRbMain = null;
    target.homeRbHelp = null;
    target.homeRg = null;
    target.homeRbOwn = null;
  }
}

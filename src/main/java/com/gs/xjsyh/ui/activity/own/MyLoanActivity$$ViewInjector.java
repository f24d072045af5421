/*
 * Binds MyLoanActivity's five widget fields to views looked up by resource id in the given source,
 * and nulls them again in reset. inject has to run after the layout is inflated, because each
 * lookup is a required one.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.view.ElasticScrollView;
import com.gs.xjsyh.ui.view.ListViewForScrollView;

public class MyLoanActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a field description that ButterKnife puts in its error if
   * the id is absent. Each result is then cast to the field's declared type, so a layout widget of
   * another class fails at that cast.
   */
  public static void inject(ButterKnife.Finder finder, final MyLoanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_loan_plist, "field 'myLoanPlist'");
    target.myLoanPlist = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.my_loan_scrollview, "field 'myLoanScrollview'");
    target.myLoanScrollview = (ElasticScrollView) view;
    view = finder.findRequiredView(source, R.id.my_loan_tv_noLoanInfoExplain, "field 'myLoanTvNoLoanInfoExplain'");
    target.myLoanTvNoLoanInfoExplain = (TextView) view;
  }

  /**
   * Drops every reference set by inject, so the activity no longer holds its views once unbound.
   */
  public static void reset(MyLoanActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.myLoanPlist = null;
    target.myLoanScrollview = null;
    target.myLoanTvNoLoanInfoExplain = null;
  }
}

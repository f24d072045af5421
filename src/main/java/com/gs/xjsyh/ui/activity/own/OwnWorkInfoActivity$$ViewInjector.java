/*
 * Binds and unbinds the view fields of OwnWorkInfoActivity. inject finds each required view in
 * source by its layout id and casts it to the field's widget type. reset sets the same seven
 * fields back to null so the activity no longer holds its views. The text passed with each lookup
 * names the field, so the error raised for a missing view says which field failed.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class OwnWorkInfoActivity$$ViewInjector {
  /**
   * Each lookup either returns the view or throws. A view found under the right id but with
   * another widget class fails at its cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.own.OwnWorkInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_work_info_et_companyName, "field 'ownWorkInfoEtCompanyName'");
    target.ownWorkInfoEtCompanyName = (EditText) view;
    view = finder.findRequiredView(source, R.id.own_work_info_tv_money, "field 'ownWorkInfoTvMoney'");
    target.ownWorkInfoTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_work_info_et_companyTell, "field 'ownWorkInfoEtCompanyTell'");
    target.ownWorkInfoEtCompanyTell = (EditText) view;
    view = finder.findRequiredView(source, R.id.own_work_info_tv_workArea, "field 'ownWorkInfoTvWorkArea'");
    target.ownWorkInfoTvWorkArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_work_info_et_companyAddress, "field 'ownWorkInfoEtCompanyAddress'");
    target.ownWorkInfoEtCompanyAddress = (EditText) view;
  }

  /**
   * Must cover the same fields as inject; any field left out would keep its view reference after
   * reset.
   */
  public static void reset(com.gs.xjsyh.ui.activity.own.OwnWorkInfoActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.ownWorkInfoEtCompanyName = null;
    target.ownWorkInfoTvMoney = null;
    target.ownWorkInfoEtCompanyTell = null;
    target.ownWorkInfoTvWorkArea = null;
    target.ownWorkInfoEtCompanyAddress = null;
  }
}

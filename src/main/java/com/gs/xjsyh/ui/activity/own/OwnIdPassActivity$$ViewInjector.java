/*
 * Binds OwnIdPassActivity's title bar and its two EditText fields for real name and ID card number
 * to views by resource id, and nulls them in reset.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class OwnIdPassActivity$$ViewInjector {
  /**
   * All four lookups are required, so the layout must hold each id with a compatible widget class.
   */
  public static void inject(ButterKnife.Finder finder, final OwnIdPassActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_id_pass_et_realName, "field 'ownIdPassEtRealName'");
    target.ownIdPassEtRealName = (EditText) view;
    view = finder.findRequiredView(source, R.id.own_id_pass_et_idCard, "field 'ownIdPassEtIdCard'");
    target.ownIdPassEtIdCard = (EditText) view;
  }

  public static void reset(OwnIdPassActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.ownIdPassEtRealName = null;
    target.ownIdPassEtIdCard = null;
  }
}

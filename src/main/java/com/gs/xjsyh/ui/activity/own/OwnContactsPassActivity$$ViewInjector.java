/*
 * Binds OwnContactsPassActivity's eight fields, covering title bar, relative and social contact
 * widgets, to views found by resource id, and clears them in reset. Every lookup is required, so a
 * layout missing any of these ids fails during injection rather than later.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class OwnContactsPassActivity$$ViewInjector {
  /**
   * The two name fields are cast to EditText and the type and number fields to TextView, so each
   * layout widget must be of at least that class or the cast fails here.
   */
  public static void inject(ButterKnife.Finder finder, final OwnContactsPassActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_contacts_pass_tv_familyType, "field 'ownContactsPassTvFamilyType'");
    target.ownContactsPassTvFamilyType = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_contacts_pass_tv_familyNumber, "field 'ownContactsPassTvFamilyNumber'");
    target.ownContactsPassTvFamilyNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_contacts_pass_et_familyName, "field 'ownContactsPassEtFamilyName'");
    target.ownContactsPassEtFamilyName = (EditText) view;
    view = finder.findRequiredView(source, R.id.own_contacts_pass_tv_socialType, "field 'ownContactsPassTvSocialType'");
    target.ownContactsPassTvSocialType = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_contacts_pass_tv_socialNumber, "field 'ownContactsPassTvSocialNumber'");
    target.ownContactsPassTvSocialNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.own_contacts_pass_et_socialName, "field 'ownContactsPassEtSocialName'");
    target.ownContactsPassEtSocialName = (EditText) view;
  }

  /**
   * Nulls all eight bound fields, mirroring inject one for one, so the activity keeps no view
   * references after being unbound.
   */
  public static void reset(OwnContactsPassActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.ownContactsPassTvFamilyType = null;
    target.ownContactsPassTvFamilyNumber = null;
    target.ownContactsPassEtFamilyName = null;
    target.ownContactsPassTvSocialType = null;
    target.ownContactsPassTvSocialNumber = null;
    target.ownContactsPassEtSocialName = null;
  }
}

/*
 * Binds the nine views of the first information step screen to the fragment's fields, then clears
 * them again. inject looks up each view by resource id in the given source through the finder and
 * casts it to the field's widget type. reset sets all nine fields back to null, so the fragment
 * keeps no view references once its view is torn down.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class InformationStep1Fragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the source, so any layout passed in must
   * contain all nine ids. The string argument names the field in that failure message. A view of a
   * different widget type makes the cast throw.
   */
  public static void inject(ButterKnife.Finder finder, final InformationStep1Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.information_step1_tv_idPass, "field 'informationStep1TvIdPass'");
    target.informationStep1TvIdPass = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step1_rel_idPass, "field 'informationStep1RelIdPass'");
    target.informationStep1RelIdPass = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step1_tv_phonePass, "field 'informationStep1TvPhonePass'");
    target.informationStep1TvPhonePass = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step1_rel_phonePass, "field 'informationStep1RelPhonePass'");
    target.informationStep1RelPhonePass = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step1_tv_contactsPass, "field 'informationStep1TvContactsPass'");
    target.informationStep1TvContactsPass = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step1_rel_contactsPass, "field 'informationStep1RelContactsPass'");
    target.informationStep1RelContactsPass = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step1_tv_next, "field 'informationStep1TvNext'");
    target.informationStep1TvNext = (TextView) view;
    // The user-info label and row use ids without the information_step1 prefix, but they still
    // bind to fields that follow the informationStep1 naming.
    view = finder.findRequiredView(source, R.id.tv_step1_user_info, "field 'informationStep1TvUserInfo'");
    target.informationStep1TvUserInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step1_user_info, "field 'informationStep1RlUserInfo'");
    target.informationStep1RlUserInfo = (RelativeLayout) view;
  }

  /**
   * Must mirror inject field for field: a field added there needs a matching null assignment here,
   * or the fragment keeps a reference to a destroyed view.
   */
  public static void reset(InformationStep1Fragment target) {
    target.informationStep1TvIdPass = null;
    target.informationStep1RelIdPass = null;
    target.informationStep1TvPhonePass = null;
    target.informationStep1RelPhonePass = null;
    target.informationStep1TvContactsPass = null;
    target.informationStep1RelContactsPass = null;
    target.informationStep1TvNext = null;
    target.informationStep1TvUserInfo = null;
    target.informationStep1RlUserInfo = null;
  }
}

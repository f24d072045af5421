/*
 * Binds each view of the step-two personal information layout to the matching field of
 * InformationStep2Fragment, and later clears those fields. inject looks up every id in source
 * through the ButterKnife finder and casts the view to the field's declared type. reset sets the
 * same twelve fields back to null, so it belongs after inject, once the view hierarchy is being
 * released.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class InformationStep2Fragment$$ViewInjector {
  /**
   * Every lookup is required, so the finder reports a missing id using the quoted field
   * description instead of leaving the field null. A view whose real type differs from the cast
   * fails with ClassCastException. The order of lookups is irrelevant because each field is
   * written exactly once.
   */
  public static void inject(ButterKnife.Finder finder, final InformationStep2Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.information_step2_rel_work, "field 'informationStep2RelWork'");
    target.informationStep2RelWork = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step2_et_mail, "field 'informationStep2EtMail'");
    target.informationStep2EtMail = (EditText) view;
    view = finder.findRequiredView(source, R.id.information_step2_et_qq, "field 'informationStep2EtQq'");
    target.informationStep2EtQq = (EditText) view;
    view = finder.findRequiredView(source, R.id.information_step2_tv_edu, "field 'informationStep2TvEdu'");
    target.informationStep2TvEdu = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step2_rel_edu, "field 'informationStep2RelEdu'");
    target.informationStep2RelEdu = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step2_tv_marry, "field 'informationStep2TvMarry'");
    target.informationStep2TvMarry = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step2_rel_marry, "field 'informationStep2RelMarry'");
    target.informationStep2RelMarry = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step2_tv_live_in, "field 'informationStep2TvLiveIn'");
    target.informationStep2TvLiveIn = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step2_rel_live_in, "field 'informationStep2RelLiveIn'");
    target.informationStep2RelLiveIn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.information_step2_et_address, "field 'informationStep2EtAddress'");
    target.informationStep2EtAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.information_step2_tv_next, "field 'informationStep2TvNext'");
    target.informationStep2TvNext = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_step2_tv_work, "field 'informationStep2TvWork'");
    target.informationStep2TvWork = (TextView) view;
  }

  /**
   * Nulls every field that inject assigned, so the fragment holds no references to a destroyed
   * view tree. The fragment calls this from onDestroyView, and its late network callback checks
   * informationStep2TvWork for null for that reason.
   */
  public static void reset(InformationStep2Fragment target) {
    target.informationStep2RelWork = null;
    target.informationStep2EtMail = null;
    target.informationStep2EtQq = null;
    target.informationStep2TvEdu = null;
    target.informationStep2RelEdu = null;
    target.informationStep2TvMarry = null;
    target.informationStep2RelMarry = null;
    target.informationStep2TvLiveIn = null;
    target.informationStep2RelLiveIn = null;
    target.informationStep2EtAddress = null;
    target.informationStep2TvNext = null;
    target.informationStep2TvWork = null;
  }
}

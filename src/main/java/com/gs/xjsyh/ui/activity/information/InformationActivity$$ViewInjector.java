/*
 * Binds the views of the information screen's layout into InformationActivity's fields and later
 * clears them. inject looks up each id in source through the Finder and casts the result to the
 * field's type, so it can only work once the layout exists; reset drops the same fields so the
 * views are no longer held. Both methods touch the same fifteen fields and must be kept in step
 * whenever a field is added to or removed from the activity.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class InformationActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the quoted field
   * when the id is absent from source, so a layout missing any of these ids stops injection at
   * that lookup; a view of a different widget class fails at the cast instead. The two step
   * connector views stay plain View because the activity only changes their background.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.information.InformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_iv_step1, "field 'informationIvStep1'");
    target.informationIvStep1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.information_iv_step3, "field 'informationIvStep3'");
    target.informationIvStep3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.information_iv_step4, "field 'informationIvStep4'");
    target.informationIvStep4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.information_iv_step1_point, "field 'informationIvStep1Point'");
    target.informationIvStep1Point = (ImageView) view;
    view = finder.findRequiredView(source, R.id.information_view_step1, "field 'informationViewStep1'");
    target.informationViewStep1 = view;
    view = finder.findRequiredView(source, R.id.information_iv_step3_point, "field 'informationIvStep3Point'");
    target.informationIvStep3Point = (ImageView) view;
    view = finder.findRequiredView(source, R.id.information_view_step3, "field 'informationViewStep3'");
    target.informationViewStep3 = view;
    view = finder.findRequiredView(source, R.id.information_iv_step4_point, "field 'informationIvStep4Point'");
    target.informationIvStep4Point = (ImageView) view;
    view = finder.findRequiredView(source, R.id.information_tv_step1, "field 'informationTvStep1'");
    target.informationTvStep1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_tv_step3, "field 'informationTvStep3'");
    target.informationTvStep3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_tv_step4, "field 'informationTvStep4'");
    target.informationTvStep4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.information_fragment, "field 'informationFragment'");
    target.informationFragment = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = (TextView) view;
  }

  /**
   * Sets every field that inject assigned back to null, so any use of these fields after this call
   * finds null.
   */
  public static void reset(InformationActivity target) {
    target.ivFinish = null;
    target.tvTitle = null;
    target.informationIvStep1 = null;
    target.informationIvStep3 = null;
    target.informationIvStep4 = null;
    target.informationIvStep1Point = null;
    target.informationViewStep1 = null;
    target.informationIvStep3Point = null;
    target.informationViewStep3 = null;
    target.informationIvStep4Point = null;
    target.informationTvStep1 = null;
    target.informationTvStep3 = null;
    target.informationTvStep4 = null;
    target.informationFragment = null;
    target.tvMenu = null;
  }
}

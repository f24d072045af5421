/*
 * Fills GuideActivity's five view fields from a layout source and clears them again.
 * ButterKnife.inject calls inject once the content view is set. Each findRequiredView looks up one
 * resource id, and the quoted field name is used in the error raised if that id is absent, before
 * the result is cast into the matching field. reset sets all five fields back to null.
 */
package com.gs.xjsyh.ui.activity.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'guideViewpager'");
    target.guideViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.guide_iv_background, "field 'guideIvBackground'");
    target.guideIvBackground = (ImageView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_second, "field 'guideTvSecond'");
    target.guideTvSecond = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_rel_background, "field 'guideRelBackground'");
    target.guideRelBackground = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.guide_rel_bgSecond, "field 'guideRelBgSecond'");
    target.guideRelBgSecond = (RelativeLayout) view;
  }

  public static void reset(GuideActivity target) {
    target.guideViewpager = null;
    target.guideIvBackground = null;
    target.guideTvSecond = null;
    target.guideRelBackground = null;
    target.guideRelBgSecond = null;
  }
}

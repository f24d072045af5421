/*
 * Binds the four views of the face-check result screen into ResultActivity fields through the
 * finder, casting each one to its widget type, and reset clears them back to null.
 */
package com.gs.xjsyh.ui.activity.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class ResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.face.ResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
    target.ivResult = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reAuth, "field 'tvReAuth'");
    target.tvReAuth = (TextView) view;
  }

  /**
   * This nulls the same four fields that inject sets.
   */
  public static void reset(com.gs.xjsyh.ui.activity.face.ResultActivity target) {
    target.tvFinish = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvReAuth = null;
  }
}

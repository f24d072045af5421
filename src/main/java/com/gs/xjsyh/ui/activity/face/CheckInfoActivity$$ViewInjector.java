/*
 * Binds the views of the ID-check screen into fields of CheckInfoActivity and clears them again.
 * inject looks up each view by its id in source through the finder, casts it to the field's widget
 * type and stores it on target, and reset sets the same seven fields back to null.
 */
package com.gs.xjsyh.ui.activity.face;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class CheckInfoActivity$$ViewInjector {
  /**
   * findRequiredView requires every id to exist in the inflated layout, and the quoted text names
   * the field in the error raised when one is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.face.CheckInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result_idcard_image, "field 'resultIdcardImage'");
    target.resultIdcardImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.result_idcard_size, "field 'resultIdcardSize'");
    target.resultIdcardSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = (Button) view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
    target.editIdcard = (EditText) view;
  }

  /**
   * Must null exactly the fields that inject sets, so that no view references stay on the
   * activity.
   */
  public static void reset(com.gs.xjsyh.ui.activity.face.CheckInfoActivity target) {
    target.resultIdcardImage = null;
    target.resultIdcardSize = null;
    target.ivFinish = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.editName = null;
    target.editIdcard = null;
  }
}

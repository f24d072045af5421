/*
 * Looks up the finish icon, menu text and title views in the source by resource id through
 * ButterKnife's finder and stores them in ApplyDoneActivity's fields; reset sets the same fields
 * back to null.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class ApplyDoneActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ApplyDoneActivity target, Object source)
  {
    // A required lookup fails with the quoted field description when the id is missing, rather
    // than leaving the field null.
    View view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)view);
  }

  public static void reset(ApplyDoneActivity target)
  {
    target.ivFinish = null;
    target.tvMenu = null;
    target.tvTitle = null;
  }
}

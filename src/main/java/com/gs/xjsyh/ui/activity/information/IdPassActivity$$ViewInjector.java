/*
 * Binds seven views of IdPassActivity's layout to the activity's fields by resource id: the header
 * icon and title, the name and ID card inputs, two status icons and the commit text. reset sets
 * all of them back to null.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class IdPassActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final IdPassActivity target, Object source)
  {
    // findRequiredView fails with the quoted field description when an id is absent from the
    // source, so a layout lacking any of these ids stops injection instead of leaving a field
    // null.
    View view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.id_pass_et_realName, "field 'idPassEtRealName'");
    target.idPassEtRealName = ((EditText)view);
    view = finder.findRequiredView(source, R.id.id_pass_et_idCard, "field 'idPassEtIdCard'");
    target.idPassEtIdCard = ((EditText)view);
    view = finder.findRequiredView(source, R.id.id_pass_iv_facePass, "field 'idPassIvFacePass'");
    target.idPassIvFacePass = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.id_pass_iv_idPass, "field 'idPassIvIdPass'");
    target.idPassIvIdPass = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.id_pass_tv_commit, "field 'idPassTvCommit'");
    target.idPassTvCommit = ((TextView)view);
  }

  public static void reset(IdPassActivity target)
  {
    target.ivFinish = null;
    target.tvTitle = null;
    target.idPassEtRealName = null;
    target.idPassEtIdCard = null;
    target.idPassIvFacePass = null;
    target.idPassIvIdPass = null;
    target.idPassTvCommit = null;
  }
}

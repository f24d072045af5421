/*
 * Binds the login screen's twelve widget fields to the views in its layout, and clears them again.
 * inject finds each view by resource ID through the Butter Knife finder, casts it to the field's
 * widget type and stores it on the target activity. reset sets the same twelve fields back to
 * null, so the activity no longer refers to its views.
 */
package com.gs.xjsyh.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gs.xjsyh.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewInjector {
    /**
     * Runs from ButterKnife.inject(this) in the activity's onCreate, after setContentView, so the
     * source must already contain every listed ID. findRequiredView throws an error that quotes
     * the field description, such as "field 'ivFinish'", instead of leaving a field null when a
     * view is missing. Each cast also assumes the layout declares that widget class, and a
     * different class fails with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.login.LoginActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
        target.ivFinish = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.login_et_phoneNumber, "field 'loginEtPhoneNumber'");
        target.loginEtPhoneNumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.login_et_validateCode, "field 'loginEtValidateCode'");
        target.loginEtValidateCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.login_tv_getValidateCode, "field 'loginTvGetValidateCode'");
        target.loginTvGetValidateCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.login_cb, "field 'loginCb'");
        target.loginCb = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.login_tv_userProtocol, "field 'loginTvUserProtocol'");
        target.loginTvUserProtocol = (TextView) view;
        view = finder.findRequiredView(source, R.id.login_tv_commit, "field 'loginTvCommit'");
        target.loginTvCommit = (TextView) view;
        view = finder.findRequiredView(source, R.id.login_et_imageValidateCode, "field 'loginEtImageValidateCode'");
        target.loginEtImageValidateCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.login_iv_refreshImage, "field 'loginIvRefreshImage'");
        target.loginIvRefreshImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.login_rel_imageValidateCode, "field 'loginRelImageValidateCode'");
        target.loginRelImageValidateCode = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.login_iv_imageValidateCode, "field 'loginIvImageValidateCode'");
        // The image captcha view is a Fresco SimpleDraweeView, so it is cast to that class rather
        // than to ImageView; getCaptcha sets a Fresco controller on it.
        target.loginIvImageValidateCode = (SimpleDraweeView) view;
    }

    /**
     * Clears the fields in the same order inject set them. After this, every bound field is null
     * until inject runs again, so no code may touch these views in between.
     */
    public static void reset(com.gs.xjsyh.ui.activity.login.LoginActivity target) {
        target.ivFinish = null;
        target.tvTitle = null;
        target.loginEtPhoneNumber = null;
        target.loginEtValidateCode = null;
        target.loginTvGetValidateCode = null;
        target.loginCb = null;
        target.loginTvUserProtocol = null;
        target.loginTvCommit = null;
        target.loginEtImageValidateCode = null;
        target.loginIvRefreshImage = null;
        target.loginRelImageValidateCode = null;
        target.loginIvImageValidateCode = null;
    }
}

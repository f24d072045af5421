/*
 * Binds the five view fields of MoreSettingActivity to views found by id in a source, and clears
 * them again. inject looks up each id through the ButterKnife finder and casts the result to the
 * field's declared type. reset sets the same five fields back to null, so the activity no longer
 * holds its views.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class MoreSettingActivity$$ViewInjector {
    /**
     * Every lookup is required: the finder fails for a missing id and names the quoted field in
     * that failure. A view of the wrong class fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.own.MoreSettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
        target.ivFinish = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.own_setting_rel_update, "field 'ownSettingRelUpdate'");
        target.ownSettingRelUpdate = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.own_setting_rel_score, "field 'ownSettingRelScore'");
        target.ownSettingRelScore = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.own_setting_tv_quit, "field 'ownSettingTvQuit'");
        target.ownSettingTvQuit = (TextView) view;
    }

    public static void reset(com.gs.xjsyh.ui.activity.own.MoreSettingActivity target) {
        target.ivFinish = null;
        target.tvTitle = null;
        target.ownSettingRelUpdate = null;
        target.ownSettingRelScore = null;
        target.ownSettingTvQuit = null;
    }
}

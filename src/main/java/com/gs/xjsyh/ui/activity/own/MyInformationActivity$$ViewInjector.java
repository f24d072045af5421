/*
 * Binds the ten view fields of MyInformationActivity to views found by id, and clears them again.
 * Besides the back button and the title, four sections each contribute a status TextView and a
 * clickable RelativeLayout row: identity, contacts, basic info and work info. inject resolves each
 * id through the finder and casts it to the field's declared type. reset nulls the same ten
 * fields, so the activity no longer holds its views.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class MyInformationActivity$$ViewInjector {
    /**
     * Each lookup is required: a missing id stops binding with an error naming the quoted field,
     * and the ids after it stay unbound. A view whose class does not match the field type throws
     * at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.own.MyInformationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
        target.ivFinish = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_information_tv_idPass, "field 'myInformationTvIdPass'");
        target.myInformationTvIdPass = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_information_rel_idPass, "field 'myInformationRelIdPass'");
        target.myInformationRelIdPass = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.my_information_tv_contactsInfo, "field 'myInformationTvContactsInfo'");
        target.myInformationTvContactsInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_information_rel_contactsInfo, "field 'myInformationRelContactsInfo'");
        target.myInformationRelContactsInfo = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.my_information_tv_baseInfo, "field 'myInformationTvBaseInfo'");
        target.myInformationTvBaseInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_information_rel_baseInfo, "field 'myInformationRelBaseInfo'");
        target.myInformationRelBaseInfo = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.my_information_tv_workInfo, "field 'myInformationTvWorkInfo'");
        target.myInformationTvWorkInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_information_rel_workInfo, "field 'myInformationRelWorkInfo'");
        target.myInformationRelWorkInfo = (RelativeLayout) view;
    }

    /**
     * Only the fields are cleared; the click listeners the activity set on these views stay
     * attached to the views.
     */
    public static void reset(com.gs.xjsyh.ui.activity.own.MyInformationActivity target) {
        target.ivFinish = null;
        target.tvTitle = null;
        target.myInformationTvIdPass = null;
        target.myInformationRelIdPass = null;
        target.myInformationTvContactsInfo = null;
        target.myInformationRelContactsInfo = null;
        target.myInformationTvBaseInfo = null;
        target.myInformationRelBaseInfo = null;
        target.myInformationTvWorkInfo = null;
        target.myInformationRelWorkInfo = null;
    }
}

/*
 * Binds the seven view fields of MyCardActivity to views found by id, and clears them again. The
 * fields are the header views, the bank logo, bank name and card number, and the bound and unbound
 * panels. inject resolves each id through the finder and casts it to the field's type; reset nulls
 * the same seven fields.
 */
package com.gs.xjsyh.ui.activity.own;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class MyCardActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout lacking any of these ids fails here, naming the quoted
     * field, before the activity touches its views. Ids after the failing one are not bound.
     */
    public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.own.MyCardActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
        target.ivFinish = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_card_iv_bankLogo, "field 'myCardIvBankLogo'");
        target.myCardIvBankLogo = (ImageView) view;
        view = finder.findRequiredView(source, R.id.my_card_tv_bankName, "field 'myCardTvBankName'");
        target.myCardTvBankName = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_card_tv_cardNumber, "field 'myCardTvCardNumber'");
        target.myCardTvCardNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.my_card_lin_isBind, "field 'myCardLinIsBind'");
        target.myCardLinIsBind = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.my_card_lin_noBind, "field 'myCardLinNoBind'");
        target.myCardLinNoBind = (LinearLayout) view;
    }

    public static void reset(com.gs.xjsyh.ui.activity.own.MyCardActivity target) {
        target.ivFinish = null;
        target.tvTitle = null;
        target.myCardIvBankLogo = null;
        target.myCardTvBankName = null;
        target.myCardTvCardNumber = null;
        target.myCardLinIsBind = null;
        target.myCardLinNoBind = null;
    }
}

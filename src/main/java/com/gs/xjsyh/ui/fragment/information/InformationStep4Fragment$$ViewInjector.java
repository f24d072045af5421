/*
 * Binds the fragment's eleven layout views to its package-private fields and clears them again.
 * inject looks up each ID through the ButterKnife Finder from the source view and casts the result
 * to the field's declared type. Each lookup passes a string naming the field, which
 * findRequiredView uses to describe the view it could not find. reset nulls the same eleven
 * fields, so inject has to run before the fields are read, and reset follows once the view is torn
 * down.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

public class InformationStep4Fragment$$ViewInjector {
    /**
     * ButterKnife.inject on the fragment reaches this method. The field assignments have no order
     * dependency: each one is a lookup by its own ID followed by a cast, so a layout view of
     * another type fails at that field's cast.
     */
    public static void inject(ButterKnife.Finder finder, final InformationStep4Fragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_loanMoney, "field 'informationStep4TvLoanMoney'");
        target.informationStep4TvLoanMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.information_step4_rel_loanMoney, "field 'informationStep4RelLoanMoney'");
        target.informationStep4RelLoanMoney = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_loanLimit, "field 'informationStep4TvLoanLimit'");
        target.informationStep4TvLoanLimit = (TextView) view;
        view = finder.findRequiredView(source, R.id.information_step4_rel_loanLimit, "field 'informationStep4RelLoanLimit'");
        target.informationStep4RelLoanLimit = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_cardNumber, "field 'informationStep4TvCardNumber'");
        target.informationStep4TvCardNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_loanMoney2, "field 'informationStep4TvLoanMoney2'");
        target.informationStep4TvLoanMoney2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_lastRepayDay, "field 'informationStep4TvLastRepayDay'");
        target.informationStep4TvLastRepayDay = (TextView) view;
        // The agreement checkbox is cast to CheckBox because the fragment listens to its checked
        // state to decide whether submission is allowed.
        view = finder.findRequiredView(source, R.id.information_step4_rb, "field 'informationStep4Rb'");
        target.informationStep4Rb = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_protocol, "field 'informationStep4TvProtocol'");
        target.informationStep4TvProtocol = (TextView) view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_commit, "field 'informationStep4TvCommit'");
        target.informationStep4TvCommit = (TextView) view;
        view = finder.findRequiredView(source, R.id.information_step4_tv_platformProtocol, "field 'informationStep4TvPlatformProtocol'");
        target.informationStep4TvPlatformProtocol = (TextView) view;
    }

    /**
     * ButterKnife.reset from onDestroyView reaches this method. It nulls exactly the fields that
     * inject set, so the fragment does not keep views from a destroyed layout.
     */
    public static void reset(InformationStep4Fragment target) {
        target.informationStep4TvLoanMoney = null;
        target.informationStep4RelLoanMoney = null;
        target.informationStep4TvLoanLimit = null;
        target.informationStep4RelLoanLimit = null;
        target.informationStep4TvCardNumber = null;
        target.informationStep4TvLoanMoney2 = null;
        target.informationStep4TvLastRepayDay = null;
        target.informationStep4Rb = null;
        target.informationStep4TvProtocol = null;
        target.informationStep4TvCommit = null;
        target.informationStep4TvPlatformProtocol = null;
    }
}

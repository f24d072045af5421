/*
 * Binds the nine view fields of RenewActivity to their layout views and clears them again. inject
 * looks up each id through the ButterKnife finder in source and casts the result to the field's
 * widget type, and reset sets the same nine fields back to null.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gs.xjsyh.R;

// 找控件的注入生成的类
public class RenewActivity$$ViewInjector {
    
        /**
         * findRequiredView is given a description naming the field, which ButterKnife uses in its
         * error when the id is missing from source; each cast must match the view type in the
         * layout or a ClassCastException follows.
         */
        public static void inject(ButterKnife.Finder finder, final com.gs.xjsyh.ui.activity.repayment.RenewActivity target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
        target.ivFinish = (ImageView)view;
            view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView)view;
            view = finder.findRequiredView(source, R.id.renew_tv_repayMoney, "field 'renewTvRepayMoney'");
        target.renewTvRepayMoney = (TextView)view;
            view = finder.findRequiredView(source, R.id.renew_et_bankInfo, "field 'renewEtBankInfo'");
        target.renewEtBankInfo = (EditText)view;
            view = finder.findRequiredView(source, R.id.renew_tv_cardHolder, "field 'renewTvCardHolder'");
        target.renewTvCardHolder = (TextView)view;
            view = finder.findRequiredView(source, R.id.renew_et_phoneNumber, "field 'renewEtPhoneNumber'");
        target.renewEtPhoneNumber = (EditText)view;
            view = finder.findRequiredView(source, R.id.renew_et_validateCode, "field 'renewEtValidateCode'");
        target.renewEtValidateCode = (EditText)view;
            view = finder.findRequiredView(source, R.id.renew_tv_getValidateCode, "field 'renewTvGetValidateCode'");
        target.renewTvGetValidateCode = (TextView)view;
            view = finder.findRequiredView(source, R.id.renew_tv_commit, "field 'renewTvCommit'");
        target.renewTvCommit = (TextView)view;
        }
    
        /**
         * Clears exactly the fields that inject set, so the activity stops holding its views; any
         * field added to inject needs a matching line here.
         */
        public static void reset(com.gs.xjsyh.ui.activity.repayment.RenewActivity target) {
        target.ivFinish = null;
            target.tvTitle = null;
            target.renewTvRepayMoney = null;
            target.renewEtBankInfo = null;
            target.renewTvCardHolder = null;
            target.renewEtPhoneNumber = null;
            target.renewEtValidateCode = null;
            target.renewTvGetValidateCode = null;
            target.renewTvCommit = null;
        }
    
}

package com.gs.xjsyh.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;

/**
 * 帮助: the second home tab. Each row opens its page in WebViewBaseActivity; no login needed.
 */
public class HelpFragment extends BaseFragment {

    /**
     * 常见问题, under the h5 address whose pages may talk to the app through h5ToApp.
     */
    private static final String URL_HELP_CENTER = "https://static.h5host.example/app/h5/helpCenter.html";
    /**
     * 支持银行, the bank list page also opened from the information steps.
     */
    private static final String URL_BANK = "https://static.example/xjsyh/h5/bank.html";
    /**
     * 注册协议, the agreement page also opened from the login screen.
     */
    private static final String URL_REGISTRATION = "https://static.lender.example/xjsyh/h5/registration.html";

    private View view;
    private TextView tvTitle;
    private RelativeLayout helpRelQuestion;
    private RelativeLayout helpRelBank;
    private RelativeLayout helpRelAgreement;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container
        // itself.
        view = inflater.inflate(R.layout.fragment_help, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        helpRelQuestion = (RelativeLayout) view.findViewById(R.id.help_rel_question);
        helpRelBank = (RelativeLayout) view.findViewById(R.id.help_rel_bank);
        helpRelAgreement = (RelativeLayout) view.findViewById(R.id.help_rel_agreement);
        tvTitle.setText("帮助");
        helpRelQuestion.setOnClickListener(this);
        helpRelBank.setOnClickListener(this);
        helpRelAgreement.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // mContext is set in onAttach, so it is present whenever a click arrives.
        switch (v.getId()) {
            case R.id.help_rel_question://常见问题
                // Each row only passes its address to WebViewBaseActivity; no login or user data
                // is checked before opening.
                startActivity(WebViewBaseActivity.getAcIntent(mContext, URL_HELP_CENTER));
                break;
            case R.id.help_rel_bank://支持银行
                startActivity(WebViewBaseActivity.getAcIntent(mContext, URL_BANK));
                break;
            case R.id.help_rel_agreement://注册协议
                startActivity(WebViewBaseActivity.getAcIntent(mContext, URL_REGISTRATION));
                break;
        }
    }
}

/*
 * Runs the last step of the loan application. It loads the user's bank card and the lender's loan
 * settings, lets the user pick an amount and a term, shows the total to repay and the last
 * repayment day, and sends the signing request. onCreateView binds the views, obtains four engines
 * and starts two requests in initView. A successful settings response goes to initLoanData, which
 * builds the picker options and the rate maps keyed by term label and then calls dealData. Text
 * watchers keep money, borrowLimit and the computed fees in step with the amount and term text,
 * and the commit click sends these values to loansign and acts on the response code.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.webhub.LoansignBean;
import com.gs.xjsyh.bean.webhub.lnmts.QueryLoanSettingBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.switcher.SwitcherEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.information.ApplyDoneActivity;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.information.ReAuthMobileActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogHaveTitleDoubleButton;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.DateUtils;
import com.gs.xjsyh.utils.ScrollPickerHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.UmengCountUtil;
import com.gs.xjsyh.utils.sort.SortComparator;
import com.gs.xjsyh.utils.webhub.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 借款信息 申请提交借款
 */

public class InformationStep4Fragment extends BaseFragment {

    @InjectView(R.id.information_step4_tv_loanMoney)
    TextView informationStep4TvLoanMoney;
    @InjectView(R.id.information_step4_rel_loanMoney)
    LinearLayout informationStep4RelLoanMoney;
    @InjectView(R.id.information_step4_tv_loanLimit)
    TextView informationStep4TvLoanLimit;
    @InjectView(R.id.information_step4_rel_loanLimit)
    LinearLayout informationStep4RelLoanLimit;
    @InjectView(R.id.information_step4_tv_cardNumber)
    TextView informationStep4TvCardNumber;
    @InjectView(R.id.information_step4_tv_loanMoney2)
    TextView informationStep4TvLoanMoney2;
    @InjectView(R.id.information_step4_tv_lastRepayDay)
    TextView informationStep4TvLastRepayDay;
    @InjectView(R.id.information_step4_rb)
    CheckBox informationStep4Rb;
    @InjectView(R.id.information_step4_tv_protocol)
    TextView informationStep4TvProtocol;
    @InjectView(R.id.information_step4_tv_commit)
    TextView informationStep4TvCommit;
    @InjectView(R.id.information_step4_tv_platformProtocol)
    TextView informationStep4TvPlatformProtocol;

    private View view;
    private MineEngin mineEngin;
    private SwitcherEngin switcherEngin;
    private WebHubEngin webHubEngin;
    private WebHubNewEngin webHubNewEngin;

    /**
     * Set from getUserInfo when the response code is 000000. If that response has no model, an
     * empty Model and BankInfo are created instead, so neither field is null afterwards.
     */
    private GetUserBean.Model model;
    private GetUserBean.Model.BankInfo bankInfo;

    /**
     * Each list holds the settings of one settingType after sorting, and only the first two
     * entries of each are read.
     */
    private List<QueryLoanSettingBean.LoanSetting> loanMoneyList;
    private List<QueryLoanSettingBean.LoanSetting> loanDayList;
    private List<QueryLoanSettingBean.LoanSetting> loanRateList;
    private List<QueryLoanSettingBean.LoanSetting> repayRateList;
    private List<QueryLoanSettingBean.LoanSetting> contractRateList;
    /**
     * Picker options with their unit appended, such as "1000元" for amounts and "7天" for terms.
     */
    private ArrayList<String> listMoney;
    private ArrayList<String> listLimit;

    /**
     * Map a term label such as "7天" to its loan rate, repay rate and contract rate strings. Each
     * map holds two entries or none, depending on how many settings came back.
     */
    private Map<String, String> map;
    private Map<String, String> mapRepayRate;
    private Map<String, String> mapInterestRate;

    /**
     * Once the watchers fire, money and borrowLimit hold the displayed text of the amount and term
     * views, so they may carry the 元 or 天 suffix. Code that parses them strips the suffix first.
     */
    private String money;
    private String borrowLimit;
    /**
     * The order ID from InformationActivity. It is sent to loansign and appended to both agreement
     * page URLs.
     */
    private String loanId;

    private double loanRate;// 综费率
    private double repayRate;// 最后还款费率
    private double loanCharge;// 综合费用
    private double getMoney;// 实际到账金额
    private double repayMoney;// 最后还款总金额
    private double interestRate;// 年化利率

    // 签约所需
    private String loanAmount;
    /**
     * These, together with loanAmount, are assigned only in the commit branch of onClick, right
     * before loansign is called.
     */
    private String sumServiceAmount;
    private String realAmount;
    private String eachTerm;
    private String termType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_info_step4, container, false);

        // Binding has to come before initView and initListener because both touch the injected
        // views. The engines must also exist before initView starts its requests.
        ButterKnife.inject(this, view);

        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        switcherEngin = BeanFactory.getImpl(SwitcherEngin.class, mContext);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);

        // initListener runs after initView has only started the requests. The watchers are
        // therefore normally registered by the time initLoanData writes the amount and term text.
        initView();
        initData();
        initListener();

        return view;
    }

    private void initView() {
        // 富文本 设置字体颜色
        informationStep4TvProtocol.setText("我已同意《用户借款协议》");
        // The span starts at index 4, just after the four characters 我已同意, and runs to the end of
        // the text, so only 《用户借款协议》 changes color.
        Spannable span2 = new SpannableString(informationStep4TvProtocol.getText());
        span2.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x74, 0x11)), 4, informationStep4TvProtocol.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        informationStep4TvProtocol.setText(span2);

        // A 000000 response that carries a model stores it here and in InformationActivity and
        // fills the card line. Any other code shows the server message, and a null response shows
        // a network toast.
        webHubNewEngin.getUserInfo(new Response.Listener<GetUserBean>() {
            @Override
            public void onResponse(GetUserBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {
                        if (response.getModel() != null) {
                            model = response.getModel();
                            ((InformationActivity) getActivity()).setModel(model);
                            bankInfo = model.getBankInfo();
                            // Shows the bank name followed by the last eight characters of the
                            // account number in full-width parentheses. For example, accNo
                            // 6222020011223344 shows as 11223344 inside the brackets.
                            informationStep4TvCardNumber.setText(bankInfo.getBankName() + "（" + bankInfo.getAccNo().substring(bankInfo.getAccNo().length() - 8, bankInfo.getAccNo().length()) + "）");
                        } else {
                            // Inner-class instances are created through their outer objects so
                            // that model and bankInfo are not null. InformationActivity receives
                            // no model in this branch.
                            GetUserBean getUserBean = new GetUserBean();
                            model = getUserBean.new Model();
                            bankInfo = model.new BankInfo();
                        }
                    } else {
                        UIUtils.showToastCommon(mContext, response.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }

            }
        });

        // Only a 000000 response reaches initLoanData, which builds every list and map that the
        // pickers and dealData read.
        webHubNewEngin.queryLoanSetting(new Response.Listener<QueryLoanSettingBean>() {
            @Override
            public void onResponse(QueryLoanSettingBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {
                        initLoanData(response);
                    } else {
                        UIUtils.showToastCommon(mContext, "" + response.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    private void initLoanData(QueryLoanSettingBean response) {

        loanId = "" + ((InformationActivity) getActivity()).getLoanOrderId();

        termType = "1";// loansign 接口需传递参数

        List<QueryLoanSettingBean.LoanSetting> totalList = response.getLoanSettingList();
        // The option lists and maps are created before the emptiness check, so an empty settings
        // list leaves them empty rather than null.
        listMoney = new ArrayList<String>();
        listLimit = new ArrayList<String>();
        map = new HashMap<String, String>();
        mapRepayRate = new HashMap<String, String>();
        mapInterestRate = new HashMap<String, String>();

        if (totalList != null && totalList.size() > 0) {
            loanMoneyList = new ArrayList<QueryLoanSettingBean.LoanSetting>();
            loanDayList = new ArrayList<QueryLoanSettingBean.LoanSetting>();
            loanRateList = new ArrayList<QueryLoanSettingBean.LoanSetting>();
            repayRateList = new ArrayList<QueryLoanSettingBean.LoanSetting>();
            contractRateList = new ArrayList<QueryLoanSettingBean.LoanSetting>();
            // Each setting goes into the list for its settingType. Settings of any other type are
            // dropped.
            for (int i = 0; i < totalList.size(); i++) {
                if ("moneyLimitation".equals(totalList.get(i).getSettingType())) {
                    loanMoneyList.add(totalList.get(i));
                } else if ("loanDays".equals(totalList.get(i).getSettingType())) {
                    loanDayList.add(totalList.get(i));
                } else if ("loanRate".equals(totalList.get(i).getSettingType())) {
                    loanRateList.add(totalList.get(i));
                } else if ("repayRate".equals(totalList.get(i).getSettingType())) {
                    repayRateList.add(totalList.get(i));
                } else if ("contractRate".equals(totalList.get(i).getSettingType())) {
                    contractRateList.add(totalList.get(i));
                }
            }

            // 集合排序
            Comparator comp = new SortComparator();
            // SortComparator orders each group, so indices 0 and 1 below mean the first two
            // settings in its order. Terms and rates are then paired by position: the first term
            // gets the first rate of each kind.
            Collections.sort(loanMoneyList, comp);
            Collections.sort(loanDayList, comp);
            Collections.sort(loanRateList, comp);
            Collections.sort(repayRateList, comp);
            Collections.sort(contractRateList, comp);

            // With fewer than two amount settings, listMoney stays empty. Any amount settings
            // beyond the second are ignored.
            if (loanMoneyList.size() > 1) {
                listMoney.add(loanMoneyList.get(0).getSettingValue() + "元");
                listMoney.add(loanMoneyList.get(1).getSettingValue() + "元");
            }

            // The rate maps are filled only when two terms exist because their keys are the term
            // labels. For example, terms 7 and 14 with loan rates 0.1 and 0.2 give {7天=0.1,
            // 14天=0.2}.
            if (loanDayList.size() > 1) {

                listLimit.add(loanDayList.get(0).getSettingValue() + "天");
                listLimit.add(loanDayList.get(1).getSettingValue() + "天");

                if (loanRateList.size() > 1) {
                    map.put(listLimit.get(0), loanRateList.get(0).getSettingValue());
                    map.put(listLimit.get(1), loanRateList.get(1).getSettingValue());
                }

                if (repayRateList.size() > 1) {
                    mapRepayRate.put(listLimit.get(0), repayRateList.get(0).getSettingValue());
                    mapRepayRate.put(listLimit.get(1), repayRateList.get(1).getSettingValue());
                }

                if (contractRateList.size() > 1) {
                    mapInterestRate.put(listLimit.get(0), contractRateList.get(0).getSettingValue());
                    mapInterestRate.put(listLimit.get(1), contractRateList.get(1).getSettingValue());
                }
            }

            // The amount and term chosen in earlier steps come from InformationActivity.
            // borrowLimit must not be null here, since replaceAll is called on it next.
            money = ((InformationActivity) getActivity()).getMoney();
            borrowLimit = ((InformationActivity) getActivity()).getLimit();

            // The last repayment day is the current time plus term days times 86,400,000 ms. For
            // example, "7天" adds 604,800,000 ms, which is one week from now.
            Log.e("borrowLimit", "borrowLimit = " + borrowLimit);

            // 最后还款日
            informationStep4TvLastRepayDay.setText("最后还款日：" + DateUtils.long2StringDate(
                    AccountUtil.parseLong(borrowLimit.replaceAll("天", "")) * 24L * 60L * 60L * 1000L + System.currentTimeMillis())
            );

            // 先根据金额 额度 默认进行处理一次
            informationStep4TvLoanMoney.setText(money + "元");
            // Writing both views fires their watchers, which copy the text back into money and
            // borrowLimit and recompute the fees.
            informationStep4TvLoanLimit.setText(borrowLimit + "天");

            // The stored limit may or may not carry "天", so it is stripped and put back to match
            // the map keys. A term missing from the map falls to AccountUtil.parseDouble of null.
            // Rates are fractions, as the home screen reads them (0.15, not 15).
            repayRate = AccountUtil.parseDouble(mapRepayRate.get(borrowLimit.replaceAll("天", "") + "天"));// 还款费率

            // The contract rate is divided by 100, so a stored 18 becomes 0.18. dealData repeats
            // this lookup on every change.
            interestRate = AccountUtil.parseDouble(mapInterestRate.get(borrowLimit.replaceAll("天", "") + "天")) / 100;// 年化利率
            Log.e("interestRate", mapInterestRate.get(borrowLimit.replaceAll("天", "")) + "天");
            Log.e("interestRate", "interestRate = " + interestRate);

            // This recomputes explicitly with the values from the activity, whether or not the
            // watchers have already run.
            dealData(money, borrowLimit);
        }
    }


    private void initData() {

    }

    private void initListener() {
        informationStep4RelLoanMoney.setOnClickListener(this);
        informationStep4RelLoanLimit.setOnClickListener(this);
        informationStep4TvProtocol.setOnClickListener(this);
        informationStep4TvCommit.setOnClickListener(this);
        informationStep4TvPlatformProtocol.setOnClickListener(this);
        // Ticking or unticking the agreement box re-evaluates whether the commit button is
        // enabled.
        informationStep4Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isCanCommit();
            }
        });
        // onTextChanged re-checks the commit state. afterTextChanged then stores the new text, for
        // example "1000元", in money and recomputes the fees with the current term.
        informationStep4TvLoanMoney.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isCanCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                money = s.toString();
                dealData(money, borrowLimit);
            }
        });

        // The term watcher also recalculates the last repayment day, so that date follows the
        // chosen term.
        informationStep4TvLoanLimit.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isCanCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                borrowLimit = s.toString();
                dealData(money, borrowLimit);

                // 最后还款日
                informationStep4TvLastRepayDay.setText("最后还款日：" + DateUtils.long2StringDate(
                        AccountUtil.parseLong(borrowLimit.replaceAll("天", "")) * 24L * 60L * 60L * 1000L + System.currentTimeMillis())
                );
            }
        });
    }


    /**
     * Submission is allowed only when the agreement box is checked and both the amount and term
     * views hold text. The button then gets the orange background, and otherwise the gray one.
     */
    private void isCanCommit() {
        boolean isCanCommit = true;

        if (!informationStep4Rb.isChecked()
                || TextUtils.isEmpty(informationStep4TvLoanMoney.getText())
                || TextUtils.isEmpty(informationStep4TvLoanLimit.getText())) {
            isCanCommit = false;
        }

        if (isCanCommit) {
            informationStep4TvCommit.setEnabled(true);
            informationStep4TvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);
        } else {
            informationStep4TvCommit.setEnabled(false);
            informationStep4TvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
        }
    }

    /**
     * Works out fees from the chosen amount and term. With money "1000元", loanRate 0.10 and
     * repayRate 0.05: loanCharge = 150, getMoney = 900 (the loan rate is taken up front) and
     * repayMoney = 1050. Only repayMoney is shown here. loanCharge and getMoney are read when the
     * loan is submitted.
     */
    private void dealData(String money, String borrowLimit) {

        Log.e("dealData", "money = " + money);
        Log.e("dealData", "borrowLimit = " + borrowLimit);

        // Stripping the suffix and appending 天 again turns both "7" and "7天" into the key "7天".
        // Stripping 元 turns "1000元" into "1000".
        String money_new = money.replaceAll("元", "");
        String borrowLimit_new = borrowLimit.replaceAll("天", "") + "天";

        Log.e("dealData", "处理过的 money = " + money_new);
        Log.e("dealData", "处理过的 borrowLimit = " + borrowLimit_new);

        // Both rates are read fresh from the maps here, which overwrites the repayRate that
        // initLoanData set.
        loanRate = AccountUtil.parseDouble(map.get(borrowLimit_new));
        repayRate = AccountUtil.parseDouble(mapRepayRate.get(borrowLimit_new));

        loanCharge = AccountUtil.parseDouble(money_new) * loanRate +
                AccountUtil.parseDouble(money_new) * repayRate;

        getMoney = AccountUtil.parseDouble(money_new)
                - AccountUtil.parseDouble(money_new) * loanRate;

        repayMoney = AccountUtil.parseDouble(money_new)
                + AccountUtil.parseDouble(money_new) * repayRate;

        Log.e("dealData", "loanRate = " + loanRate);
        Log.e("dealData", "repayRate = " + repayRate);
        Log.e("dealData", "loanCharge = " + loanCharge);
        Log.e("dealData", "getMoney = " + getMoney);
        Log.e("dealData", "repayMoney = " + repayMoney);

        informationStep4TvLoanMoney2.setText(AccountUtil.DoubleToString(repayMoney) + "元");

        // borrowLimit_new already ends in 天, so stripping and appending it again yields the same
        // key used above.
        interestRate = AccountUtil.parseDouble(mapInterestRate.get(borrowLimit_new.replaceAll("天", "") + "天")) / 100;// 年化利率

        Log.e("interestRate", "interestRate = " + interestRate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.information_step4_rel_loanMoney:// 金额
                // The picker receives the option list and the target view. Any text it writes into
                // that view reaches money or borrowLimit through the view's watcher.
                ScrollPickerHelper.showPickerDialog(mContext, listMoney, informationStep4TvLoanMoney);
                break;
            case R.id.information_step4_rel_loanLimit:// 期限
                ScrollPickerHelper.showPickerDialog(mContext, listLimit, informationStep4TvLoanLimit);
                break;
            case R.id.information_step4_tv_protocol:// 借款协议
                // Both agreement pages open in WebViewBaseActivity, with loanId and the session
                // token passed as query parameters.
                startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.lender.example/h5/loan.html?loanOrderId=" + loanId + "&token=" + BaseApplication.token));
                break;
            case R.id.information_step4_tv_platformProtocol:// 平台服务协议
                Log.e("InformationActivity", "loanOrderId = " + loanId);
                startActivity(WebViewBaseActivity.getAcIntent(mContext, "https://static.lender.example/h5/serviceProtocol.html?loanOrderId=" + loanId + "&token=" + BaseApplication.token + "&scenes=contract"));
                break;
            case R.id.information_step4_tv_commit:// 提交
                // loanAmount strips 元, so "1000元" becomes "1000". The fee and the net amount go
                // through AccountUtil.DoubleToString, using the 150 and 900 from the dealData
                // example.
                loanAmount = money.replaceAll("元", "");
                sumServiceAmount = AccountUtil.DoubleToString(loanCharge);
                realAmount = AccountUtil.DoubleToString(getMoney);
                // Drops the last character of borrowLimit, so "7天" becomes "7".
                eachTerm = borrowLimit.substring(0, borrowLimit.length() - 1);
                // repayMoney is sent as Java's default double text, such as "1050.0". The IP
                // address and the app version each come from a separate DeviceInfo instance.
                webHubEngin.loansign(loanId, loanAmount, sumServiceAmount, realAmount, eachTerm, termType, "" + repayMoney, new DeviceInfo(mContext).getIPAddress(), new DeviceInfo(mContext).getAppVersion(), "01011", new Response.Listener<LoansignBean>() {
                    @Override
                    public void onResponse(LoansignBean response) {
                        if (response != null) {
                            // Code 000000 records the umeng_sign event and opens
                            // ApplyDoneActivity. Code 223211 offers mobile re-authentication, and
                            // any other code shows the server message.
                            if ("000000".equals(response.code)) {
                                UmengCountUtil.umengCount(mContext, "umeng_sign");
                                startActivity(new Intent(mContext, ApplyDoneActivity.class));
                            } else if ("223211".equals(response.code)) {
                                final DialogHaveTitleDoubleButton dialogHaveTitleDoubleButton = new DialogHaveTitleDoubleButton(mContext);
                                // Touching outside does not close the dialog. The left button only
                                // dismisses it, while the right button dismisses it and then opens
                                // ReAuthMobileActivity.
                                dialogHaveTitleDoubleButton.setCanceledOnTouchOutside(false);
                                dialogHaveTitleDoubleButton.setTitle("重新手机认证").setButtonRight("重新认证").setButtonLeft("取消").setContent("您的手机认证已过期，必须重新认证才可进行借款。").setOnDoubleClickListener(new DialogHaveTitleDoubleButton.OnDoubleClickListener() {
                                    @Override
                                    public void excuteLeft() {
                                        dialogHaveTitleDoubleButton.dismiss();
                                    }

                                    @Override
                                    public void excuteRight() {
                                        dialogHaveTitleDoubleButton.dismiss();
                                        startActivity(new Intent(mContext, ReAuthMobileActivity.class));
                                    }
                                }).show();
                            } else {
                                UIUtils.showToastCommon(mContext, "" + response.msg);
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs the generated reset, which nulls every injected view field once the fragment's
        // view is gone.
        ButterKnife.reset(this);
    }

}

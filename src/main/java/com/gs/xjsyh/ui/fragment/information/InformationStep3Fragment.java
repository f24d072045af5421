/*
 * Runs the bank-card step of InformationActivity's flow: it shows either the card already on file
 * or a form for binding a new one, and drives a bind through chained network calls. On creation it
 * loads the supported banks into a name-keyed map and a picker list, and initData picks the bound
 * or unbound layout from the activity's user model. Requesting a code validates the phone and
 * sends bindCardApply, whose orderId the confirm step needs. Confirming returns a transId that
 * checkOrderStatus polls every 500 ms for about five seconds. A bound status re-fetches the user,
 * refreshes the views and advances the activity's step.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardApplyBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardConfirmBean;
import com.gs.xjsyh.bean.webhub.cip.QueryBankCardBean;
import com.gs.xjsyh.bean.webhub.cip.QuerySupportBanksBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.bindCard.BindCardEngin;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.inface.edittext.AddSpaceTextWatcher;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.gs.xjsyh.ui.view.dialog.LoadingTextDialog;
import com.gs.xjsyh.utils.ImageLoaderHelper;
import com.gs.xjsyh.utils.ScrollPickerHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.UmengCountUtil;
import com.nonobank.common.utils.Regutils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listeners registered in initListener are this fragment itself, so every tap arrives in
 * onClick. Views exist only between onCreateView and onDestroyView.
 */
public class InformationStep3Fragment extends BaseFragment {
    @InjectView(R.id.information_step3_et_cardNumber)
    EditText informationStep3EtCardNumber;
    @InjectView(R.id.information_step3_tv_bank)
    TextView informationStep3TvBank;
    @InjectView(R.id.information_step3_rel_bank)
    RelativeLayout informationStep3RelBank;
    @InjectView(R.id.information_step3_et_phoneNumber)
    EditText informationStep3EtPhoneNumber;
    @InjectView(R.id.information_step3_et_validateCode)
    EditText informationStep3EtValidateCode;
    @InjectView(R.id.information_step3_tv_getValidateCode)
    TextView informationStep3TvGetValidateCode;
    @InjectView(R.id.information_step3_tv_next)
    TextView informationStep3TvNext;
    @InjectView(R.id.information_step3_iv_bankLogo)
    ImageView informationStep3IvBankLogo;
    @InjectView(R.id.information_step3_tv_bankName)
    TextView informationStep3TvBankName;
    @InjectView(R.id.information_step3_tv_cardNumber)
    TextView informationStep3TvCardNumber;

    @InjectView(R.id.tv_real_name)
    TextView tvRealName;
    @InjectView(R.id.information_step3_lin_isBind)
    LinearLayout informationStep3LinIsBind;
    @InjectView(R.id.information_step3_lin_noBind)
    LinearLayout informationStep3LinNoBind;
    @InjectView(R.id.information_step3_tv_bindNext)
    TextView informationStep3TvBindNext;
    private View view;
    /**
     * User model read from InformationActivity; it is replaced by the re-fetched model after a
     * successful bind.
     */
    private GetUserBean.Model model;
    private List<QuerySupportBanksBean.SupportBankInfo> supportBankInfoList;
    /**
     * Maps bank name to its support entry, so the name shown in the bank TextView can be turned
     * back into a bank code. If the response repeats a name, only the last entry for it is kept
     * here.
     */
    private Map<String, QuerySupportBanksBean.SupportBankInfo> supportBankInfoMap;
    /**
     * Bank names in response order, used as the picker's entries; it stays empty until
     * querySupportBanks answers with a non-empty list.
     */
    private ArrayList<String> listBank;

    private BindCardEngin bindCardEngin;
    private MineEngin mineEngin;
    private WebHubNewEngin webHubNewEngin;
    private AddSpaceTextWatcher setSpaceTypeID;
    private GetUserBean.Model.BankInfo bankInfo;
    private CountDownTimer countDownTimer;
    private String bankName;
    private String bankCode;
    private String bankCard;
    private String mobile;
    private String vrfCode;
    /**
     * Set only by a successful bindCardApply and required before confirm is sent; a later
     * successful apply overwrites it.
     */
    private String orderId;
    /**
     * Returned by bindCardConfirm and read by each status poll when its request is made.
     */
    private String transId;
    private String loanOrderId;
    private String status;
    /**
     * Loading dialog shown while polling; each confirm success creates a new one, and the poll
     * results dismiss it.
     */
    private LoadingDialog dialog;
    /**
     * Holds the thread of the latest confirm; it only sleeps and then clears flag.
     */
    private Thread countThread;
    /**
     * Shown for 3 s once polling stops because flag has gone false.
     */
    private LoadingTextDialog loadingTextDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_info_step3, container, false);
        // Must follow inflation and come before initView, which attaches text watchers to the
        // injected fields.
        ButterKnife.inject(this, view);
        // The engines must exist before initView, which sends the bank-list query through
        // webHubNewEngin.
        bindCardEngin = BeanFactory.getImpl(BindCardEngin.class, this.mContext);
        mineEngin = BeanFactory.getImpl(MineEngin.class, this.mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, this.mContext);

        // Order matters: initView creates the map and list that the bank query fills, and initData
        // needs the injected views.
        initView();

        initData();

        initListener();

        return view;
    }


    private void initView() {
        supportBankInfoMap = new HashMap<String, QuerySupportBanksBean.SupportBankInfo>();
        listBank = new ArrayList<String>();
        // Counts 60 s in 1 s ticks. The label shows whole seconds by integer division, so 59,400
        // ms remaining displays "59s". Each tick keeps the button disabled, and onFinish
        // re-enables it with the retry text.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                informationStep3TvGetValidateCode.setText((millisUntilFinished / 1000) + "s");
                informationStep3TvGetValidateCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                informationStep3TvGetValidateCode.setEnabled(true);
                informationStep3TvGetValidateCode.setText("重新获取验证码");
            }
        };
        //转化输入卡号为4个一空
        setSpaceTypeID = new AddSpaceTextWatcher(informationStep3EtCardNumber, 26);
        setSpaceTypeID.setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);

        //转化手机号为3，4，4
        setSpaceTypeID = new AddSpaceTextWatcher(informationStep3EtPhoneNumber, 13);
        setSpaceTypeID.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);

        // The reply is asynchronous. Only respCode "000000" with a non-empty list fills the map
        // and list; any other code toasts the memo, and a null response toasts a network hint.
        webHubNewEngin.querySupportBanks(new Response.Listener<QuerySupportBanksBean>() {
            @Override
            public void onResponse(QuerySupportBanksBean response) {
                if (response != null) {
                    if ("000000".equals(response.respCode)) {
                        if (response.getSupportBankInfoList() != null && response.getSupportBankInfoList().size() > 0) {
                            supportBankInfoList = response.getSupportBankInfoList();
                            for (int i = 0; i < supportBankInfoList.size(); i++) {
                                // Keyed by name because the picker writes the chosen name into
                                // informationStep3TvBank, and onClick looks the bank code up from
                                // that text.
                                supportBankInfoMap.put(supportBankInfoList.get(i).getBankName(), supportBankInfoList.get(i));
                                listBank.add(supportBankInfoList.get(i).getBankName());
                            }
                        }
                    } else {
                        UIUtils.showToastCommon(mContext, "" + response.memo);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "未获取到银行列表，请检查网络连接是否通畅");
                }
            }
        });

        // String concatenation turns a null id from the activity into the text "null" rather than
        // throwing.
        loanOrderId = "" + ((InformationActivity) getActivity()).getLoanOrderId();

    }

    /**
     * 初始化view的数据
     */
    private void initData() {
        // Re-read from the activity on each call, so a model the activity now holds is picked up
        // when this runs again from onResume, setUserVisibleHint or after a bind.
        model = ((InformationActivity) getActivity()).getModel();
        if (model != null) {
            bankInfo = model.getBankInfo();
            if (model.getIdentity() != null) {
                tvRealName.setText(model.getIdentity().getRealNameReal());
            }
            // A card counts as bound only when both the bank code and the bank name are non-empty;
            // a bankInfo with a code but a blank name still shows the binding form.
            if (bankInfo == null || TextUtils.isEmpty(bankInfo.getBankCode()) || TextUtils.isEmpty(bankInfo.getBankName())) {
                informationStep3LinIsBind.setVisibility(View.GONE);
                informationStep3LinNoBind.setVisibility(View.VISIBLE);
            } else {
                informationStep3LinIsBind.setVisibility(View.VISIBLE);
                informationStep3LinNoBind.setVisibility(View.GONE);
                // The logo loads asynchronously from the URL, while the name and account number
                // are set at once.
                ImageLoader.getInstance().displayImage(bankInfo.getBankImgUrl(), informationStep3IvBankLogo, ImageLoaderHelper.getOptions());
                informationStep3TvBankName.setText(bankInfo.getBankName());
                informationStep3TvCardNumber.setText(bankInfo.getAccNo());
            }
        }

    }

    private void initListener() {
        informationStep3RelBank.setOnClickListener(this);
        informationStep3TvGetValidateCode.setOnClickListener(this);
        informationStep3TvNext.setOnClickListener(this);
        informationStep3TvBindNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.information_step3_tv_bindNext:
                ((InformationActivity) getActivity()).setStep(((InformationActivity) getActivity()).getPositioninFormationStep3Fragment(), false);
                break;
            case R.id.information_step3_rel_bank:
                // The picker is built from listBank, which is still empty if the bank query has
                // not answered yet.
                ScrollPickerHelper.showPickerDialog(mContext, listBank, informationStep3TvBank);
                break;
            case R.id.information_step3_tv_getValidateCode:
                // The phone watcher inserts spaces, so they are stripped before the format check;
                // "131 2345 6789" is checked as "13112345678".
                final String phoneStr = informationStep3EtPhoneNumber.getText().toString().replaceAll(" ", "");
                if (!Regutils.checkPhone(phoneStr)) {
                    final DialogNoTitleOneButton dialog = new DialogNoTitleOneButton(mContext);
                    dialog.setContent("请输入正确的手机号码")
                            .setButton("知道了")
                            .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                    informationStep3EtPhoneNumber.requestFocus();
                                    // The code field stays disabled until a number passes the
                                    // check.
                                    informationStep3EtValidateCode.setEnabled(false);
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    informationStep3EtValidateCode.setEnabled(true);

                    // Cancelling first means a new 60 s countdown starts only once the apply
                    // request succeeds.
                    countDownTimer.cancel();
                    bankName = informationStep3TvBank.getText().toString();
                    // The bank is resolved from the displayed text; if that text is not a name
                    // from the supported list, the lookup gives null and the bank check below
                    // rejects the tap.
                    QuerySupportBanksBean.SupportBankInfo supportBankInfo = supportBankInfoMap.get(bankName);
                    bankCode = supportBankInfo != null ? supportBankInfo.getBankCode() : null;
                    bankCard = informationStep3EtCardNumber.getText().toString().replaceAll(" ", "");
                    mobile = informationStep3EtPhoneNumber.getText().toString().replaceAll(" ", "");
                    // Checks run in the order card, bank, phone, so only the first empty or
                    // invalid item is reported.
                    if (TextUtils.isEmpty(bankCard)) {
                        UIUtils.showToastCommon(mContext, "请添加您的收款卡号");
                    } else if (TextUtils.isEmpty(bankName) || supportBankInfo == null) {
                        UIUtils.showToastCommon(mContext, "请选择您的开户银行");
                    } else if (TextUtils.isEmpty(mobile)) {
                        UIUtils.showToastCommon(mContext, "请填写您的预留手机号码");
                    } else {
                        // Only respCode "000000" starts the countdown and saves the orderId that
                        // the confirm step needs; a failure leaves any earlier orderId in place.
                        webHubNewEngin.bindCardApply("", "", "", bankCard, "", bankCode, bankName, mobile, new Response.Listener<BindCardApplyBean>() {
                            @Override
                            public void onResponse(BindCardApplyBean response) {
                                if (response != null) {
                                    if ("000000".equals(response.respCode)) {
                                        countDownTimer.start();
                                        orderId = response.getOrderId();
                                        UIUtils.showToastCommon(mContext, "验证码发送成功，请留意短信提醒");
                                    } else {
                                        UIUtils.showToastCommon(mContext, "" + response.memo);
                                    }
                                } else {
                                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                }

                            }
                        });
                    }
                }


                break;
            case R.id.information_step3_tv_next:
                // The code is sent as typed, without stripping spaces.
                vrfCode = informationStep3EtValidateCode.getText().toString();
                if (TextUtils.isEmpty(vrfCode)) {
                    UIUtils.showToastCommon(mContext, "请填写验证码");

                } else if (TextUtils.isEmpty(orderId)) {
                    UIUtils.showToastCommon(mContext, "未获取到orderId");
                } else {
                    webHubNewEngin.bindCardConfirm(orderId, vrfCode, new Response.Listener<BindCardConfirmBean>() {
                        @Override
                        public void onResponse(BindCardConfirmBean response) {
                            if (response != null) {
                                if ("000000".equals(response.respCode)) {
                                    // transId identifies this bind to queryBankCard.
                                    transId = response.getTransId();
                                    UmengCountUtil.umengCount(mContext, "umeng_bind_card");
                                    // 5秒后停止轮询绑卡状态
                                    flag = true;
                                    // Thread.sleep is static, so countThread.sleep pauses this new
                                    // thread itself; after about 5 s it clears flag and closes the
                                    // polling window. An exception during the sleep leaves flag
                                    // true.
                                    countThread = new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                countThread.sleep(5 * 1000);
                                                flag = false;
                                            } catch (Exception e) {

                                            }
                                        }
                                    };
                                    countThread.start();
                                    // Created before the first poll so that the poll results have
                                    // a dialog to dismiss; touching outside it does not close it.
                                    dialog = LoadingDialog.createDialog(mContext);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    Log.e("checkOrderStatus", "开启查询状态...");
                                    // The first poll fires 500 ms from now. With a 5 s window, and
                                    // each later poll scheduled only after the previous answer
                                    // plus another 500 ms, at most about ten polls go out.
                                    checkOrderStatus();
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.memo);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Read by the polling runnable on the main thread but written by countThread. Each confirm
     * sets it true, and its countThread sets it to false 5 s later.
     */
    volatile boolean flag = true;
    /** Posts the polls, so onDestroyView can drop those still pending. */
    private final Handler handler = new Handler();

    /**
     * Polls the card status every 500 ms while flag is true. "N" fetches the refreshed user and
     * moves the activity on, "C" schedules another poll, and "U" closes the loading dialog and
     * shows the memo. A failed response closes the dialog with the reason; any other status ends
     * polling silently and leaves the dialog showing.
     */
    private void checkOrderStatus() {
        // Each call posts a single check to the shared handler, and only a "C" answer posts the
        // next one, so polls form a chain that stops at any other answer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // flag is read when the runnable fires, not when it was posted, so a poll
                // scheduled just before the window closes takes the else branch and sends no
                // request.
                if (flag) {
                    Log.e("countThread", "tHread发送请求了...");
                    webHubNewEngin.queryBankCard(transId, new Response.Listener<QueryBankCardBean>() {
                        @Override
                        public void onResponse(QueryBankCardBean response) {
                            if (response != null && "000000".equals(response.respCode)) {
                                if ("N".equals(response.getStatus())) {
                                    // 绑卡成功，进入下一步
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    UIUtils.showToastCommon(mContext, "绑卡成功");
                                    // The user is re-fetched so that the activity and initData see
                                    // the newly bound card before the step advances.
                                    webHubNewEngin.getUserInfo(new Response.Listener<GetUserBean>() {
                                        @Override
                                        public void onResponse(GetUserBean response) {
                                            if (response != null) {
                                                if ("000000".equals(response.code)) {
                                                    if (response.getModel() != null) {
                                                        model = response.getModel();
                                                        ((InformationActivity) getActivity()).setModel(model);
                                                        initData();
                                                        ((InformationActivity) getActivity()).setStep(((InformationActivity) getActivity()).getPositioninFormationStep3Fragment(), false);
                                                    } else {
                                                        // With no model in the response, this field gets an
                                                        // empty Model, built through a GetUserBean instance
                                                        // because Model is an inner class; the activity's
                                                        // model and step are left as they were.
                                                        GetUserBean getUserBean = new GetUserBean();
                                                        model = getUserBean.new Model();
                                                    }
                                                } else {
                                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                                }

                                            } else {
                                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                            }

                                        }
                                    });

                                } else if ("C".equals(response.getStatus())) {
                                    // 继续查询
                                    checkOrderStatus();
                                } else if ("U".equals(response.getStatus())) {
                                    // 绑卡失败
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    UIUtils.showToastCommon(mContext, "" + response.memo);
                                }
                            } else {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // Covers both a null response and a non-success code; the memo is
                                // shown only when a response object exists.
                                UIUtils.showToastCommon(mContext, response == null ? "请求失败，请检查网络连接是否通畅" : "" + response.memo);
                            }

                        }
                    });

                } else {
                    // Reached once the 5 s window has closed: the loading dialog gives way to a
                    // text dialog for 3 s.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    loadingTextDialog = LoadingTextDialog.createDialog(mContext);
                    loadingTextDialog.setCanceledOnTouchOutside(false);
                    loadingTextDialog.show();
                    // This 3 s dismissal is posted to a new Handler, not the field, so
                    // onDestroyView's removeCallbacksAndMessages does not cancel it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingTextDialog != null && loadingTextDialog.isShowing()) {
                                loadingTextDialog.dismiss();
                            }
                        }
                    }, 3 * 1000);
                }
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("initData", "model = " + model);
        // Re-runs initData so that the bound or unbound layout follows whatever model the activity
        // holds when the fragment resumes.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before onCreateView has injected the views or after onDestroyView has
        // released them; initData runs only while the fragment's view exists.
        if (isVisibleToUser && getView() != null) {
            Log.e("initData", "setUserVisibleHint model  = " + model);
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Cancels the countdown and the pending polls so they do not write to views that
        // ButterKnife.reset has just cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A null token removes every pending callback and message on this handler, including a
        // queued poll.
        handler.removeCallbacksAndMessages(null);
    }

}

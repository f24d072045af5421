/*
 * Runs a repayment screen. It reads the order and bank details from the launching Intent and shows
 * them, asks the server to send an SMS code, then submits a payment confirmation with the typed
 * code. If the server answers that the payment is pending, the screen polls the transaction status
 * every half second. Polling ends on success, failure, an error, or when a background thread
 * clears a shared volatile flag after five seconds, which shows a timeout dialog instead. All
 * polls are posted on one Handler so onDestroy can drop them, and onCreate must run initView
 * before initData because initData displays the fields initView reads.
 */
package com.gs.xjsyh.ui.activity.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.webhub.lnmts.OrderConfirmPayBean;
import com.gs.xjsyh.bean.webhub.lnmts.SendVrfCodeBean;
import com.gs.xjsyh.bean.webhub.lnmts.TransResultQueryBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.repay.RepayEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.gs.xjsyh.ui.view.dialog.LoadingTextDialog;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;

/**
 * 还款
 */
public class RepayActivity extends BaseActivity {

    /**
     * These fields are package-private because the generated injector assigns them directly; they
     * are non-null only between inject and reset.
     */
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.repay_tv_repayMoney)
    TextView repayTvRepayMoney;
    @InjectView(R.id.repay_et_bankInfo)
    EditText repayEtBankInfo;
    @InjectView(R.id.repay_tv_cardHolder)
    TextView repayTvCardHolder;
    @InjectView(R.id.repay_et_phoneNumber)
    EditText repayEtPhoneNumber;
    @InjectView(R.id.repay_et_validateCode)
    EditText repayEtValidateCode;
    @InjectView(R.id.repay_tv_getValidateCode)
    TextView repayTvGetValidateCode;
    @InjectView(R.id.repay_tv_commit)
    TextView repayTvCommit;

    private MineEngin mineEngin;
    private RepayEngin repayEngin;
    private GetUserBean.Model model;
    private String repayId, money;
    private GetUserBean.Model.BankInfo bankInfo;
    private CountDownTimer countDownTimer;

    private LoadingTextDialog loadingTextDialog;
    private String cardId;

    private WebHubEngin webHubEngin;
    private WebHubNewEngin webHubNewEngin;
    /**
     * Filled from the extras of the second getReturnIntent overload. Any key that is absent from
     * the Intent leaves its field null, because getStringExtra returns null for it.
     */
    private String loanOrderId, serviceAmount, accName, accNo, bindMobile, idNo, owner, transId, busRecoreId,
            userIp, vrfCode;

    /**
     * Loading dialog shown while status polling runs; every final outcome dismisses it.
     */
    private LoadingDialog dialog;
    private Thread countThread;
    /**
     * Shared between the timeout thread, which writes false, and the main-thread polls, which read
     * it; volatile makes that write visible to the polls.
     */
    volatile boolean flag = true;
    /** Posts the polls, so onDestroy can drop those still pending. */
    private final Handler handler = new Handler();
    /**
     * Recreated each time polling times out, so the button callback can dismiss it.
     */
    private DialogNoTitleOneButton outTimeDialog;

    /**
     * Puts only the money and repayId extras on the Intent.
     */
    public static Intent getReturnIntent(Context context, String money, String repayId) {
        Intent intent = new Intent(context, RepayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("repayId", repayId);
        return intent;
    }

    /**
     * Stores each argument under a key that matches a getStringExtra call in initView.
     * serviceAmount must be a numeric string, because initView parses it as a double.
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String serviceAmount, String accName,
                                         String accNo, String bindMobile, String idNo, String owner, String transId,
                                         String busRecoreId) {
        Intent intent = new Intent(context, RepayActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        intent.putExtra("serviceAmount", serviceAmount);
        intent.putExtra("accName", accName);
        intent.putExtra("accNo", accNo);
        intent.putExtra("idNo", idNo);
        intent.putExtra("bindMobile", bindMobile);
        intent.putExtra("owner", owner);
        intent.putExtra("transId", transId);
        intent.putExtra("busRecoreId", busRecoreId);
        return intent;
    }

    @Override
    protected void onCreate() {
        // The layout has to be set before inject, since inject finds the views inside it.
        setContentView(R.layout.activity_repay);
        ButterKnife.inject(this);

        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        repayEngin = BeanFactory.getImpl(RepayEngin.class, mContext);

        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);

        // Order matters: initView loads the extras into fields, initData writes those fields into
        // the views, and initListener attaches the handlers last.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("还款");
        loanOrderId = getIntent().getStringExtra("loanOrderId");

        /*--------------金额数据--------------*/
        serviceAmount = getIntent().getStringExtra("serviceAmount");
        // A null or non-numeric serviceAmount makes parseDouble throw here. For example, "1200.5"
        // becomes a double, is formatted by AccountUtil and shown with the "元" suffix.
        repayTvRepayMoney.setText(AccountUtil.DoubleToString(Double.parseDouble(serviceAmount)) + "元");
        accName = getIntent().getStringExtra("accName");
        accNo = getIntent().getStringExtra("accNo");
        bindMobile = getIntent().getStringExtra("bindMobile");
        idNo = getIntent().getStringExtra("idNo");
        owner = getIntent().getStringExtra("owner");
        transId = getIntent().getStringExtra("transId");
        busRecoreId = getIntent().getStringExtra("busRecoreId");

        // If this fails, userIp stays null, and getValidate then refuses to request a code and
        // shows the "未获取到ip" toast.
        try {
            userIp = new DeviceInfo(mContext).getIPAddress();
            Log.e("repay", "ip = " + userIp);
        } catch (Exception e) {
            UIUtils.showToastCommon(mContext, "ip获取异常，请确认是否打开权限设置");
        }


    }

    /**
     * Shows the bank name with only the last 8 characters of the account number, and the holder
     * with the last 8 of the id card. For example, "6222021234567890" is shown as "34567890". Both
     * strings must be at least 8 characters long, or substring throws.
     */
    private void setData() {


        if (model != null) {
            cardId = bankInfo.getBankId();
            repayEtBankInfo.setText(bankInfo.getBankName() + "（" + bankInfo.getAccNo().
                    substring(bankInfo.getAccNo().length() - 8, bankInfo.getAccNo().length()) + "）");//收款银行

            repayTvCardHolder.setText(bankInfo.getCardHolder() + "（" + bankInfo.getBankIdCard().
                    substring(bankInfo.getBankIdCard().length() - 8, bankInfo.getBankIdCard().length()) + "）");//持卡人
            repayEtPhoneNumber.setText(bankInfo.getMobile());//手机号


        }
    }

    private void initData() {
        // Runs 60 seconds, ticking once per second. Each tick shows the whole seconds left, so
        // 59400 ms shows "59s", and the code button stays disabled until onFinish enables it
        // again.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                repayTvGetValidateCode.setText(millisUntilFinished / 1000 + "s");
                repayTvGetValidateCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                repayTvGetValidateCode.setEnabled(true);
                repayTvGetValidateCode.setText("重新获取验证码");
            }
        };

        // Unlike setData, this shows accNo and idNo in full, exactly as the Intent supplied them.
        repayEtBankInfo.setText(accName + "（" + accNo + "）");//收款银行
        repayTvCardHolder.setText(owner + "（" + idNo + "）");//持卡人
        repayEtPhoneNumber.setText(bindMobile);//手机号
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        repayTvGetValidateCode.setOnClickListener(this);
        repayTvCommit.setOnClickListener(this);
        // Re-checks after every edit of the code box whether the submit button may be enabled.
        repayEtValidateCode.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isCanCommit();
            }
        });
    }

    /**
     * The submit button is enabled with an orange background only while the code box holds at
     * least one character; otherwise it is disabled and grey.
     */
    private void isCanCommit() {
        boolean isCanCommit = true;
        if (TextUtils.isEmpty(repayEtValidateCode.getText())) {
            isCanCommit = false;
        }
        if (isCanCommit) {
            repayTvCommit.setEnabled(true);
            repayTvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);
        } else {
            repayTvCommit.setEnabled(false);
            repayTvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
        }
    }

    /**
     * 获取验证码
     */
    private void getValidate() {
        // Cancelling first means a later successful send restarts the countdown from 60 seconds,
        // not from where the earlier one was.
        repayEtValidateCode.setEnabled(true);
        countDownTimer.cancel();

        //获取验证码
        if (TextUtils.isEmpty(userIp)) {
            UIUtils.showToastCommon(mContext, "未获取到ip");
        } else if (TextUtils.isEmpty(transId)) {
            UIUtils.showToastCommon(mContext, "未获取到交易订单流水号");
        } else if (TextUtils.isEmpty(busRecoreId)) {
            UIUtils.showToastCommon(mContext, "未获取到业务单号");
        } else {
            webHubEngin.sendVrfCode(loanOrderId,
                    userIp,
                    accNo,
                    "02",
                    new Response.Listener<SendVrfCodeBean>() {
                        @Override
                        public void onResponse(SendVrfCodeBean response) {
                            // A null response is treated as a network failure. A code other than
                            // "000000" shows the server's msg and leaves the button usable.
                            if (response != null) {
                                if ("000000".equals(response.code)) {
                                    // The countdown starts only after the server accepts the send,
                                    // so a failed request does not lock the button for 60 seconds.
                                    countDownTimer.start();
                                    UIUtils.showToastCommon(mContext, "验证码发送成功，请留意短信提醒");
                                } else {
                                    UIUtils.showToastCommon(mContext, "" + response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    }
            );
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the three cases match the three listeners set in
        // initListener.
        switch (v.getId()) {
            case R.id.repay_tv_getValidateCode:
                //获取验证码
                getValidate();
                break;
            case R.id.repay_tv_commit:
                //提交订单，订单确认付款

                vrfCode = repayEtValidateCode.getText().toString();

                if (TextUtils.isEmpty(vrfCode)) {
                    UIUtils.showToastCommon(mContext, "请填写验证码");
                } else {
                    // The IP is the one read in initView, which getValidate needed to send the code.
                    webHubEngin.orderConfirmPay(transId, busRecoreId, "01", accNo, vrfCode,
                            userIp, "02",
                            new Response.Listener<OrderConfirmPayBean>() {
                                @Override
                                public void onResponse(OrderConfirmPayBean response) {
                                    if (response != null) {

                                        if ("000000".equals(response.code)) {//code成功

                                            if ("S".equals(response.getStatus())) {//订单成功
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }

                                                UIUtils.showToastCommon(mContext, "还款成功");
                                                finish();
                                            } else if ("P".equals(response.getStatus())) {//订单处理中
                                                //开启线程，五秒后超时停止轮询
                                                flag = true;
                                                // Sleeps five seconds and then clears flag, so the
                                                // next poll that runs after that shows the timeout
                                                // dialog instead of querying again.
                                                countThread = new Thread() {
                                                    @Override
                                                    public void run() {
                                                        super.run();
                                                        try {
                                                            Log.e("countThread", "countThread休眠...");

                                                            countThread.sleep(5 * 1000);

                                                            Log.e("countThread", "countThread醒了........");

                                                            flag = false;
                                                        } catch (Exception e) {

                                                        }
                                                    }
                                                };

                                                countThread.start();//开启线程
                                                // Touching outside does not close this dialog; it
                                                // stays up until a final status, an error or the
                                                // timeout dismisses it.
                                                dialog = LoadingDialog.createDialog(mContext);
                                                dialog.setCanceledOnTouchOutside(false);
                                                dialog.show();

                                                Log.e("checkOrderStatus", "开启查询状态...");

                                                // Runs on the main thread, and the delayed polls
                                                // run on the same thread.
                                                checkOrderStatus();
                                            } else if ("F".equals(response.getStatus())) {//订单失败
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }

                                                UIUtils.showToastCommon(mContext, "还款失败，请稍后再试！");
                                                finish();
                                            }
                                        } else {//code 不成功
                                            UIUtils.showToastCommon(mContext, "" + response.msg);
                                        }
                                    } else {
                                        UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                    }
                                }
                            });
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
        }

    }

    /**
     * Each call posts one status check 500 ms later. A P answer calls this method again, so the
     * checks chain: each starts at least 500 ms after the previous answer, which allows at most
     * about ten checks within the five-second window. For example, if each request takes 100 ms,
     * checks start roughly every 600 ms.
     */
    private void checkOrderStatus() {
        // Without a transId, only a toast appears and no check is posted.
        if (TextUtils.isEmpty(transId)) {
            UIUtils.showToastCommon(mContext, "未获取到transId");
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Read on the main thread each time. A false value means the five seconds
                    // since the last P confirmation have passed.
                    if (flag) {
                        Log.e("countThread", "tHread发送请求了...");

                        webHubEngin.transResultQuery(transId,
                                new Response.Listener<TransResultQueryBean>() {
                                    @Override
                                    public void onResponse(TransResultQueryBean response) {
                                        if (response != null) {
                                            if ("000000".equals(response.code)) {

                                                // S and F end the flow and close the screen. P
                                                // schedules another check, and any other status ends
                                                // polling with the dialog still shown.
                                                if ("S".equals(response.getStatus())) {
                                                    if (dialog != null && dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }


                                                    UIUtils.showToastCommon(mContext, "还款成功");
                                                    finish();
                                                } else if ("P".equals(response.getStatus())) {
                                                    //仍在处理中，继续轮询查询
                                                    checkOrderStatus();
                                                } else if ("F".equals(response.getStatus())) {
                                                    if (dialog != null && dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }


                                                    UIUtils.showToastCommon(mContext, "还款失败，请稍后再试！");
                                                    finish();
                                                }
                                            } else {
                                                // A non-success code or a null response ends
                                                // polling: the dialog is dismissed and a toast is
                                                // shown, but the screen stays open so the user can
                                                // retry.
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }


                                                UIUtils.showToastCommon(mContext, "" + response.msg);
                                            }
                                        } else {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }


                                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                                        }
                                    }
                                });
                    } else {
                        // Timeout path: the loading dialog is replaced by a notice telling the
                        // user to watch for an SMS.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // This dialog also ignores outside touches. Its excuteLeft callback
                        // dismisses it and closes the activity.
                        outTimeDialog = new DialogNoTitleOneButton(mContext);
                        outTimeDialog
                                .setCanceledOnTouchOutside(false);
                        outTimeDialog
                                .setContent("网络延迟，请留意相关短信提示")
                                .setButton("知道了")
                                .setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
                                    @Override
                                    public void excuteLeft() {
                                        outTimeDialog.dismiss();
                                        finish();
                                    }



                                }).show();
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Passing null removes every pending poll posted on this handler. A transResultQuery
        // request already sent is not affected, and its response can still arrive.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

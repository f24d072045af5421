/*
 * Screen for paying a loan renewal by bank card with an SMS code. The launching intent, built by
 * getReturnIntent, carries the order, account and transaction identifiers; initView copies them
 * into fields and initData displays them. Tapping the code button sends a code and starts a
 * 60-second countdown, and typing a code enables the commit button. Commit confirms the payment;
 * on a pending status it shows a loading dialog and polls the transaction result every 500 ms
 * until success, failure, or the end of a 5-second window tracked by flag. Success and failure
 * both close the screen.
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
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;

public class RenewActivity extends BaseActivity {

    //借款订单号...
    private String loanOrderId;
    //续借金额...
    private String serviceAmount;
    /**
     * Account name and number shown on the bank line; accNo is also sent with the code request and
     * with the payment confirmation.
     */
    private String accName;
    private String accNo;
    /**
     * Card holder's ID number, shown after owner on the card holder line.
     */
    private String idNo;
    private String owner;
    private String bindMobile;
    /**
     * Transaction serial number, needed to send a code, to confirm the payment and for every
     * status query.
     */
    private String transId;
    /**
     * Business order number; getValidate refuses to send a code without it, and the confirmation
     * carries it.
     */
    private String busRecoreId;

    /**
     * Request engines obtained from BeanFactory in onCreate; the code request, the confirmation
     * and the status queries all go through webHubEngin.
     */
    private WebHubEngin webHubEngin;
    private WebHubNewEngin webHubNewEngin;
    /**
     * Device IP, read in initView and again before each confirmation; an empty value stops
     * getValidate.
     */
    private String userIp;

    //控件...
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.renew_tv_repayMoney)
    TextView renewTvRepayMoney;//续借金额...
    @InjectView(R.id.renew_et_bankInfo)
    EditText renewEtBankInfo;//银行卡信息
    @InjectView(R.id.renew_tv_cardHolder)
    TextView renewTvCardHolder;//持卡人信息，不可编辑
    @InjectView(R.id.renew_et_phoneNumber)
    EditText renewEtPhoneNumber;//手机号
    @InjectView(R.id.renew_et_validateCode)
    EditText renewEtValidateCode;//验证码输入
    @InjectView(R.id.renew_tv_getValidateCode)
    TextView renewTvGetValidateCode;//验证码获取
    @InjectView(R.id.renew_tv_commit)
    TextView renewTvCommit;//提交
    //控件结束

    private CountDownTimer countDownTimer;
    /**
     * Loading dialog created when the confirmation comes back pending; each later outcome
     * dismisses it if it is showing.
     */
    private LoadingDialog dialog;
    /**
     * Read only by setData, which fills the card fields from bankInfo when getUserModel is set.
     */
    private GetUserBean.Model getUserModel;
    private GetUserBean.Model.BankInfo bankInfo;
    /**
     * Timeout dialog, built when a poll finds that flag has gone false; its button closes both the
     * dialog and the screen.
     */
    private DialogNoTitleOneButton outTimeDialog;

    /**
     * @param loanOrderId      借款订单号...
     * @param serviceAmount    续借金额...
     * @param accName          账户名称...
     * @param accNo            账号...
     * @param bindMobile       预留手机号...
     * @param idNo             证件号码...
     * @param transId          交易流水号...
     * @param busRecoreId      业务单号...
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String serviceAmount, String accName, String accNo, String bindMobile, String idNo, String owner, String transId, String busRecoreId) {

        // Extra keys here must match the ones initView reads; the order of the putExtra calls does
        // not matter.
        Intent intent = new Intent(context, RenewActivity.class);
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
        // Views are injected before initView and initData touch them, and initView runs first
        // because initData displays the fields that initView reads from the intent.
        setContentView(R.layout.activity_renew);
        ButterKnife.inject(this);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("续借支付");

        // Every extra is read as a String and may be null if the caller left it out; later checks
        // guard only transId, busRecoreId and userIp.
        loanOrderId = getIntent().getStringExtra("loanOrderId");
        serviceAmount = getIntent().getStringExtra("serviceAmount");
        renewTvRepayMoney.setText(serviceAmount + "元");
        accName = getIntent().getStringExtra("accName");
        accNo = getIntent().getStringExtra("accNo");
        bindMobile = getIntent().getStringExtra("bindMobile");
        idNo = getIntent().getStringExtra("idNo");
        owner = getIntent().getStringExtra("owner");
        transId = getIntent().getStringExtra("transId");
        busRecoreId = getIntent().getStringExtra("busRecoreId");

        // A failed IP lookup only shows a toast; userIp then stays null, so getValidate stops at
        // its IP check.
        try {
            userIp = new DeviceInfo(mContext).getIPAddress();
            Log.e("repay", "ip = " + userIp);
        } catch (Exception e) {
            UIUtils.showToastCommon(mContext, "ip获取异常，请确认是否打开权限设置");
        }
    }

    private void initData() {
        // Counts 60 s in 1 s ticks and keeps the button disabled until onFinish re-enables it.
        // onTick shows whole seconds left: with 42700 ms left, 42700 / 1000 = 42, shown as 42s.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                renewTvGetValidateCode.setText(millisUntilFinished / 1000 + "s");
                renewTvGetValidateCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                renewTvGetValidateCode.setEnabled(true);
                renewTvGetValidateCode.setText("重新获取验证码");
            }
        };
        renewTvGetValidateCode.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
        // Builds the card and holder lines as name（number） from the intent values, and prefills
        // the phone field with the reserved mobile.
        renewEtBankInfo.setText(accName + "（" + accNo + "）");
        renewTvCardHolder.setText(owner + "（" + idNo + "）");
        renewEtPhoneNumber.setText(bindMobile);

    }

    /**
     * Fills the card fields from bankInfo and keeps only the last 8 characters of the account and
     * ID numbers. For a 19-character account number this is substring(11, 19); the substring calls
     * need at least 8 characters.
     */
    private void setData() {
        if (getUserModel != null) {
            renewEtBankInfo.setText(bankInfo.getBankName() + "（" + bankInfo.getAccNo().substring(bankInfo.getAccNo().length() - 8, bankInfo.getAccNo().length()) + "）");
            renewTvCardHolder.setText(bankInfo.getCardHolder() + "（" + bankInfo.getBankIdCard().substring(bankInfo.getBankIdCard().length() - 8, bankInfo.getBankIdCard().length()) + "）");
            renewEtPhoneNumber.setText(bankInfo.getMobile());
        }
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        renewTvGetValidateCode.setOnClickListener(this);
        renewTvCommit.setOnClickListener(this);

        // Only the code field is watched, so the commit button's state follows that field alone.
        renewEtValidateCode.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isCanCommit();
            }
        });
    }

    /**
     * Enables the commit button with the orange background when the code field holds any text, and
     * otherwise disables it with the gray one; no length or format is checked.
     */
    private void isCanCommit() {

        boolean isCanCommit = true;

        if (TextUtils.isEmpty(renewEtValidateCode.getText())) {
            isCanCommit = false;
        }

        if (isCanCommit) {
            renewTvCommit.setEnabled(true);
            renewTvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);
        } else {
            renewTvCommit.setEnabled(false);
            renewTvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.renew_tv_getValidateCode://验证码获取
                getValidate();
                break;
            case R.id.renew_tv_commit://提交
                // Guards the submit path directly, showing a toast instead of sending an empty
                // code.
                String vrfCode = renewEtValidateCode.getText().toString();
                if (TextUtils.isEmpty(vrfCode)) {
                    UIUtils.showToastCommon(mContext, "请填写验证码");
                    return;
                }
                // The IP is read again before submitting; on failure the toast shows, but the
                // confirmation still goes out with whatever userIp already holds.
                try {
                    userIp = new DeviceInfo(mContext).getIPAddress();
                    Log.e("repay", "ip = " + userIp);
                } catch (Exception e) {
                    UIUtils.showToastCommon(mContext, "ip获取异常，请确认是否打开权限设置");
                }
                //续借确认提交
                webHubEngin.orderConfirmPay(transId, busRecoreId, "01", accNo, vrfCode, userIp, "01", new Response.Listener<OrderConfirmPayBean>() {
                    @Override
                    public void onResponse(OrderConfirmPayBean response) {
                        // A null response is treated as a network failure; a code other than
                        // 000000 shows the server's msg and leaves the screen open for another
                        // try.
                        if (response != null) {
                            if ("000000".equals(response.code)) {
                                //S成功，F不通过，P处理中
                                if ("S".equals(response.getStatus())) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    UIUtils.showToastCommon(mContext, "续借成功");
                                    finish();
                                } else if ("P".equals(response.getStatus())) {

                                    //5秒后停止轮询
                                    flag = true;
                                    // flag is set true first, then this thread sleeps 5000 ms and
                                    // sets it false, and the polls read flag to learn that the
                                    // window has closed. The thread posts nothing to the UI, so
                                    // the timeout only shows at the next poll.
                                    countThread = new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                Log.e("countThread", "countThread休眠...");
                                                countThread.sleep(5000);
                                                Log.e("countThread", "countThread醒了........");
                                                flag = false;

                                            } catch (Exception e) {

                                            }

                                        }
                                    };
                                    countThread.start();

                                    // The dialog ignores touches outside it; a poll outcome or the
                                    // timeout dismisses it.
                                    dialog = LoadingDialog.createDialog(mContext);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    //交易状态查询
                                    Log.e("checkOrderStatus", "开启查询状态...");
                                    checkOrderStatus();
                                } else if ("F".equals(response.getStatus())) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    UIUtils.showToastCommon(mContext, "续借失败，请稍后再试！");
                                    finish();
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, response.msg + "");
                            }
                        } else {
                            UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                        }
                    }

                });
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    /**
     * Volatile because countThread writes it while the main-thread polls read it; true means
     * polling may continue.
     */
    volatile boolean flag = true;
    /**
     * Replaced on each pending confirmation; onDestroy does not stop it.
     */
    private Thread countThread;
    /** Posts the polls, so onDestroy can drop those still pending. */
    private final Handler handler = new Handler();

    /**
     * 获取验证码...
     */
    private void getValidate() {
        // Cancelling first means a successful send always restarts the countdown from the full 60
        // s.
        renewEtValidateCode.setEnabled(true);
        countDownTimer.cancel();
        if (TextUtils.isEmpty(userIp)) {
            UIUtils.showToastCommon(mContext, "未获取到ip");
            return;
        }
        if (TextUtils.isEmpty(transId)) {
            UIUtils.showToastCommon(mContext, "未获取到交易订单流水号");
            return;
        }
        if (TextUtils.isEmpty(busRecoreId)) {
            UIUtils.showToastCommon(mContext, "未获取到业务单号");
            return;
        }
        //验证码发送...
        webHubEngin.sendVrfCode(loanOrderId, userIp, accNo, "01", new Response.Listener<SendVrfCodeBean>() {
            @Override
            public void onResponse(SendVrfCodeBean response) {
                // Only code 000000 starts the countdown; any other code, or a null response,
                // leaves the button usable for an immediate retry.
                if (response != null) {
                    if ("000000".equals(response.code)) {
                        countDownTimer.start();
                        UIUtils.showToastCommon(mContext, "验证码发送成功，请留意短信提醒");
                    } else {
                        UIUtils.showToastCommon(mContext, response.msg + "");
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });

    }

    /**
     * 轮询交易状态，直到成功、失败或超时...
     */
    private void checkOrderStatus() {
        // Checked on every round, including the recursive rounds that follow a pending status.
        if (TextUtils.isEmpty(transId)) {
            UIUtils.showToastCommon(mContext, "未获取到transId");
            return;
        }

        // Each round waits 500 ms before querying, and a pending reply schedules the next round.
        // With instant replies, queries fall about every 500 ms, so the 5000 ms window fits
        // roughly ten of them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // flag false means countThread's 5 s have passed, so the else branch shows the
                // timeout dialog instead of querying.
                if (flag) {
                    //查询续借状态
                    Log.e("countThread", "tHread发送请求了...");
                    webHubEngin.transResultQuery(transId, new Response.Listener<TransResultQueryBean>() {
                        @Override
                        public void onResponse(TransResultQueryBean response) {
                            // Unlike the confirmation, every outcome here dismisses the loading
                            // dialog. An error code or a null response ends polling without
                            // closing the screen.
                            if (response != null) {
                                if ("000000".equals(response.code)) {
                                    //S成功，F不通过，P处理中
                                    if ("S".equals(response.getStatus())) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }

                                        UIUtils.showToastCommon(mContext, "续借成功");
                                        finish();
                                    } else if ("P".equals(response.getStatus())) {

                                        //递归调用进行查询
                                        checkOrderStatus();
                                    } else if ("F".equals(response.getStatus())) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        UIUtils.showToastCommon(mContext, "续借失败，请稍后再试！");
                                        finish();
                                    }
                                } else {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    UIUtils.showToastCommon(mContext, response.msg + "");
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
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // A new dialog is built on each timeout, and pressing its single button also
                    // finishes the activity.
                    outTimeDialog = new DialogNoTitleOneButton(mContext);
                    outTimeDialog.setCanceledOnTouchOutside(false);
                    outTimeDialog.setContent("网络延迟，请留意相关短信提示")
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

    @Override
    protected void onDestroy() {
        // The countdown and the pending polls are cancelled; countThread only clears flag.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

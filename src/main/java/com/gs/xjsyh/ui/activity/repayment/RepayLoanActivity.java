/*
 * Runs a loan repayment screen: it reads order, account and transaction identifiers from the
 * launching intent, shows the amount, card, holder and phone, lets the user ask for an SMS
 * verification code, then confirms payment through WebHubEngin. The confirm answer drives the
 * rest: status S or F ends the screen with a toast, while P opens a loading dialog and polls
 * transResultQuery through the shared handler. A background thread clears the shared volatile flag
 * after five seconds, and the next poll that sees it cleared shows a timeout dialog instead of
 * querying. onCreate must run initView before initData, since initData formats the fields initView
 * reads.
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
import com.gs.xjsyh.bean.webhub.lnmts.OrderConfirmPayBean;
import com.gs.xjsyh.bean.webhub.lnmts.SendVrfCodeBean;
import com.gs.xjsyh.bean.webhub.lnmts.TransResultQueryBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;

public class RepayLoanActivity extends BaseActivity {


    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.repay_loan_tv_repayMoney)
    TextView repayLoanTvRepayMoney;
    @InjectView(R.id.repay_loan_et_bankInfo)
    EditText repayLoanEtBankInfo;
    @InjectView(R.id.repay_loan_tv_cardHolder)
    TextView repayLoanTvCardHolder;
    @InjectView(R.id.repay_loan_et_phoneNumber)
    EditText repayLoanEtPhoneNumber;
    @InjectView(R.id.repay_loan_et_validateCode)
    EditText repayLoanEtValidateCode;
    @InjectView(R.id.repay_loan_tv_getValidateCode)
    TextView repayLoanTvGetValidateCode;
    @InjectView(R.id.repay_loan_tv_commit)
    TextView repayLoanTvCommit;
    /**
     * Card and holder details come from intent extras. An absent extra stays null and is shown as
     * the text "null" by the concatenations in initData.
     */
    private String accName;
    private String accNo;
    private String idNo;
    private String bindMobile;
    private String owner;

    /**
     * loanOrderId is sent with the code request; serviceAmount is only displayed, with the yuan
     * suffix appended.
     */
    private String loanOrderId;
    private String serviceAmount;
    private WebHubEngin webHubEngin;
    private LoadingDialog dialog;
    /**
     * transId and busRecoreId are both required before a code can be requested, and both are sent
     * when confirming; transId alone keys the status polls.
     */
    private String transId;
    private CountDownTimer countDownTimer;
    /**
     * userIp is read once at startup and read again on every confirm, so a commit uses the current
     * address rather than the startup one.
     */
    private String userIp;
    private String busRecoreId;


    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_repay_loan);
        ButterKnife.inject(this);
        // Views must already be injected, since initView and initData write to them straight away.
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
        initView();
        initData();
        initListener();
    }

    /**
     * Copies every extra into fields before any request can be made. The keys match those written
     * by getReturnIntent.
     */
    private void initView() {
        tvTitle.setText("偿贷支付");
        loanOrderId = getIntent().getStringExtra("loanOrderId");
        serviceAmount = getIntent().getStringExtra("serviceAmount");
        repayLoanTvRepayMoney.setText(serviceAmount + "元");
        accName = getIntent().getStringExtra("accName");
        accNo = getIntent().getStringExtra("accNo");
        bindMobile = getIntent().getStringExtra("bindMobile");
        idNo = getIntent().getStringExtra("idNo");
        owner = getIntent().getStringExtra("owner");
        transId = getIntent().getStringExtra("transId");
        busRecoreId = getIntent().getStringExtra("busRecoreId");
        // A failed IP read leaves userIp null, so a later code request stops at its empty-IP
        // check. A confirm reads the IP again for itself.
        try {
            userIp = new DeviceInfo(mContext).getIPAddress();
            Log.e("repay", "ip = " + userIp);
        } catch (Exception e) {
            UIUtils.showToastCommon(mContext, "ip获取异常，请确认是否打开权限设置");
        }
    }

    private void initData() {
        // Sixty seconds in one-second steps. While it runs, the code button is disabled and shows
        // the seconds left; when it finishes, the button is enabled again with a retry label.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//计时过程
                // Integer division truncates, so 42500 ms left shows as "42s".
                repayLoanTvGetValidateCode.setText(millisUntilFinished / 1000 + "s");
                repayLoanTvGetValidateCode.setEnabled(false);//防止重复点击
            }

            @Override
            public void onFinish() {//计时完成
                repayLoanTvGetValidateCode.setEnabled(true);
                repayLoanTvGetValidateCode.setText("重新获取验证码");
            }
        };
        repayLoanTvGetValidateCode.setTextColor(getResources().getColor(R.color.text_orange_fe7411));
        // The card and holder are shown as name followed by number in full-width brackets, for
        // example accName and accNo joined as "name（number）".
        repayLoanEtBankInfo.setText(accName + "（" + accNo + "）");
        repayLoanTvCardHolder.setText(owner + "（" + idNo + "）");
        repayLoanEtPhoneNumber.setText(bindMobile);
    }

    private void setData() {
    }

    /**
     * Only the code field is watched, because it is the only input that decides whether commit may
     * be pressed.
     */
    private void initListener() {
        ivFinish.setOnClickListener(this);
        repayLoanTvGetValidateCode.setOnClickListener(this);
        repayLoanTvCommit.setOnClickListener(this);
        repayLoanEtValidateCode.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                super.onTextChanged(str, start, before, count);
                isCanCommit();
            }
        });

    }

    /**
     * Commit is enabled, with the orange background, exactly when the code field is non-empty;
     * otherwise it is disabled and gray. Until the first text change, the button keeps whatever
     * state the layout gives it.
     */
    private void isCanCommit() {
        boolean isCanCommit = true;
        if (TextUtils.isEmpty(repayLoanEtValidateCode.getText())) {
            isCanCommit = false;
        }
        if (isCanCommit) {
            repayLoanTvCommit.setEnabled(true);
            repayLoanTvCommit.setBackgroundResource(R.drawable.share_orange_bg_radius);
        } else {
            repayLoanTvCommit.setEnabled(false);
            repayLoanTvCommit.setBackgroundResource(R.drawable.share_gray_bg_radius);
        }
    }

    /**
     * Requests an SMS code after checking, in order, that the IP, transId and busRecoreId are
     * present. The first one missing gives its own toast and no request is sent.
     */
    private void getValidate() {
        repayLoanEtValidateCode.setEnabled(true);
        // Stops any running countdown. The countdown is restarted only when the server accepts the
        // new request.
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
        // The account number and the fixed "06" code are sent together with loanOrderId and the
        // IP.
        webHubEngin.sendVrfCode(loanOrderId, userIp, accNo, "06", new Response.Listener<SendVrfCodeBean>() {
            @Override
            public void onResponse(SendVrfCodeBean response) {
                if (response != null) {
                    // Only a response code of 000000 starts the countdown. Any other code shows
                    // the server message instead.
                    if ("000000".equals(response.code)) {
                        countDownTimer.start();
                        UIUtils.showToastCommon(mContext, "验证码发送成功，请留意短信提醒");
                    } else {
                        // Appending "" turns a null msg into the text "null" rather than throwing.
                        UIUtils.showToastCommon(mContext, response.msg + "");
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repay_loan_tv_getValidateCode:
                getValidate();
                break;
            case R.id.repay_loan_tv_commit:
                // This check guards the commit even though isCanCommit normally keeps the button
                // disabled while the field is empty.
                String vrfCode = repayLoanEtValidateCode.getText().toString();
                if (TextUtils.isEmpty(vrfCode)) {
                    UIUtils.showToastCommon(mContext, "请填写验证码");
                    return;
                }
                // A failed IP read aborts the commit here, unlike startup, where the failure only
                // shows a toast.
                try {
                    userIp = new DeviceInfo(mContext).getIPAddress();
                    Log.e("repay", "ip = " + userIp);
                } catch (Exception e) {
                    UIUtils.showToastCommon(mContext, "ip获取异常，请确认是否打开权限设置");
                    return;
                }
                // "01" and "06" are fixed codes passed to the service as they stand, with the IP
                // just read.
                webHubEngin.orderConfirmPay(transId, busRecoreId, "01", accNo, vrfCode, userIp, "06", new Response.Listener<OrderConfirmPayBean>() {
                    @Override
                    public void onResponse(OrderConfirmPayBean response) {
                        if (response != null) {
                            if ("000000".equals(response.code)) {
                                // The status is examined only after a 000000 code. Statuses other
                                // than S, P and F leave the screen unchanged with no message.
                                if ("S".equals(response.getStatus())) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    UIUtils.showToastCommon(mContext, "偿贷成功");
                                    finish();
                                } else if ("P".equals(response.getStatus())) {
                                    // Resetting flag to true before starting the timer thread
                                    // re-arms polling for this attempt.
                                    flag = true;
                                    // The thread sleeps five seconds, then clears flag. If the
                                    // sleep is interrupted, the catch swallows it and flag stays
                                    // true, so polling continues until a final status arrives.
                                    countThread = new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            try {
                                                Log.e("countThread", "countThread休眠...");
                                                Thread.sleep(5000);
                                                Log.e("countThread", "countThread醒了........");
                                                flag = false;
                                            } catch (Exception e) {
                                            }

                                        }
                                    };
                                    countThread.start();
                                    // The loading dialog is modal; the S or F branches of a poll,
                                    // an error, or the timeout path dismiss it.
                                    dialog = LoadingDialog.createDialog(mContext);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    Log.e("checkOrderStatus", "开启查询状态...");
                                    checkOrderStatus();
                                } else if ("F".equals(response.getStatus())) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    UIUtils.showToastCommon(mContext, "偿贷失败，请稍后再试！");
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
     * Starts true, and each P answer sets it back to true. Only countThread clears it, which ends
     * the polling loop at the next check.
     */
    volatile boolean flag = true;
    private Thread countThread;
    /** Posts the polls, so onDestroy can drop those still pending. */
    private final Handler handler = new Handler();

    /**
     * Schedules one status query 500 ms from now. A P answer schedules the next one, so requests
     * never overlap, and within the five-second window at most about ten polls can run. An empty
     * transId stops the loop with a toast, and the loading dialog stays open.
     */
    private void checkOrderStatus() {
        if (TextUtils.isEmpty(transId)) {
            UIUtils.showToastCommon(mContext, "未获取到订单流水号");
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // flag is written from countThread and read here on the main thread; each "P"
                // answer sets it back to true before polling starts.
                if (flag) {
                    Log.e("countThread", "tHread发送请求了...");
                    webHubEngin.transResultQuery(transId, new Response.Listener<TransResultQueryBean>() {
                        @Override
                        public void onResponse(TransResultQueryBean response) {
                            if (response != null) {
                                if ("000000".equals(response.code)) {
                                    if ("S".equals(response.getStatus())) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        UIUtils.showToastCommon(mContext, "偿贷成功");
                                        finish();
                                    } else if ("P".equals(response.getStatus())) {
                                        // Still pending: recurse so that another poll runs 500 ms
                                        // after this response arrived.
                                        checkOrderStatus();
                                    } else if ("F".equals(response.getStatus())) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        UIUtils.showToastCommon(mContext, "偿贷失败，请稍后再试！");
                                        finish();
                                    }
                                } else {
                                    // A non-000000 code or a null response ends polling. The
                                    // dialog closes but the screen stays open, so the user can try
                                    // again.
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
                    // Reached once five seconds have passed without a final status. The user is
                    // told to watch for SMS, and the screen closes when the button is pressed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    outTimeDialog = new DialogNoTitleOneButton(mContext);
                    outTimeDialog.setCanceledOnTouchOutside(false);
                    outTimeDialog.setContent("网络延迟，请留意相关短信提示").setButton("知道了").setOnDoubleClickListener(new DialogNoTitleOneButton.OnDoubleClickListener() {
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

    /**
     * Kept in a field so that the button callback can dismiss the same dialog it belongs to.
     */
    private DialogNoTitleOneButton outTimeDialog;

    /**
     * Cancels the countdown so onTick does not update views after destroy, and the pending polls;
     * BaseActivity cancels the network callbacks.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Builds the launch intent under the same keys initView reads. Every value is optional as far
     * as the intent goes, but an empty transId or busRecoreId blocks both the code request and the
     * polling later.
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String serviceAmount, String accName, String accNo, String bindMobile, String idNo, String owner, String transId, String busRecoreId) {
        Intent intent = new Intent(context, RepayLoanActivity.class);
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
}

/*
 * Lets the user confirm a bank card payment for an order with an SMS code, then follows the
 * payment until it succeeds, fails or runs out of time. The intent carries the order, amount,
 * card, holder and transaction ids. initView reads them along with the device IP, initData builds
 * the 60-second resend countdown and fills the card fields, and initListener wires up the buttons.
 * Requesting a code calls sendVrfCode, and confirming calls orderConfirmPay. A pending status
 * starts a five-second thread that clears the volatile flag, while checkOrderStatus polls
 * transResultQuery through the handler until it gets a final status or the flag drops, which shows
 * a timeout dialog.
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
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.view.dialog.DialogNoTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.LoadingDialog;
import com.gs.xjsyh.ui.view.dialog.LoadingTextDialog;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;

public class MemberCostActivity extends BaseActivity {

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

    /**
     * Built in initData. It is started only after a code was sent successfully, and cancelled
     * whenever a new code is requested and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private String loanOrderId;     /** 订单编号 */
    /**
     * These values are read from the intent in initView and passed as they are to the send,
     * confirm and query calls. vrfCode is only read when commit is clicked.
     */
    private String serviceAmount;
    private String accName;
    private String accNo;
    private String bindMobile;
    private String idNo;
    private String owner;
    private String transId;
    private String busRecoreId;
    private String userIp;
    private String vrfCode;
    private GetUserBean.Model model;
    private GetUserBean.Model.BankInfo bankInfo;
    /**
     * Both are obtained from BeanFactory in onCreate, before any click can use them.
     */
    private MineEngin mineEngin;
    private WebHubEngin webHubEngin;

    private DialogNoTitleOneButton outTimeDialog;
    private LoadingTextDialog loadingTextDialog;

    public static Intent getReturnIntent(Context context, String money, String repayId) {
        Intent intent = new Intent(context, MemberCostActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("repayId", repayId);
        return intent;
    }

    /**
     * The keys must match the ones initView reads. A missing extra comes back as null, and the
     * checks in getValidate only catch that for transId and busRecoreId.
     */
    public static Intent getReturnIntent(Context context, String loanOrderId, String serviceAmount, String accName,
                                         String accNo, String bindMobile, String idNo, String owner, String transId,
                                         String busRecoreId) {
        Intent intent = new Intent(context, MemberCostActivity.class);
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
        // The order matters here. Views are bound before initView writes to them. initView fills
        // accName and the other fields before initData formats them. initData creates
        // countDownTimer before initListener makes the code button clickable.
        setContentView(R.layout.activity_repay);
        ButterKnife.inject(this);
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("确认支付");

        loanOrderId = getIntent().getStringExtra("loanOrderId");
        serviceAmount = getIntent().getStringExtra("serviceAmount");
        // For example, serviceAmount "30" is shown as "30元".
        repayTvRepayMoney.setText(serviceAmount + "元");
        accName = getIntent().getStringExtra("accName");
        accNo = getIntent().getStringExtra("accNo");
        bindMobile = getIntent().getStringExtra("bindMobile");
        idNo = getIntent().getStringExtra("idNo");
        owner = getIntent().getStringExtra("owner");
        transId = getIntent().getStringExtra("transId");
        busRecoreId = getIntent().getStringExtra("busRecoreId");

        // If the IP lookup throws, userIp stays null. getValidate then refuses to send a code and
        // shows a toast instead of making the request.
        try {
            userIp = new DeviceInfo(mContext).getIPAddress();
            Log.e("repay", "ip = " + userIp);
        } catch (Exception e) {
            UIUtils.showToastCommon(mContext, "ip获取异常，请确认是否打开权限设置");
        }
    }

    private void initData() {
        // Runs for 60 seconds with a tick every second. The button stays disabled until onFinish
        // re-enables it with the retry text.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            /**
             * @param millisUntilFinished 剩余时间
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59 400 ms left shows as "59s".
                repayTvGetValidateCode.setText(millisUntilFinished / 1000 + "s");
                repayTvGetValidateCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                repayTvGetValidateCode.setEnabled(true);
                repayTvGetValidateCode.setText("重新获取验证码");
            }
        };

        // For example, accName "Bank A" and accNo "1234" are shown as "Bank A（1234）". The holder
        // line below is built the same way.
        repayEtBankInfo.setText(accName + "（" + accNo + "）");
        repayTvCardHolder.setText(owner + "（" + idNo + "）");
        repayEtPhoneNumber.setText(bindMobile);
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        repayTvGetValidateCode.setOnClickListener(this);
        repayTvCommit.setOnClickListener(this);
        // The commit button's state is only refreshed when the code text changes. Typing the first
        // digit enables it, and clearing the field disables it again.
        repayEtValidateCode.addTextChangedListener(new EditTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                isCanCommit();
            }
        });
    }

    /**
     * 按钮是否可以点击
     */
    private void isCanCommit() {
        // The only condition is a non-empty code. The background changes together with the enabled
        // state, so a disabled button always shows gray.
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
        // The countdown is cancelled before the checks. A request that fails validation or gets an
        // error reply therefore leaves the button enabled, showing its last text.
        repayEtValidateCode.setEnabled(true);
        countDownTimer.cancel();
        // The checks run in this order and stop at the first missing value, with one toast for
        // each case.
        if (TextUtils.isEmpty(userIp)) {
            UIUtils.showToastCommon(mContext, "未获取到ip");
        } else if (TextUtils.isEmpty(transId)) {
            UIUtils.showToastCommon(mContext, "未获取到交易订单流水号");
        } else if (TextUtils.isEmpty(busRecoreId)) {
            UIUtils.showToastCommon(mContext, "未获取到业务单号");
        } else {
            webHubEngin.sendVrfCode(loanOrderId, userIp, accNo, "09", new Response.Listener<SendVrfCodeBean>() {
                @Override
                public void onResponse(SendVrfCodeBean response) {
                    if (response != null) {
                        // Only "000000" counts as success. Only then does the countdown start and
                        // block another request for 60 seconds.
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The commit case below needs transId, busRecoreId, accNo and userIp from initView and
            // the code the user typed.
            case R.id.repay_tv_getValidateCode:     /** 获取验证码 */
                getValidate();
                break;
            case R.id.repay_tv_commit:      /** 确认支付 */
                // The code is read at click time. The IP is the one read in initView, which
                // getValidate needed to send the code.
                vrfCode = repayEtValidateCode.getText().toString();
                // An empty code stops here without a request, in addition to the disabled button.
                if (TextUtils.isEmpty(vrfCode)) {
                    UIUtils.showToastCommon(mContext, "请填写验证码");
                    break;
                }
                // 确认支付
                webHubEngin.orderConfirmPay(transId, busRecoreId, "01", accNo, vrfCode,
                        userIp, "09", new Response.Listener<OrderConfirmPayBean>() {
                            @Override
                            public void onResponse(OrderConfirmPayBean response) {
                                // Only a "000000" reply looks at the status. "S" and "F" close any
                                // dialog and finish the screen, and "P" starts polling. Any other
                                // status changes nothing on screen.
                                if (response != null) {
                                    if ("000000".equals(response.code)) {
                                        if ("S".equals(response.getStatus())) { // 支付成功
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            UIUtils.showToastCommon(mContext, "还款成功");
                                            finish();
                                        } else if ("P".equals(response.getStatus())) { // 支付中
                                            // The flag is set back to true so that a timeout from
                                            // an earlier pending payment does not stop this new
                                            // round of polling at once.
                                            flag = true;
                                            // Sleeps for 5000 ms and then clears flag. That gives
                                            // the polling below about five seconds to reach a
                                            // final status.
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
                                            // The dialog is stored in the dialog field so that the
                                            // poll callbacks can dismiss it. Touching outside it
                                            // does not close it while polling runs.
                                            dialog = LoadingDialog.createDialog(mContext);
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();
                                            Log.e("checkOrderStatus", "开启查询状态...");
                                            checkOrderStatus();
                                        } else if ("F".equals(response.getStatus())) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            UIUtils.showToastCommon(mContext, "还款失败，请稍后再试！");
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
            default:
                break;
        }
    }

    /**
     * Shared between the confirm callback, which creates it, and the poll callbacks, which dismiss
     * it.
     */
    private LoadingDialog dialog;
    /**
     * Volatile because countThread writes it on its own thread while the polls read it on the main
     * thread.
     */
    volatile boolean flag = true;
    /** Posts the polls, so onDestroy can drop those still pending. */
    private final Handler handler = new Handler();

    /**
     * Each call posts one poll, 500 ms later. A "P" reply calls this method again, so there is
     * only one request in flight at a time. With instant replies, about ten polls fit in the five
     * seconds before the flag drops.
     */
    private void checkOrderStatus() {
        if (TextUtils.isEmpty(transId)) {
            UIUtils.showToastCommon(mContext, "未获取到transId");
        } else {
            // Posting through the field handler lets onDestroy drop a poll that has not run yet.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked when the poll runs, not when it is posted. A poll posted
                    // just before the thread wakes still shows the timeout dialog.
                    if (flag) {
                        Log.e("countThread", "tHread发送请求了...");
                        webHubEngin.transResultQuery(transId, new Response.Listener<TransResultQueryBean>() {
                            @Override
                            public void onResponse(TransResultQueryBean response) {
                                if (response != null) {
                                    if ("000000".equals(response.code)) {
                                        if ("S".equals(response.getStatus())) { // 支付成功
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            UIUtils.showToastCommon(mContext, "还款成功");
                                            finish();
                                        } else if ("P".equals(response.getStatus())) {
                                            // Schedules the next poll. No other branch here
                                            // reschedules, so any other reply ends the polling.
                                            checkOrderStatus();
                                        } else if ("F".equals(response.getStatus())) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            UIUtils.showToastCommon(mContext, "还款失败，请稍后再试！");
                                            finish();
                                        }
                                    } else {
                                        // An error code stops polling and closes the loading
                                        // dialog, but unlike "S" and "F" it leaves the screen
                                        // open.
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
                        // Timeout path: the loading dialog is replaced by a notice whose only
                        // button closes it and finishes the screen.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // A new dialog is created each time and stored in outTimeDialog so that
                        // its own button callback can dismiss it.
                        outTimeDialog = new DialogNoTitleOneButton(mContext);
                        outTimeDialog.setCanceledOnTouchOutside(false);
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

    // 加入休眠线程
    private Thread countThread;

    /**
     * The countdown and the pending polls are cancelled so their callbacks do not touch views or
     * show dialogs after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Stops further ticks, which would otherwise write to the code button after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A null token removes every runnable and message posted to this handler, including a poll
        // that is already scheduled.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

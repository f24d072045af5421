package com.gs.xjsyh.repayment;

import android.app.Dialog;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.repayment.RenewTypeActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A wrong SMS code, a payment left pending past the poll, a second try that fails, no card to pay with. */
public class PaymentErrorsTest extends PaymentTestCase {

    @Test
    public void wrongCodeTimeoutFailureAndNoPayType() {
        disbursedLoan();
        RepayActivity repay = repayByCard();
        code(repay, R.id.repay_tv_getValidateCode, R.id.repay_et_validateCode);
        String right = server.lastSms(CARD_MOBILE);
        // Any six digits that differ from the code sent.
        type(repay, R.id.repay_et_validateCode, right.equals("111111") ? "222222" : "111111");
        tap(repay, R.id.repay_tv_commit);
        waitToast("验证码错误，请重新输入");
        // The screen stays open so the code can be typed again.
        assertFalse(repay.isFinishing());

        // Never settled: the poll gives up after five seconds with the code's dialog.
        type(repay, R.id.repay_et_validateCode, right);
        confirm(repay, R.id.repay_tv_commit);
        // Nothing settles the payment, so the poll runs until it gives up.
        runUntil("the timeout dialog", new Condition() {
            public boolean holds() {
                return latestDialogText().contains("网络延迟，请留意相关短信提示");
            }
        });
        // Closes the timeout dialog so the same screen can be used again.
        ShadowDialog.getLatestDialog().onBackPressed();

        // A second try on the same screen polls again, and sees the failure the test settles.
        Dialog loading = confirm(repay, R.id.repay_tv_commit);
        settleAndPoll(repay, "F");
        assertEquals("还款失败，请稍后再试！", latestToast());
        assertFalse(loading.isShowing());

        // A new payment: the IP lookup fails at the tap, the payment goes on with the screen's IP;
        // the user leaves while it polls, which ends the poll.
        repay = repayByCard();
        code(repay, R.id.repay_tv_getValidateCode, R.id.repay_et_validateCode);
        confirmWithoutIp(repay, R.id.repay_tv_commit);
        leaveWhilePolling(repay);

        // No card bound any more: renewal has no pay type.
        server.unbindCard(PHONE);
        // Opened with the renewal fee of 190.00 after the card was unbound.
        RenewTypeActivity renew = launch(RenewTypeActivity.class,
                RenewTypeActivity.getReturnIntent(app, loanOrderId, "", "14", "", "190.00"));
        waitToast("获取支付方式失败");
        // With no pay type the renewal screen closes itself after the toast.
        assertTrue(renew.isFinishing());
    }

    /** The pay screen for the loan's repayment by the bound card, from the pay type screen. */
    private RepayActivity repayByCard() {
        RepayTypeActivity type = showing(launch(RepayTypeActivity.class,
                RepayTypeActivity.getReturnIntent(app, loanOrderId, "", "14", "", "1040.0")), "尾号3446");
        tap(type, R.id.repay_type_rel_bankCard);
        tap(type, R.id.repay_type_tv_commit);
        return next(type, RepayActivity.class);
    }
}

/*
 * Runs an overdue extension on a disbursed 1000-yuan, 14-day loan after the server's clock is
 * moved 16 days on. The first test goes from the overdue panel's offer dialog through its
 * agreement box, the pay type screen and the SMS code to a settled payment, and checks that the
 * order is repaying again. The second opens the pay type screen directly and leaves while the
 * payment polls.
 */
package com.gs.xjsyh.repayment;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayLoanActivity;
import com.gs.xjsyh.ui.activity.repayment.RepayLoanTypeActivity;
import com.gs.xjsyh.ui.view.dialog.RepayLoanDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Overdue extension (busType 06) from the overdue home panel, through the agreement box. */
public class OverdueExtensionTest extends PaymentTestCase {

    @Test
    public void overdueExtensionMakesTheLoanRepayingAgain() {
        disbursedLoan();
        server.advanceDays(16);
        HomeActivity home = home("您已逾期");
        tap(home, R.id.home_tv_repayLoan);
        RepayLoanDialog offer = dialog(RepayLoanDialog.class);
        // Three days overdue: 15.00 penalty, 40.00 interest and 150.00 service fee.
        assertTrue(latestDialogText(), latestDialogText().contains("[到期应还][1055.00元][逾期费用][15.00元]"));
        assertTrue(latestDialogText().contains("[本次支付合计][205.00元]"));
        // The box starts ticked, so this first tap clears it and the commit is refused with a
        // toast and no new screen; the second tap ticks it again.
        tap(offer, R.id.dialog_repay_loan_cb);
        tap(offer, R.id.dialog_repay_loan_tv_commit);
        assertEquals("请同意《用户偿贷服务协议》和《用户偿贷借款协议》", latestToast());
        assertNull(shadowOf(home).peekNextStartedActivity());
        tap(offer, R.id.dialog_repay_loan_cb);
        tap(offer, R.id.dialog_repay_loan_tv_commit);
        RepayLoanTypeActivity type = showing(next(home, RepayLoanTypeActivity.class), "尾号3446");
        tap(type, R.id.repay_loan_type_tv_commit);
        RepayLoanActivity pay = next(type, RepayLoanActivity.class);
        code(pay, R.id.repay_loan_tv_getValidateCode, R.id.repay_loan_et_validateCode);
        confirm(pay, R.id.repay_loan_tv_commit);
        settleAndPoll(pay, "S");
        assertEquals("偿贷成功", latestToast());
        // Status "6" is the same repaying status a paid-out loan has.
        assertEquals("6", currentOrder().getLoanStatus());
        home("请在还款日16:00前将还款金额存入还款账户！");
    }

    @Test
    public void leavingWhileThePaymentPollsEndsThePoll() {
        disbursedLoan();
        server.advanceDays(16);
        RepayLoanTypeActivity type = showing(launch(RepayLoanTypeActivity.class,
                RepayLoanTypeActivity.getReturnIntent(app, loanOrderId, "", "14", "", "205.00")), "尾号3446");
        tap(type, R.id.repay_loan_type_tv_commit);
        RepayLoanActivity pay = next(type, RepayLoanActivity.class);
        code(pay, R.id.repay_loan_tv_getValidateCode, R.id.repay_loan_et_validateCode);
        confirm(pay, R.id.repay_loan_tv_commit);
        leaveWhilePolling(pay);
    }
}

/*
 * Renews a disbursed 1000-yuan, 14-day loan from the home panel and checks that the due date moves
 * one 14-day term on. It then shows that a home screen opened before the loan fell overdue still
 * has the renew button but now gets the refusal prompt. The second test opens the renewal pay type
 * screen directly, makes the IP lookup fail at the confirm tap, and checks its toast before
 * leaving mid-poll.
 */
package com.gs.xjsyh.repayment;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.repayment.RenewActivity;
import com.gs.xjsyh.ui.activity.repayment.RenewTypeActivity;
import com.gs.xjsyh.ui.view.dialog.RenewDialog;
import com.gs.xjsyh.ui.view.dialog.RenewPromptDialog;
import com.gs.xjsyh.utils.DateUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Renewal (normal extension, busType 01) from the home panel; refused renewal's prompt. */
public class RenewTest extends PaymentTestCase {

    @Test
    public void renewalMovesTheRepayDateATermOn() {
        disbursedLoan();
        long repayDate = currentOrder().getLoanRepayDate();
        // 14 * 24 * 3600 * 1000L is 1,209,600,000 ms, one term added to the order's current repay
        // date.
        String newDate = DateUtils.long2StringDate(repayDate + 14 * 24 * 3600 * 1000L);
        HomeActivity home = home("1040.00元");
        tap(home, R.id.home_tv_renew);
        RenewDialog offer = dialog(RenewDialog.class);
        assertTrue(latestDialogText(), latestDialogText().contains("[续借天数][14天][到期还款日][" + newDate + "][到期应还][1040.00元][续借服务费][190.00元]"));
        tap(offer, R.id.dialog_renew_tv_commit);
        RenewTypeActivity type = showing(next(home, RenewTypeActivity.class), "尾号3446");
        tap(type, R.id.renew_type_tv_commit);
        RenewActivity renew = next(type, RenewActivity.class);
        assertTrue(screenText(renew).contains("[续借服务费][190.00元]"));
        code(renew, R.id.renew_tv_getValidateCode, R.id.renew_et_validateCode);
        confirm(renew, R.id.renew_tv_commit);
        settleAndPoll(renew, "S");
        assertEquals("续借成功", latestToast());
        home("最后还款日：" + newDate);

        // The first home screen still offers renewal, but the loan has since fallen overdue.
        server.advanceDays(30);
        // The tap goes to the earlier home instance; because the clock has moved 30 days on, the
        // offer is refused with the prompt dialog.
        tap(home, R.id.home_tv_renew);
        dialog(RenewPromptDialog.class);
        assertTrue(latestDialogText().contains("暂不能续借"));
    }

    /** The IP lookup fails at the tap: the code's message, the payment goes on; leaving ends its poll. */
    @Test
    public void ipFailureAtCommitThenLeavingWhileItPolls() {
        disbursedLoan();
        RenewTypeActivity type = showing(launch(RenewTypeActivity.class,
                RenewTypeActivity.getReturnIntent(app, loanOrderId, "", "14", "", "190.00")), "尾号3446");
        tap(type, R.id.renew_type_tv_commit);
        RenewActivity renew = next(type, RenewActivity.class);
        code(renew, R.id.renew_tv_getValidateCode, R.id.renew_et_validateCode);
        confirmWithoutIp(renew, R.id.renew_tv_commit);
        // Despite the toast the payment goes on, so there is still a poll to leave.
        assertEquals("ip获取异常，请确认是否打开权限设置", latestToast());
        leaveWhilePolling(renew);
    }
}

package com.gs.xjsyh.information;

import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.information.ApplyDoneActivity;
import com.gs.xjsyh.ui.activity.information.InformationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Step 4: the loan signed, and the home screen showing it under review. */
public class Step4SignTest extends SignFlowCase {

    @Test
    public void loanSignedAndShownUnderReview() {
        afterStep3();
        InformationActivity info = openAtStep4();
        // 1000 for 7 days: 2% interest (the settings' repayRate "0.02").
        String shown = screenText(info);
        // 1000 at 2% is 1000 × 1.02 = 1020.00 to repay.
        assertTrue(shown, shown.contains("[1000元][借款期限][7天][收款银行卡][中国工商银行（****3446）][到期应还][1020.00元]"));
        // The term row offers the other term, and the amount to repay follows; then back to 7 days.
        tap(info, R.id.information_step4_rel_loanLimit);
        pick(1);
        // For 14 days the interest doubles: 1000 × 0.02 × 14 / 7 = 40, so 1040.00.
        assertTrue(screenText(info).contains("[借款期限][14天][收款银行卡][中国工商银行（****3446）][到期应还][1040.00元]"));
        tap(info, R.id.information_step4_rel_loanLimit);
        // Back to 7 days, so the signed term matches the term the order was applied with.
        pick(0);
        // The protocol link carries the token; a null one would still be joined into the link as
        // "null".
        assertNotNull(BaseApplication.token);
        tap(info, R.id.information_step4_tv_protocol);
        assertEquals("https://static.lender.example/h5/loan.html?loanOrderId=" + orderId + "&token=" + BaseApplication.token,
                shadowOf(info).getNextStartedActivity().getStringExtra("url"));
        tap(info, R.id.information_step4_tv_platformProtocol);
        assertTrue(shadowOf(info).getNextStartedActivity().getStringExtra("url").endsWith("&scenes=contract"));
        // The agreement box comes ticked; untick it and the button goes off, tick it again.
        tap(info, R.id.information_step4_rb);
        // With the agreement unticked, the commit button is disabled rather than showing an error.
        assertFalse(info.findViewById(R.id.information_step4_tv_commit).isEnabled());
        tap(info, R.id.information_step4_rb);
        tap(info, R.id.information_step4_tv_commit);
        ApplyDoneActivity done = next(info, ApplyDoneActivity.class);
        assertTrue(screenText(done).contains("[借款申请已提交]"));
        tap(done, R.id.tv_menu);
        HomeActivity home = follow(done, HomeActivity.class);
        showing(home, "[您的借款正在审核中，请稍候！]");
        assertTrue(screenText(home).contains("[1000元]"));
    }
}

/*
 * Takes a loan that the review held for the membership fee and pays that fee (busType 09) directly
 * through the test helper. It then extracts the loan from the home screen's paid-member panel and
 * checks that the order goes back to review.
 */
package com.gs.xjsyh.repayment;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.ExtractActivity;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Raising the limit: a member takes up the loan that waited for the membership. */
public class ExtractTest extends PaymentTestCase {

    @Test
    public void memberRaisesTheLimitAndTheLoanGoesToReview() {
        memberFeeDue();
        payByCard(loanOrderId, "09", CARD, CARD_MOBILE);
        HomeActivity home = home("服务费已缴纳，可提取借款额度");
        tap(home, R.id.home_member_paid_tv_extract);
        ExtractActivity extract = next(home, ExtractActivity.class);
        // The extract screen offers the 1000-yuan, 14-day loan signed earlier.
        assertTrue(screenText(extract).contains("[借款金额][1000.00元][借款期限][14天]"));
        tap(extract, R.id.extract_tv_platformProtocol);
        WebViewBaseActivity agreement = next(extract, WebViewBaseActivity.class);
        assertTrue(agreement.getIntent().getStringExtra("url").contains("/xjsyh/h5/loan.html?loanOrderId=" + loanOrderId));
        tap(extract, R.id.extract_tv_commit);
        waitFinishing(extract);
        home("您的借款正在审核中，请稍候！");
        // Status "5" is the order's state behind the under-review message just awaited.
        assertEquals("5", currentOrder().getLoanStatus());
    }
}

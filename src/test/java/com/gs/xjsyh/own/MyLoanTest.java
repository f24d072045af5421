/*
 * Checks the my-loans list and one loan's detail against orders moved on by the test server. The
 * first is a paid-out 500-yuan, 7-day loan with a normal extension on its payout day and an
 * overdue extension 15 days later; the second is a loan still under review. The first test follows
 * the list row into LoanDetailActivity and checks its amounts, its extension records and the
 * contract page it starts. The second checks that a loan under review shows placeholders and
 * starts no contract page.
 */
package com.gs.xjsyh.own;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.own.LoanDetailActivity;
import com.gs.xjsyh.ui.activity.own.MyLoanActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;
import com.gs.xjsyh.utils.DateUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My loans: the customer's orders, and one loan's detail with its plan, extensions and contracts. */
public class MyLoanTest extends OwnTestCase {

    @Test
    public void myLoansLeadToTheDetailWithItsPlanAndExtensions() {
        String id = paidOutLoan();
        // Taken just after payout, so each expected date is a whole-day offset from it: the normal
        // extension on day 0 moves the due date to day 14, and the overdue extension on day 15
        // moves it 7 days on to day 22.
        long paidOut = System.currentTimeMillis();
        payByCard(id, "01", CARD_NO, PHONE);
        server.advanceDays(15);
        payByCard(id, "06", CARD_NO, PHONE);
        HomeActivity home = launch(HomeActivity.class, null);
        MyLoanActivity loans = openRow(home, R.id.own_rel_loan, MyLoanActivity.class);
        final ListView list = (ListView) loans.findViewById(R.id.my_loan_plist);
        // Waits until the list has an adapter before counting its rows or clicking the first one.
        waitUntil("the loans", new Condition() {
            public boolean holds() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(1, list.getCount());
        assertTrue(screenText(loans), screenText(loans).contains("[500元]") && screenText(loans).contains("[还款中][7天]"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        final LoanDetailActivity detail = follow(loans, LoanDetailActivity.class);
        // Both extension lists must be drawn before the screen text is read, so the test waits for
        // this section first.
        waitUntil("both extension lists", new Condition() {
            public boolean holds() {
                return detail.findViewById(R.id.loan_detail_lin_repayLoanDetail).isShown();
            }
        });
        String text = screenText(detail);
        assertTrue(text, text.contains("[应还金额][510.00元][还款中][借款金额][500.00元][借款期限][7天][借款费用][60.00元]"));
        assertTrue(text, text.contains("[还款记录][" + date(paidOut, 22) + "][510.00元]"));
        assertTrue(text, text.contains("[续借记录][展期日期][" + date(paidOut, 0) + "][展期天数][7天][展期费用][60.00元][展期后还款日]["
                + date(paidOut, 14) + "]"));
        assertTrue(text, text.contains("[偿贷记录][偿贷日期][" + date(paidOut, 15) + "][偿贷天数][7天][逾期罚息][5.00元][偿贷费用][60.00元]"
                + "[偿贷后还款日][" + date(paidOut, 22) + "]"));

        detail.findViewById(R.id.loan_detail_rel_contract).performClick();
        Intent contract = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewBaseActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("https://static.loanapp.example/h5/loan.html?loanOrderId=" + id + "&token=" + BaseApplication.token,
                contract.getStringExtra("url"));
    }

    static String date(long from, int days) {
        // Only the last factor is a long, so days * 24 * 3600 is an int product first; for days 22
        // that is 1,900,800, and times 1000L it adds 1,900,800,000 ms to from.
        return DateUtils.long2StringDate(from + days * 24 * 3600 * 1000L);
    }

    /** Under review: no plan, no payout or repay date, and the contracts can't be opened. */
    @Test
    public void aLoanUnderReviewHasNoPlanAndNoContracts() {
        signedLoan();
        // opened by itself: the home screen's report of the order would move it on
        MyLoanActivity loans = launch(MyLoanActivity.class, null);
        final ListView list = (ListView) loans.findViewById(R.id.my_loan_plist);
        waitUntil("the loans", new Condition() {
            public boolean holds() {
                return list.getAdapter() != null;
            }
        });
        list.performItemClick(list.getChildAt(0), 0, 0);
        final LoanDetailActivity detail = follow(loans, LoanDetailActivity.class);
        showing(detail, "审核中");
        String text = screenText(detail);
        assertTrue(text, text.contains("[放款日期][暂无][到期还款日][暂无][借款协议][暂无][平台服务协议][暂无]"));
        assertEquals(View.GONE, detail.findViewById(R.id.loan_detail_lin_repayDetail).getVisibility());
        detail.findViewById(R.id.loan_detail_rel_contract).performClick();
        detail.findViewById(R.id.loan_detail_rel_service_contract).performClick();
        // Neither contract row starts a screen while the order is under review.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}

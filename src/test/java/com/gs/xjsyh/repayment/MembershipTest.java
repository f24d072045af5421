/*
 * Pays the membership fee that the review asked for, once through the home screen's become-member
 * panel and once from the pay type screen opened on its own. The first test shows that a game row
 * is refused before payment and opens a game page after it. The second makes the IP lookup fail at
 * the confirm tap and leaves the pay screen while its payment is still polling.
 */
package com.gs.xjsyh.repayment;

import android.widget.ListView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.repayment.MemberCostActivity;
import com.gs.xjsyh.ui.activity.repayment.MemberCostTypeActivity;
import com.gs.xjsyh.ui.activity.webview.WebViewBaseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The membership fee (busType 09) from the become-member panel; the games open only to a member. */
public class MembershipTest extends PaymentTestCase {

    @Test
    public void feeMakesTheCustomerAMemberWhoCanPlay() {
        memberFeeDue();
        HomeActivity home = home("缴纳服务费成为会员，即可畅玩游戏");
        ListView games = (ListView) home.findViewById(R.id.home_member_become_list_game);
        // Before the fee is paid, a game tap raises a dialog telling the customer to become a
        // member first.
        games.performItemClick(null, 0, 0);
        assertTrue(latestDialogText().contains("成为会员后您才可以畅玩游戏！"));

        tap(home, R.id.home_member_become_tv_recharge);
        MemberCostTypeActivity type = showing(next(home, MemberCostTypeActivity.class), "尾号3446");
        assertTrue(screenText(type).contains("[实付服务费][150.0 元]"));
        tap(type, R.id.repay_type_rel_bankCard);
        tap(type, R.id.repay_type_tv_commit);
        MemberCostActivity pay = next(type, MemberCostActivity.class);
        code(pay, R.id.repay_tv_getValidateCode, R.id.repay_et_validateCode);
        confirm(pay, R.id.repay_tv_commit);
        // The test settles the pending payment as successful; the pay screen's poll then finishes
        // the screen.
        settleAndPoll(pay, "S");
        assertEquals("还款成功", latestToast());
        assertEquals("S", currentOrder().getCustomerLoanLimitApplyStatus());

        home = home("服务费已缴纳，可提取借款额度");
        games = (ListView) home.findViewById(R.id.home_member_paid_list_game);
        games.performItemClick(null, 0, 0);
        WebViewBaseActivity game = next(home, WebViewBaseActivity.class);
        assertEquals("https://static.app-host.example/games/link/h5_feiche.html", game.getIntent().getStringExtra("url"));
    }

    /** The IP lookup fails at the tap: the payment goes on with the screen's IP; leaving ends its poll. */
    @Test
    public void ipFailureAtCommitThenLeavingWhileItPolls() {
        memberFeeDue();
        // Launched directly with the order id, term 14 and fee 150.0, without going through the
        // home panel.
        MemberCostTypeActivity type = showing(launch(MemberCostTypeActivity.class,
                MemberCostTypeActivity.getReturnIntent(app, loanOrderId, "", "14", "", "150.0")), "尾号3446");
        tap(type, R.id.repay_type_rel_bankCard);
        tap(type, R.id.repay_type_tv_commit);
        MemberCostActivity pay = next(type, MemberCostActivity.class);
        code(pay, R.id.repay_tv_getValidateCode, R.id.repay_et_validateCode);
        confirmWithoutIp(pay, R.id.repay_tv_commit);
        leaveWhilePolling(pay);
    }
}

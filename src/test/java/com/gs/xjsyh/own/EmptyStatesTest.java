/*
 * Logs in a customer who has done nothing else and opens three of the "me" screens from home. It
 * checks that loans and card show their empty views. It also checks that every row of my
 * information answers with a dialog instead of opening a screen.
 */
package com.gs.xjsyh.own;

import android.view.View;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.own.MyCardActivity;
import com.gs.xjsyh.ui.activity.own.MyInformationActivity;
import com.gs.xjsyh.ui.activity.own.MyLoanActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A customer who has only logged in: no loans, no card, nothing filled in. */
public class EmptyStatesTest extends OwnTestCase {

    @Test
    public void aNewCustomerHasNoLoansNoCardAndNoInformation() {
        loginAs(PHONE);
        HomeActivity home = launch(HomeActivity.class, null);
        final MyLoanActivity loans = openRow(home, R.id.own_rel_loan, MyLoanActivity.class);
        waitUntil("no loans", new Condition() {
            public boolean holds() {
                return loans.findViewById(R.id.my_loan_tv_noLoanInfoExplain).isShown();
            }
        });
        // The whole screen text is compared, so nothing beyond the title and the empty message may
        // be shown.
        assertEquals("[我的借款][暂无借款记录]", screenText(loans));

        final MyCardActivity card = openRow(home, R.id.own_rel_card, MyCardActivity.class);
        waitUntil("no card", new Condition() {
            public boolean holds() {
                return card.findViewById(R.id.my_card_lin_noBind).isShown();
            }
        });
        // The bound-card block is gone, not just hidden.
        assertEquals(View.GONE, card.findViewById(R.id.my_card_lin_isBind).getVisibility());

        final MyInformationActivity info = openRow(home, R.id.own_rel_information, MyInformationActivity.class);
        // Waits for the first "未认证" before comparing, because the rows fill in after loading.
        showing(info, "未认证");
        assertEquals("[我的资料][身份认证][未认证][联系人信息][未认证][基本信息][未填写][工作信息][未填写]", screenText(info));
        int[] rows = {R.id.my_information_rel_idPass, R.id.my_information_rel_contactsInfo,
                R.id.my_information_rel_baseInfo, R.id.my_information_rel_workInfo};
        String[] asks = {"身份信息未认证", "联系人信息未认证", "基本信息未填写", "工作信息未填写"};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            // Each row's dialog puts its own status text in front of the same closing request and
            // the "知道了" button.
            assertEquals("[" + asks[i] + "，请进行借款申请][知道了]", latestDialogText());
        }
        // None of the four taps started an activity.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}

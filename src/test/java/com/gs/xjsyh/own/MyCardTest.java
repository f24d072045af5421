/*
 * Checks that My card shows the card bound while applying, masked and with the empty view gone.
 */
package com.gs.xjsyh.own;

import android.view.View;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.own.MyCardActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My card: the card bound while applying, from getUserInfo's bankInfo. */
public class MyCardTest extends OwnTestCase {

    @Test
    public void showsTheBoundCard() {
        paidOutLoan();
        HomeActivity home = launch(HomeActivity.class, null);
        final MyCardActivity card = openRow(home, R.id.own_rel_card, MyCardActivity.class);
        showing(card, "中国工商银行");
        // The number is masked to its first six and last four digits.
        assertEquals("[我的银行卡][中国工商银行][622202******5679]", screenText(card));
        assertEquals(View.GONE, card.findViewById(R.id.my_card_lin_noBind).getVisibility());
    }
}

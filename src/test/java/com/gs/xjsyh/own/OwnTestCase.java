package com.gs.xjsyh.own;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.fragment.home.OwnFragment;

/**
 * Base of the "me" tab's tests: a customer brought to a signed loan through the app's own engines
 * (as the apply and verification screens call them), and the "me" tab of the home screen.
 */
abstract class OwnTestCase extends AppTestCase {
    static final String PHONE = "13912345678";
    static final String CARD_NO = "6222020200112345679";

    /**
     * Logs in, does each check the signing needs (identity and face, phone operator, contacts,
     * bank card) and signs for 500 for 7 days: the order is under review. Returns its id.
     */
    String signedLoan() {
        // The login phone is also given as the card's mobile.
        return signedLoan(PHONE, CARD_NO, PHONE, "500", "7");
    }

    /** A signed loan that the home screen's reports moved on to paid out and repaying (6). */
    String paidOutLoan() {
        String id = signedLoan();
        // The order moves on only through this step, after signing.
        reviewAndPayOut();
        return id;
    }

    /** Chooses the home screen's "me" tab; returns the tab's fragment. */
    OwnFragment ownTab(HomeActivity home) {
        home.findViewById(R.id.home_rb_own).performClick();
        // Lets the tab switch and its fragment attach before the fragment list is read.
        runFor(100);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OwnFragment) {
                return (OwnFragment) f;
            }
        }
        // The tab never attached its fragment.
        throw new AssertionError("no OwnFragment");
    }

    /** Taps a row of the "me" tab and launches the screen it starts. */
    <T extends Activity> T openRow(HomeActivity home, int rowId, Class<T> type) {
        // The row is looked up in the tab's own view, not in the activity's.
        View row = ownTab(home).getView().findViewById(rowId);
        row.performClick();
        return follow(home, type);
    }
}

package com.gs.xjsyh.repayment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.ui.activity.home.HomeActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.robolectric.Shadows.shadowOf;

/** A customer with a disbursed 1000-yuan, 14-day loan, reached through the app's own engines. */
public abstract class PaymentTestCase extends AppTestCase {
    protected static final String PHONE = "13800000000";
    protected static final String CARD_MOBILE = "13900000009";

    /**
     * Set when the loan is signed; each payment and poll is for this order.
     */
    protected String loanOrderId;

    /** Logs in, passes every check, binds a card, signs; the review approves and pays out. */
    protected void disbursedLoan() {
        signLoan();
        reviewAndPayOut();
    }

    /** As disbursedLoan, but the review makes the loan wait for the membership fee. */
    protected void memberFeeDue() {
        // Set before signing, so the review that follows takes this decision.
        server.setReviewDecision("member");
        signLoan();
        reviewAndPayOut();
    }

    private void signLoan() {
        loanOrderId = signedLoan(PHONE, CARD, CARD_MOBILE, "1000", "14");
    }

    /** The home screen, once its panel shows the text. */
    protected HomeActivity home(final String text) {
        // Opened with its own return intent; tests wait on the panel text, not on the launch.
        final HomeActivity home = launch(HomeActivity.class, HomeActivity.getReturnIntent(app, ""));
        runUntil("home showing " + text, new Condition() {
            public boolean holds() {
                return screenText(home).contains(text);
            }
        });
        return home;
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    protected static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    protected static <T extends Dialog> T dialog(final Class<T> type) {
        waitUntil(type.getSimpleName(), new Condition() {
            public boolean holds() {
                // Both checks are needed: an earlier dialog of the same type, already dismissed,
                // must not count.
                return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Asks for the SMS code on a pay screen and types the one the stand-in sent to the card's mobile. */
    protected void code(Activity pay, int getCode, int field) {
        tap(pay, getCode);
        waitToast("验证码发送成功，请留意短信提醒");
        type(pay, field, server.lastSms(CARD_MOBILE));
    }

    /**
     * Confirms, and waits for the pay screen's own loading dialog that the pending answer ("P")
     * opens (the request's dialog, shown at the tap, is another one).
     */
    protected static Dialog confirm(final Activity pay, int commit) {
        tap(pay, commit);
        // Read right after the tap, so it is the request's dialog, which the wait below skips.
        final Dialog request = ShadowDialog.getLatestDialog();
        final Dialog[] own = new Dialog[1];
        waitUntil("the pending answer", new Condition() {
            public boolean holds() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // Only a showing loading dialog of this pay screen counts; dialogs of other
                    // screens are skipped.
                    if (d != request && d.isShowing() && screenOf(d) == pay
                            && text(d.getWindow().getDecorView()).contains("加载中")) {
                        own[0] = d;
                        return true;
                    }
                }
                return false;
            }
        });
        return own[0];
    }

    private static Activity screenOf(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps context wrappers until an Activity is found; a chain that ends on anything else
        // fails the cast below.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * Confirms while the screen's IP lookup throws, as when a permission is missing: Wi-Fi is the
     * active network and its state may not be read. Afterwards it may be read again.
     */
    protected static void confirmWithoutIp(Activity pay, int commit) {
        // Wi-Fi is made the active network so the IP lookup goes through the Wi-Fi state.
        shadowOf((ConnectivityManager) pay.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) pay.getSystemService(Context.WIFI_SERVICE);
        // The Wi-Fi state may not be read now, so the lookup throws at the tap.
        shadowOf(wifi).setAccessWifiStatePermission(false);
        confirm(pay, commit);
        // Restored at once, so later steps and tests can read the Wi-Fi state.
        shadowOf(wifi).setAccessWifiStatePermission(true);
    }

    /** The user leaves the pay screen while its payment polls: the screen sends nothing more. */
    protected static void leaveWhilePolling(Activity pay) {
        leave(pay);
        sendsNothingMore();
    }

    /** Settles the pending payment as the test's own call, and waits for the screen's poll to end it. */
    protected void settleAndPoll(final Activity pay, String status) {
        // The customer's latest transaction is the one the pay screen is polling.
        server.settle(server.lastTransId(PHONE), status);
        runUntil("the poll's answer", new Condition() {
            public boolean holds() {
                // The screen finishes only once its poll sees the settled status.
                return pay.isFinishing();
            }
        });
    }
}
